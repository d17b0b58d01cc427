package app.navigation;

import android.view.Menu;
import android.view.MenuItem;

import android.os.Bundle;

import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

import runtime.NullChecks;

/**
 * Updates which menu item is checked whenever the controller changes destination. The menu view is
 * held weakly, so this listener does not keep the view alive.
 */
public final class NavMenuListener implements NavController.OnDestinationChangedListener {
    public final NavController controller;
    public final WeakReference menuRef;

    public NavMenuListener(WeakReference weakReference, NavController navigationController) {
        this.menuRef = weakReference;
        this.controller = navigationController;
    }

    @Override
    public final void onDestinationChanged(NavController navigationController, NavDestination destination, Bundle arguments) {
        NullChecks.checkNotNullParameter("controller", navigationController);
        NullChecks.checkNotNullParameter("destination", destination);
        NavigationBarView menuBarView = (NavigationBarView) this.menuRef.get();
        if (menuBarView == null) {
            // the menu view is gone, so stop listening
            NavController controller = this.controller;
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        // A floating destination leaves the current selection as it is.
        if (destination instanceof FloatingWindow) {
            return;
        }
        Menu menu = menuBarView.getMenu();
        NullChecks.checkNotNullExpressionValue("getMenu(...)", menu);
        int size = menu.size();
        // Every matching item is checked. Items are never unchecked here.
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (matches(item.getItemId(), destination)) {
                item.setChecked(true);
            }
        }
    }

    /**
     * Whether the destination or one of the graphs that hold it has the menu item's id.
     */
    private static boolean matches(int itemId, NavDestination destination) {
        for (NavDestination current = destination; current != null; current = current.getParent()) {
            if (current.getId() == itemId) {
                return true;
            }
        }
        return false;
    }
}
