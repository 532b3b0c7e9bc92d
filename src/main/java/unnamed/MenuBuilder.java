/*
 * Builds three kinds of menus. invoke merges the current screen's entries with fixed ones into one
 * titled group and renders it on the host activity. build and pickDefault work out, from a
 * MenuState, the ordered entries of an item's details menu and which of them is the default.
 * buildMenu assembles an option sheet in which each entry depends on a configuration flag read
 * through the shared flagInvoker, and also on stored preferences and on provider state, and then
 * shows the sheet.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

public final class MenuBuilder {
    /**
     * The VOD page's settings menu (ThunkRunner kind 4): the current screen's entries first, then
     * the fixed ones, as one group titled with the tab's title on the host activity.
     */
    public final boolean hasEntries;
    public final String title;
    public final java.util.List entries;
    public final java.util.List fixedEntries;
    public final android.app.Activity host;

    public MenuBuilder(boolean hasEntries, String title, java.util.List entries, java.util.List fixedEntries,
            android.app.Activity host) {
        this.hasEntries = hasEntries;
        this.title = title;
        this.entries = entries;
        this.fixedEntries = fixedEntries;
        this.host = host;
    }

    public final Object invoke() {
        ArrayList children = new ArrayList();
        // When hasEntries is false the entries list is never read, so only the fixed entries
        // appear.
        if (this.hasEntries) {
            children.addAll(this.entries);
        }
        children.addAll(this.fixedEntries);
        // The label takes the title with 0 as its second value, and the group fills only the label
        // and the children; every other slot is null or 0.
        AppLifecycle group = new AppLifecycle(new FixedLabel(this.title, 0), null, null, null, null, null, null, null, null,
                null, null, children, null, null, null, 0);
        ActionMenus.renderItems(new ActivityContext(this.host), group, null, null, false);
        // The menu is shown as a side effect; the shared UnitObject instance is returned instead
        // of a result.
        return UnitObject.INSTANCE;
    }

    /**
     * The entries of a VOD item's details menu for what MediaDetailsMenus found out about the
     * item, in the order they show: a merged group of items (ItemKind.Merged) gets only the
     * favourite and the show or hide entry, an item of no kind gets none.
     */
    public static ArrayList<DetailsMenuItemType> build(MenuState state) {
        ArrayList<DetailsMenuItemType> items = new ArrayList<>();
        ItemKind kind = state.itemKind;
        // An item with no kind returns the empty list before any other field of the state is read.
        if (kind == ItemKind.None) {
            return items;
        }
        // Movies and episodes count as playable, and series and seasons as series; other kinds,
        // such as ProviderRoot or ContinueFolder, get neither the watched entries nor the codec
        // and player entries.
        boolean playable = kind == ItemKind.Movie || kind == ItemKind.Episode;
        boolean series = kind == ItemKind.Series || kind == ItemKind.Season;
        boolean merged = kind == ItemKind.Merged;
        if (!merged) {
            // From the home continue list the item is opened through its details.
            if (state.mode == ListMode.HomeContinue) {
                items.add(DetailsMenuItemType.Details);
            }
            // In the folders view the episode is already shown inside its series.
            if (kind == ItemKind.Episode && state.mode != ListMode.Folders) {
                items.add(DetailsMenuItemType.GoToSeries);
            }
        }
        if (state.supported) {
            // The entry offers the opposite of the current state: FavoriteOff for a favourite,
            // FavoriteOn otherwise.
            items.add(state.favorite ? DetailsMenuItemType.FavoriteOff : DetailsMenuItemType.FavoriteOn);
        }
        if (!merged) {
            if (playable) {
                // The watched entries also toggle: a watched movie gets Unwatched, and a watched
                // season gets AllUnwatched.
                items.add(state.watched ? DetailsMenuItemType.Unwatched : DetailsMenuItemType.Watched);
            }
            if (series) {
                items.add(state.watched ? DetailsMenuItemType.AllUnwatched : DetailsMenuItemType.AllWatched);
            }
            if (kind == ItemKind.Series && !state.inContinueList) {
                items.add(DetailsMenuItemType.AddToContinue);
            }
            if (playable && state.inProgress) {
                items.add(DetailsMenuItemType.FromStart);
            }
            if (playable) {
                items.add(DetailsMenuItemType.SwitchCodec);
                items.add(DetailsMenuItemType.ChoosePlayer);
            }
            if (state.canOpen) {
                items.add(DetailsMenuItemType.OpenFolder);
            }
            // The home categories exist only in the modern layout.
            if (state.isModernFolder) {
                items.add(DetailsMenuItemType.HomeFilter);
                items.add(DetailsMenuItemType.DefaultFilter);
            }
        }
        // Continue folders get no show or hide entry, while merged groups do get it.
        if (kind != ItemKind.ContinueFolder) {
            items.add(state.hidden ? DetailsMenuItemType.Show : DetailsMenuItemType.Hide);
        }
        if (!merged) {
            if (kind == ItemKind.ProviderRoot) {
                items.add(DetailsMenuItemType.CategoriesVisibility);
            }
            if (state.inContinueList) {
                items.add(DetailsMenuItemType.ContinueRemove);
            }
            if (state.mode == ListMode.HomeContinue) {
                items.add(DetailsMenuItemType.Queue);
            }
        }
        // Example: an Episode in Folders mode that is supported, watched and none of favourite, in
        // progress, openable, modern, hidden or in the continue list gives FavoriteOn, Unwatched,
        // SwitchCodec, ChoosePlayer, Hide.
        return items;
    }

    /** The entry that the menu marks as its default: the details, else opening the item; null for none. */
    public static DetailsMenuItemType pickDefault(java.util.List<DetailsMenuItemType> items) {
        // In a list from build, Details appears only in HomeContinue mode, so in every other mode
        // the default is OpenFolder when it is present.
        if (items.contains(DetailsMenuItemType.Details)) {
            return DetailsMenuItemType.Details;
        }
        return items.contains(DetailsMenuItemType.OpenFolder) ? DetailsMenuItemType.OpenFolder : null;
    }

    /**
     * One invoker is shared by every buildMenu call; invoke with a menu key such as search or live
     * returns a Boolean that decides whether that entry is added.
     */
    public static final ConfigInvoker flagInvoker = new ConfigInvoker(21);

    /**
     * Entries are added in a fixed order, each only when its flag and conditions hold. action and
     * keyFactory2 are only handed to the entries' click handlers; buildMenuWithDefaults passes
     * null for keyFactory2.
     */
    public static void buildMenu(Activity activity, Action action, Action keyFactory2, boolean inPlayer) {
        OptionSheet actionMenu = new OptionSheet(10, null, null, false);
        ConfigInvoker flags = flagInvoker;
        if (((Boolean) flags.invoke("search")).booleanValue()) {
            BaseApplication instance = BaseApplication.instance;
            if (instance == null) {
                instance = null;
            }
            // Labels are read from the BaseApplication instance, so the application must already
            // be set up when the menu is built.
            OptionSheet.addOption$default(actionMenu, instance.getString(R.string.menu_search), null, null, false, false, null, 840, null, null, null, null, false, null, null, false, null, null, null, new SwitchTask2(activity, 9, keyFactory2),
                    524222);
        }
        // The live entry is left out in the player and when the main activity's current screen is
        // already a LiveFragment; a host that is not MainActivity, or a missing controller, counts
        // as no current screen, so the entry is added.
        if (((Boolean) flags.invoke("live")).booleanValue() && !inPlayer) {
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            MainController controller;
            BaseFragment currentScreen;
            if (mainActivity != null && (controller = mainActivity.getController()) != null) {
                currentScreen = controller.getCurrentFragment();
            } else {
                currentScreen = null;
            }
            if (!(currentScreen instanceof LiveFragment)) {
                BaseApplication instance2 = BaseApplication.instance;
                if (instance2 == null) {
                    instance2 = null;
                }
                OptionSheet.addOption$default(actionMenu, instance2.getString(R.string.menu_live), null, null, false, false, new IconRes(15), null, null, null, null, null, false, null, null, false, null, null, null, new DispatchLambda(keyFactory2, 9, activity),
                        524254);
            }
        }
        // In the player, with more than one provider and quick switch on, a plain live entry is
        // followed by one entry per visible provider, labelled with the provider's name in
        // parentheses.
        if (((Boolean) flags.invoke("qs")).booleanValue() && inPlayer) {
            ProviderRegistry providerRegistry = ProviderRegistry.instance;
            if (ProviderRegistry.hasMultipleProviders() && PrefKeys.quickSwitch.getBool(true)) {
                BaseApplication instance3 = BaseApplication.instance;
                if (instance3 == null) {
                    instance3 = null;
                }
                OptionSheet.addOption$default(actionMenu, instance3.getString(R.string.menu_live), null, null, false, false, new IconRes(15), null, null, null, null, null, false, null, null, false, null, null, null, new ActionLambda(action, 1),
                        524254);
                // i counts the providers so that each entry's icon comes from
                // UiUtils.shiftedValue(i), starting at 0; the i < 0 check stops the loop if the
                // count wraps past the int range.
                int i = 0;
                for (Object obj : (Iterable) ProviderRegistry.visibleProviders) {
                    int next = i + 1;
                    if (i < 0) {
                        CollectionsHelper.throwIndexOverflow();
                        throw null;
                    }
                    ProviderRegistry.ProviderEntry providerEntry = (ProviderRegistry.ProviderEntry) obj;
                    BaseApplication instance5 = BaseApplication.instance;
                    BaseApplication baseApplication = instance5 != null ? instance5 : null;
                    String label = StringJoiner.concatFour(baseApplication.getString(R.string.menu_live), " (", providerEntry.name, ")");
                    UiUtils.INSTANCE.getClass();
                    OptionSheet.addOption$default(actionMenu, label, null, null, false, true, new IconRes(UiUtils.shiftedValue(i)), null, null, null, null, null, false, null, null, false, null, null, null, new ProviderLambda(providerEntry, 9, action),
                            524238);
                    i = next;
                }
            }
        }
        if (((Boolean) flags.invoke("archive")).booleanValue()) {
            ProviderRegistry providerRegistry = ProviderRegistry.instance;
            // The continue entry needs an enabled handler, the archive menu preference switched on
            // and a non-negative stored continue index; a negative index hides it.
            if (ProviderRegistry.anyHandlerEnabled() && PrefKeys.archiveMenu.getBool(true) && ((int) PrefKeys.continueItemIndex.getNumber(true)) >= 0) {
                BaseApplication instance6 = BaseApplication.instance;
                if (instance6 == null) {
                    instance6 = null;
                }
                OptionSheet.addOption$default(actionMenu, instance6.getString(R.string.cat_vr_continue), null, null, false, true, null, 337, null, null, null, null, false, null, null, false, null, null, null, new ContinueAction(keyFactory2, activity, action),
                        524206);
            }
        }
        // Recent channels is checked like continue, except that its own stored index is tested
        // before the handler and preference checks.
        if (((Boolean) flags.invoke("recent")).booleanValue() && ((int) PrefKeys.recentItemIndex.getNumber(true)) >= 0) {
            ProviderRegistry providerRegistry2 = ProviderRegistry.instance;
            if (ProviderRegistry.anyHandlerEnabled() && PrefKeys.archiveMenu.getBool(true)) {
                BaseApplication instance7 = BaseApplication.instance;
                if (instance7 == null) {
                    instance7 = null;
                }
                OptionSheet.addOption$default(actionMenu, instance7.getString(R.string.category_recent_channels), null, null, false, true, null, 729, null, null, null, null, false, null, null, false, null, null, null, new RecentChannelsAction(keyFactory2, activity, action),
                        524206);
            }
        }
        if (((Boolean) flags.invoke("js")).booleanValue()) {
            BaseApplication instance8 = BaseApplication.instance;
            if (instance8 == null) {
                instance8 = null;
            }
            OptionSheet.addOption$default(actionMenu, instance8.getString(R.string.streams_just_started), null, null, false, true, new IconRes(96), null, null, null, null, null, false, null, null, false, null, null, null, new JustStartedAction(keyFactory2, activity, action),
                    524238);
        }
        // Unlike the earlier qs block, this one ignores inPlayer, so in the player the provider
        // live entries and the provider picker can both appear, the picker only when the
        // application allows picking.
        if (((Boolean) flags.invoke("qs")).booleanValue()) {
            ProviderRegistry providerRegistry3 = ProviderRegistry.instance;
            if (ProviderRegistry.hasMultipleProviders() && PrefKeys.quickSwitch.getBool(true)) {
                BaseApplication instance9 = BaseApplication.instance;
                if (instance9 == null) {
                    instance9 = null;
                }
                if (instance9.canPickProvider()) {
                    BaseApplication instance10 = BaseApplication.instance;
                    OptionSheet.addOption$default(actionMenu, (instance10 != null ? instance10 : null).getString(R.string.menu_qs_provider), null, null, false, true, null, 1248, null, null, null, null, false, null, null, false, null, null, null, new ActivitySwitchLambda(activity, 12, action),
                            524206);
                }
            }
        }
        // A negative stored settings index hides the settings entry, as it does for continue and
        // recent.
        if (((Boolean) flags.invoke("settings")).booleanValue() && ((int) PrefKeys.settingsItemIndex.getNumber(true)) >= 0) {
            BaseApplication instance11 = BaseApplication.instance;
            if (instance11 == null) {
                instance11 = null;
            }
            OptionSheet.addOption$default(actionMenu, instance11.getString(R.string.menu_settings), null, null, false, false, new IconRes(72), null, null, null, null, null, false, null, null, false, null, null, null, new ActivityAction5(keyFactory2, activity),
                    524254);
        }
        // The sheet is shown only after every check has run, and show is called even when no entry
        // was added.
        actionMenu.show(activity);
    }

    public static void buildMenuWithDefaults(int i, Action action, Activity activity) {
        // Bit 2 of i drops the action: i = 2 or 3 passes null, and i = 1 keeps it. keyFactory2 is
        // always null and inPlayer always false, so the per-provider live entries never appear
        // through this path.
        if ((i & 2) != 0) {
            action = null;
        }
        buildMenu(activity, action, null, false);
    }
}
