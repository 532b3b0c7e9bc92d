package unnamed;

import android.view.View;

/**
 * A long press on a programme row of ProgrammeDetailDialog opens that row's context menu, as the
 * row's menu button does (ClickHandler). A long press on a key row of PlayerSideMenu opens the
 * player menu's pin choice (SettingsHelper.showMenu, as the panel's buttons do with
 * LongClickHandler2), after which the side menu rebuilds its rows.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ProgrammeDetailDialog owner;
    public final int position;
    public final PlayerSideMenu menu;

    public ItemLongClickListener(ProgrammeDetailDialog owner, int position) {
        this.owner = owner;
        this.position = position;
        this.menu = null;
    }

    public ItemLongClickListener(PlayerSideMenu menu) {
        this.owner = null;
        this.position = -1;
        this.menu = menu;
    }

    @Override
    public final boolean onLongClick(View view) {
        PlayerSideMenu menu = this.menu;
        if (menu != null) {
            SettingsHelper.showMenu(menu.host, () -> {
                menu.populateItems();
                return UnitObject.instance;
            });
            return true;
        }
        owner.showContextMenu(position);
        return true;
    }
}
