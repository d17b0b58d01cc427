/*
 * Makes one vibration of the given length through the system vibrator. From API 26 on it uses a
 * one-shot effect at default amplitude; below that it uses the older millisecond call.
 */
package app.di;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Vibrates the device for the counter's feedback.
 */
public final class VibrationHelper {
    public final Context context;

    public VibrationHelper(Context context) {
        this.context = context;
    }

    public final void vibrate(long millis) {
        Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        // Returns quietly when no vibrator service is available.
        if (vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}
