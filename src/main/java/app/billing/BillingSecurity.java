package app.billing;

import android.text.TextUtils;
import android.util.Base64;

import app.logging.BillingConnection;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase was signed by the store with the app's key (base64 X.509 RSA public key,
 * SHA1withRSA signature). A key that cannot be read fails the check.
 */
public final class BillingSecurity {
    private BillingSecurity() {
    }

    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            BillingConnection.logError("Purchase verification failed: missing data.");
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            BillingConnection.logError("Purchase verification failed: " + e);
            return false;
        }
    }
}
