/*
 * A local name for the navigation bar's item-selected listener that adds no methods.
 */
package app.ui;

import com.google.android.material.navigation.NavigationBarView;

public interface ItemCallback extends NavigationBarView.OnItemSelectedListener {
}
