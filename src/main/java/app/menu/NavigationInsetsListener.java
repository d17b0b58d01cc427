package app.menu;

import N.n0_2;
import N.r0_2;

import C1.v_2;

import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import k.l_2;

/*
 * The library half of NavigationMenuListener as the first commit has it: Material's NavigationView
 * callbacks (window insets and the menu callback) that R8 merged with the app's drawer handler. The
 * library does this itself, so it stays on build/excluded.txt.
 */
/**
 * Handles item taps on the navigation view's menu and applies window insets to that view. It reads
 * and writes the view's fields directly and keeps no state beyond the view reference.
 */
public final class NavigationInsetsListener implements k.j_2, N.n_2 {

    public final NavigationView navigationView;

    public NavigationInsetsListener(NavigationView view) {
        this.navigationView = view;
    }

    /**
     * Stores the insets on the navigation view, pads its menu view, passes them to N.M_2.b with
     * presenter.b, and returns impl.c().
     */
    @Override
    public r0_2 k(View view, r0_2 insets) {
        NavigationView navigationView = this.navigationView;
        // The rect is created on the first insets pass and reused on later passes.
        if (navigationView.b == null) {
            navigationView.b = new Rect();
        }
        navigationView.b.set(insets.b(), insets.d(), insets.c(), insets.a());
        v_2 presenter = navigationView.i;
        int insetTop = insets.d();
        // Top padding is recomputed only when insets.d() changes, so repeated passes with the same
        // value leave it alone.
        if (presenter.z != insetTop) {
            presenter.z = insetTop;
            // The inset goes into top padding only when presenter.x is true and presenter.b has no
            // children; otherwise the padding is zero.
            int paddingTop = presenter.b.getChildCount() > 0 || !presenter.x ? 0 : presenter.z;
            View menuView = presenter.a;
            menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
        }
        View menuView = presenter.a;
        // Bottom padding follows insets.a() on every pass, while the top keeps its last computed
        // value.
        menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.a());
        N.M_2.b(presenter.b, insets);
        n0_2 impl = insets.a;
        // Drawing is skipped when impl.j() equals F.b_2.e or navigationView.a is null. The
        // invalidate that follows makes the change visible on the next animation frame.
        navigationView.setWillNotDraw(impl.j().equals(F.b_2.e) || navigationView.a == null);
        navigationView.postInvalidateOnAnimation();
        return impl.c();
    }

    @Override
    public boolean h(l_2 menuBuilder, MenuItem menuItem) {
        return false;
    }

    @Override
    public void m(l_2 menuBuilder) {
    }
}
