/*
 * Gives navigation bar items a fixed layout resource and default margin resource;
 * HorizontalButtonGroup creates every one of its items as this type.
 */
package app.ui;

import com.google.android.material.navigation.NavigationBarItemView;

import android.content.Context;

public final class MenuItemView extends NavigationBarItemView {
    @Override
    public int getItemDefaultMarginResId() {
        return 2131100513;
    }

    @Override
    public int getItemLayoutResId() {
        return 2131492900;
    }

    public MenuItemView(Context context) {
        super(context);
    }
}
