/*
 * Interface joining the platform SubMenu contract with ExtendedMenu, adding no members.
 */
package unnamed;

import android.view.SubMenu;

public interface SubMenuCompat extends ExtendedMenu, SubMenu {}
