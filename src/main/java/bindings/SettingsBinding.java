package bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the floating counter's window (layout settings_view), built by
 * FloatingMentionCounterService: the count with plus and minus, and the header panel with resize and
 * close that shows for a few seconds after a touch.
 */
public final class SettingsBinding {
    public final FrameLayout bRoot;
    public final Button bDecrement;
    public final Button bIncrement;
    public final ConstraintLayout tSettingsRoot;
    public final ConstraintLayout counterLayout;
    public final ImageView iSettings;
    public final ImageView iResize;
    public final ImageView iClose;
    public final TextView tText;

    public SettingsBinding(FrameLayout bRoot, Button bDecrement, Button bIncrement, ConstraintLayout tSettingsRoot,
            ConstraintLayout counterLayout, ImageView iSettings, ImageView iResize, ImageView iClose, TextView tText) {
        this.bRoot = bRoot;
        this.bDecrement = bDecrement;
        this.bIncrement = bIncrement;
        this.tSettingsRoot = tSettingsRoot;
        this.counterLayout = counterLayout;
        this.iSettings = iSettings;
        this.iResize = iResize;
        this.iClose = iClose;
        this.tText = tText;
    }
}
