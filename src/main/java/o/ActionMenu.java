/*
 * Marker interface extending the platform Menu without adding members.
 */
package o;

import android.view.Menu;

public interface ActionMenu extends Menu {
}
