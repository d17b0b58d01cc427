/*
 * Inflates MainActivity's layout, looks up its six required child views by id and stores them in
 * final fields. The constructor is private, so inflate is the only way to build the class. It
 * throws as soon as any required view is missing, so a built instance never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dortania.salawatcount.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of MainActivity's layout. The root is the drawer itself, so root and drawerLayout
 * are one view.
 */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    public final View viewStatusBar;
    public final View viewHeader;
    public final ImageView imgMenu;
    public final ImageView imgBack;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final BottomNavigationView bottomNavigation;

    private ActivityMainBinding(DrawerLayout root, View viewStatusBar, View viewHeader, ImageView imgMenu,
            ImageView imgBack, NavigationView navView, BottomNavigationView bottomNavigation) {
        this.root = root;
        this.viewStatusBar = viewStatusBar;
        this.viewHeader = viewHeader;
        this.imgMenu = imgMenu;
        this.imgBack = imgBack;
        // drawerLayout gets the same object as root rather than a second lookup, since the
        // layout's top view is the drawer.
        this.drawerLayout = root;
        this.navView = navView;
        this.bottomNavigation = bottomNavigation;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout params from the XML are not applied, and the view
        // is not attached anywhere. Attaching it is left to the caller.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // views[i] matches ids[i], and the constructor call below reads them by these indexes.
        // Adding or reordering an id means changing both places.
        int[] ids = {R.id.viewStatusBar, R.id.viewHeader, R.id.imgMenu, R.id.imgBack, R.id.navView, R.id.bottomNavigation};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                // The message names the missing view by its resource name, which ends in
                // id/navView when navView is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast throws ClassCastException if the layout gives that id another view type. root
        // must be a DrawerLayout because it is the layout's top view.
        return new ActivityMainBinding((DrawerLayout) root, views[0], views[1], (ImageView) views[2],
                (ImageView) views[3], (NavigationView) views[4], (BottomNavigationView) views[5]);
    }
}
