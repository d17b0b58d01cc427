/*
 * Keeps a NavigationBarView's checked item in step with a NavController. On each destination
 * change it fetches the bar through a weak reference and detaches itself from the controller once
 * the bar has been collected. It leaves the selection alone for FloatingWindow destinations, and
 * otherwise checks every menu item whose id matches the new destination or one of its ancestors.
 */
package app.navigation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.lang.ref.WeakReference;

import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import kotlin.sequences.SequencesKt;

import runtime.NullChecks;

public final class NavMenuListener implements NavController.OnDestinationChangedListener {
    public final NavController controller;
    /**
     * Held weakly so that this listener, registered on the controller, does not keep the bar view
     * alive; a cleared reference is the signal to unregister.
     */
    public final WeakReference menuRef;

    public NavMenuListener(WeakReference weakReference, NavController navigationController) {
        this.menuRef = weakReference;
        this.controller = navigationController;
    }

    @Override
    public final void onDestinationChanged(NavController navigationController, NavDestination destination, Bundle arguments) {
        NullChecks.checkParameterNotNull("controller", navigationController);
        NullChecks.checkParameterNotNull("destination", destination);
        NavigationBarView menuBarView = (NavigationBarView) this.menuRef.get();
        if (menuBarView == null) {
            // the menu view is gone, so stop listening
            NavController controller = this.controller;
            controller.getClass();
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        if (destination instanceof FloatingWindow) {
            return;
        }
        Menu menu = menuBarView.getMenu();
        NullChecks.checkNotNullValue("getMenu(...)", menu);
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            // getHierarchy walks from the destination up through its parent graphs. A nested
            // destination therefore still checks an item whose id is that of an enclosing graph.
            if (SequencesKt.any(NavDestination.getHierarchy(destination), parent -> parent.getId() == item.getItemId())) {
                item.setChecked(true);
            }
        }
    }
}
