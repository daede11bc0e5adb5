/*
 * Joins ActionMenu and the platform SubMenu into one type, adding no members.
 */
package o;

import android.view.SubMenu;

public interface ActionSubMenu extends ActionMenu, SubMenu {
}
