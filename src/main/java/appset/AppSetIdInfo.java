package appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable value holding an app set ID and its scope.
 */
public final class AppSetIdInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AppSetIdInfo> CREATOR = new AppSetIdInfoCreator();
    public final String appSetId;
    public final int scope;

    public AppSetIdInfo(String appSetId, int scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field numbers 1 and 2 fix the parcel layout, so the creator's reader must use the same
        // numbers.
        int iBeginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.appSetId, false);
        SafeParcelWriter.writeInt(parcel, 2, this.scope);
        SafeParcelWriter.finishObjectHeader(parcel, iBeginHeader);
    }
}
