/*
 * Two-argument function that takes an ImageView and a ThemeColor, checks that neither is null, and
 * returns Unit. Kind 0 gives the view a MultiActionClickListener in mode 3 that carries the color.
 * Any other kind sets background resource 2131165323 on the view when the color is the owner's
 * selected color.
 */
package app.dialog;

import android.widget.ImageView;

import app.billing.MultiActionClickListener;

import kotlin.jvm.functions.Function2;

import runtime.NullChecks;

import kotlin.Unit;

import app.di.ThemeColor;

public final class ImageBinder implements Function2 {
    public final int kind;
    public final ThemeSettingsDialog owner;

    public ImageBinder(ThemeSettingsDialog themeSettingsDialog, int i) {
        this.kind = i;
        this.owner = themeSettingsDialog;
    }

    @Override
    public final Object invoke(Object viewHolder, Object any) {
        int i = this.kind;
        ImageView ivPhoto = (ImageView) viewHolder;
        ThemeColor mentionImage = (ThemeColor) any;
        switch (i) {
            case 0:
                NullChecks.checkParameter("imageView", ivPhoto);
                NullChecks.checkParameter("mentionImage", mentionImage);
                ivPhoto.setOnClickListener(new MultiActionClickListener(this.owner, 3, mentionImage));
                break;
            default:
                NullChecks.checkParameter("imageView", ivPhoto);
                NullChecks.checkParameter("mentionImage", mentionImage);
                // The comparison is by identity, and views whose color does not match are left as
                // they are, so this step only ever adds the background and never clears it.
                if (mentionImage == this.owner.selectedColor) {
                    ivPhoto.setBackgroundResource(2131165323);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
