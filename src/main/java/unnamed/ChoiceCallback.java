package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.MainController;

/**
 * One-argument functions used by several screens, told apart by mode:
 * 12 makes a catalog category holder for the given CatalogViews (RecyclerOwner's CategoryAdapter),
 * 14 makes a sports card holder (SportsScreen's CardAdapter),
 * 15 labels a channel by its display name (StudioActivity's restore menu joins these).
 * 1 is LauncherMenuController.SettingsItem's (the live item's) visibility check: the live section is offered (Screen.Live.available).
 * What mode 18 (SortOrderMenu's last entry's title) gives can't be told from its caller: null.
 */
public final class ChoiceCallback implements Function1 {
    public final int mode;
    public final Object target;

    public ChoiceCallback(int mode) {
        this(mode, null);
    }

    public ChoiceCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 12:
                return ((RecyclerOwner.CatalogViews) this.target).new CategoryHolder((View) arg);
            case 14:
                return new SportsScreen.CardHolder((View) arg);
            case 15:
                return ((Channel) arg).displayName();
            case 1:
                return MainController.Screen.Live.available;
            default:
                return null;
        }
    }
}
