package app.navigation;

import android.view.Menu;
import android.view.MenuItem;

import java.lang.ref.WeakReference;

import nav.Destination;
import nav.DestinationListener;
import nav.FloatingDestination;
import nav.NavigationController;

import navbar.MenuBarView;

import navhelper.DestinationMatcher;

import navstate.NavigationState;

import runtime.NullChecks;

/**
 * Updates which menu item is checked whenever the controller changes destination. The menu view is
 * held weakly, so this listener does not keep the view alive.
 */
public final class NavMenuListener implements DestinationListener {
    public final NavigationController controller;
    public final WeakReference menuRef;

    public NavMenuListener(WeakReference weakReference, NavigationController navigationController) {
        this.menuRef = weakReference;
        this.controller = navigationController;
    }

    @Override
    public final void onDestinationChanged(NavigationController navigationController, Destination destination) {
        NullChecks.checkParameterNotNull("controller", navigationController);
        NullChecks.checkParameterNotNull("destination", destination);
        MenuBarView menuBarView = (MenuBarView) this.menuRef.get();
        if (menuBarView == null) {
            // the menu view is gone, so stop listening
            NavigationController controller = this.controller;
            controller.getClass();
            NavigationState state = controller.state;
            state.getClass();
            state.listeners.remove(this);
            return;
        }
        // A floating destination leaves the current selection as it is.
        if (destination instanceof FloatingDestination) {
            return;
        }
        Menu menu = menuBarView.getMenu();
        NullChecks.checkNotNullValue("getMenu(...)", menu);
        int size = menu.size();
        // Every matching item is checked. Items are never unchecked here.
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (DestinationMatcher.matches(item.getItemId(), destination)) {
                item.setChecked(true);
            }
        }
    }
}
