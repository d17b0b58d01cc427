package views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the home screen (layout 0x7f0c0040). MainFragment fills the fields after its
 * lookups; the tiles are TextViews, which MainFragment casts to.
 */
public final class MainBinding {
    public ConstraintLayout root;
    public View textView1;
    public View textView2;
    public View textView3;
    public View textView4;
    public View textView5;
    public View textView6;
    public View textView7;
}
