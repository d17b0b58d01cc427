/*
 * A local name for the navigation bar's item-reselected listener that adds no methods.
 */
package app.ui;

import com.google.android.material.navigation.NavigationBarView;

public interface ItemViewListener extends NavigationBarView.OnItemReselectedListener {
}
