/*
 * Builds and shows the option sheet of actions for a VOD item, or for a group of items from
 * several providers. showDetails fills in defaults for its optional arguments, may stop early on a
 * cached guard preference or route through a dialog for items with a matching ancestor, then hands
 * a DetailsRequest to buildDetailsMenu. buildDetailsMenu classifies the item and reads its state
 * from the shared navigator, ProgressStore and preferences into a MenuState. MenuBuilder then
 * picks the entries and a default one, and buildDetailsMenu writes a multi-line summary and adds
 * one option per entry. showProvidersMenu does the same for a list of items using combined flags,
 * and postDetailAction reruns a request's primary action on the main handler after a short delay.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.os.Handler;
import android.text.SpannableStringBuilder;

import appnovatica.stbp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;

public final class MediaDetailsMenus {
    /**
     * Pattern "0.0" always prints exactly one decimal digit, so a rating of 7 shows as "7.0" and
     * 6.43 as "6.4"; the one instance is shared by every summary buildDetailsMenu writes.
     */
    public static final DecimalFormat ratingFormat = new DecimalFormat("0.0");
    /**
     * Delay in milliseconds that postDetailAction waits before running the primary action; a value
     * of zero or less would make it post without delay.
     */
    public static final long timeoutMillis = 300;

    /**
     * The label comes from the string resource text, and 0 gives an empty label; the enabled state
     * comes from the entry type. The last argument is a mask of dropped arguments: bit 16 discards
     * actionLabel and bit 32 discards iconRes. Callers therefore pass 32 together with an action
     * label and no icon, or 16 with an icon and no action label. isDefault marks the option
     * MenuBuilder chose as default.
     */
    public static void addMenuItem(DetailsMenuItemType type, OptionSheet menu, boolean isDefault, int text, Integer actionLabel, IconRes iconRes, Action action, int buttonText) {
        Integer actionLabel2 = (buttonText & 16) != 0 ? null : actionLabel;
        IconRes iconRes2 = (buttonText & 32) != 0 ? null : iconRes;
        OptionSheet.addOption(
                menu,
                (text == 0 ? "" : BaseApplication.instance.getString(text)),
                null, null, false, type.enabled, iconRes2, actionLabel2, null, null, null, null, isDefault, null, null, false, null, null, null, action, 522126
        );
    }

    /**
     * Immutable bundle of what a details sheet was opened for: the item, the list it came from
     * (parent may be null), the list mode and two callbacks. buildDetailsMenu passes it on to the
     * option actions, and postDetailAction reads mode, parent and onPrimary from it.
     */
    public static final class DetailsRequest {
        public final VodItem item;
        public final VodItem parent;
        public final ListMode mode;
        public final Action<UnitObject> onPrimary;
        public final Action<UnitObject> onSecondary;
        /** The action run once the details changed something (the primary action, as buildDetailsMenu runs it). */
        public final Action<UnitObject> onDone;

        /**
         * onDone is assigned the same object as onPrimary, so a null onPrimary leaves onDone null
         * as well.
         */
        public DetailsRequest(VodItem item, VodItem parent, ListMode mode, Action<UnitObject> onPrimary, Action<UnitObject> onSecondary) {
            this.onDone = onPrimary;
            this.item = item;
            this.parent = parent;
            this.mode = mode;
            this.onPrimary = onPrimary;
            this.onSecondary = onSecondary;
        }
    }

    /**
     * Reruns the request's primary action only when the sheet came from HomeContinue mode or from
     * a parent of kind Suggest; every other request returns at once without posting anything.
     */
    public static void postDetailAction(final DetailsRequest request) {
        if (request.mode != ListMode.HomeContinue) {
            VodItem parent = request.parent;
            // A null parent yields a null kind, which never equals Suggest, so a request without a
            // parent only gets through via HomeContinue.
            if ((parent != null ? parent.kind : null) != ContentGroup.Suggest) {
                return;
            }
        }
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                // Exceptions from the callback are caught and logged, so a failing action does not
                // propagate out of the posted runnable into the main looper.
                try {
                    Action<UnitObject> action = request.onPrimary;
                    if (action != null) {
                        action.invoke();
                    }
                } catch (Exception ex) {
                    TaskUtils.logError(ex, null);
                }
            }
        };
        // timeoutMillis is 300, so the runnable is posted to run 300 ms later; the immediate post
        // applies only if the constant is zero or negative.
        if (timeoutMillis <= 0L) {
            TaskUtils.mainHandler.getValue().post(runnable);
            return;
        }
        TaskUtils.mainHandler.getValue().postDelayed(runnable, timeoutMillis);
    }

    /**
     * Entry point for opening the details sheet. The int i is a mask of arguments to treat as
     * absent: bit 4 clears vodItem2, bit 16 action, bit 32 listMode and bit 64 action2. For
     * example, i = 36 (32 + 4) drops both the parent and the mode, so the mode falls back to its
     * default below.
     */
    public static void showDetails(Activity activity, VodItem vodItem, VodItem vodItem2, Action action, ListMode listMode, Action action2, int i) {
        if ((i & 4) != 0) {
            vodItem2 = null;
        }
        if ((i & 16) != 0) {
            action = null;
        }
        if ((i & 32) != 0) {
            listMode = null;
        }
        if ((i & 64) != 0) {
            action2 = null;
        }
        // The guard setting is read once and then cached
        Boolean cachedGuard = ModeCache.guard;
        boolean guardEnabled;
        // The preference is read only on the first call. A later change to it has no effect until
        // ModeCache.guard is reset to null.
        if (cachedGuard != null) {
            guardEnabled = cachedGuard;
        } else {
            guardEnabled = PrefKeys.guardEnabled.getBoolean(true);
            ModeCache.guard = guardEnabled;
        }
        // When the cached preference is true, the method returns without showing any sheet or
        // dialog.
        if (guardEnabled) {
            return;
        }
        // anyAncestor tests the item itself and then each parent up the chain. If one matches and
        // dialog 1 is enabled, that dialog is shown with an action that carries every argument,
        // and the menu is not built here.
        if (anyAncestor(vodItem, new IndexPredicate(22))) {
            if (DialogHelper.isEnabled(1)) {
                DialogHelper.show(1, new ShowFolderPickerAction(activity, vodItem, vodItem2, listMode, action, action2), activity);
                return;
            }
        }
        VodItem parent = vodItem2;
        // An explicit listMode wins; otherwise a non-null parent gives Folders and no parent gives
        // Catalog.
        ListMode mode = listMode == null ? (parent != null ? ListMode.Folders : ListMode.Catalog) : listMode;
        buildDetailsMenu(activity, new DetailsRequest(vodItem, parent, mode, action, action2));
    }

    /**
     * Builds and shows the sheet for one item. Every flag fed to MenuBuilder is read from the
     * navigator, ProgressStore and preferences at call time, so the sheet reflects state as of
     * this call. Nothing is shown when MenuBuilder returns no entries.
     */
    public static void buildDetailsMenu(Activity activity, DetailsRequest request) {
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        ItemKind providerRoot = ItemKind.ProviderRoot;
        VodItem item = request.item;
        ActivityNavigator navigator = Analytics.navigator;
        int kindOrdinal = item.kind.ordinal();
        ItemKind itemKind;
        // Kinds with ordinal 0 or 2 are split by group kind first, then by whether the item sits
        // directly under the navigator root, then by being a DeferredGroup. The first match wins,
        // so a group whose group-kind ordinal is 1 becomes Series even when it sits directly under
        // the root.
        if (kindOrdinal == 0 || kindOrdinal == 2) {
            int groupOrdinal = navigator.groupKindOf(item).ordinal();
            if (groupOrdinal == 1) {
                itemKind = ItemKind.Series;
            } else if (groupOrdinal == 2) {
                itemKind = ItemKind.Season;
            } else if (item.parent == navigator.root) {
                itemKind = providerRoot;
            } else if (item.kind == ContentGroup.DeferredGroup) {
                itemKind = ItemKind.LazyFolder;
            } else {
                itemKind = ItemKind.Folder;
            }
        } else if (kindOrdinal == 1) {
            itemKind = ItemKind.FavoriteLink;
        } else if (kindOrdinal == 3) {
            // An item of ordinal 3 with empty info becomes Movie; any other becomes Episode.
            itemKind = item.info.isEmpty() ? ItemKind.Movie : ItemKind.Episode;
        } else if (kindOrdinal == 4) {
            itemKind = ItemKind.ContinueFolder;
        } else {
            itemKind = ItemKind.None;
        }
        ContentGroup show = ContentGroup.Show;
        boolean isShow = item.kind == show;
        // Only shows get a progress record. For other items progress stays null, which makes
        // inProgress false and leaves out the duration and remaining-time text.
        ShowProgress progress = isShow ? ProgressStore.INSTANCE.get(item) : null;
        ListMode mode = request.mode;
        boolean inFolders = mode == ListMode.Folders;
        // sortEnabled is true for any stored number of zero or more, so -1 turns it off;
        // ratingEnabled below follows the same rule with its own preference.
        boolean sortEnabled = (int) PrefKeys.sortIndexPref.getNumber(true) >= 0;
        boolean supported = navigator.isSupported(item);
        boolean favorite = navigator.isFavorite(item);
        boolean watched;
        if (isShow) {
            // For shows, watched comes from the progress record and is false when there is none.
            // For other items only an explicit TRUE from the navigator counts, so null counts as
            // not watched.
            watched = progress != null && progress.watched;
        } else {
            watched = Objects2.areEqual(navigator.isWatched(item), Boolean.TRUE);
        }
        boolean inProgress = progress != null && progress.isInProgress();
        boolean ratingEnabled = (int) PrefKeys.showRatingPref.getNumber(true) >= 0;
        boolean inContinueList = navigator.isInContinueList(item);
        boolean hidden = navigator.isHidden(item);
        boolean canOpen;
        // canOpen is never true in HomeContinue mode or for restricted shows. In Folders mode a
        // show follows confirmMovePref and other items need a folder. In Search mode a show needs
        // a MainActivity host, and everything else is allowed.
        if (mode != ListMode.HomeContinue) {
            if (isShow && SeriesHelper.Companion.isRestricted(item)) {
                canOpen = false;
            } else if (inFolders && isShow) {
                canOpen = PrefKeys.confirmMovePref.getBoolean(true);
            } else if (inFolders) {
                canOpen = SeriesHelper.Companion.hasFolder(item);
            } else {
                canOpen = mode == ListMode.Search && isShow ? activity instanceof MainActivity : true;
            }
        } else {
            canOpen = false;
        }
        VodItem requestParent = request.parent;
        ContentGroup parentKind;
        boolean showPath;
        // The ancestor path is hidden only when the request has a parent whose kind is not visible
        // in lists and is not SearchGroup; a request with no parent always shows it.
        if (requestParent != null && !(parentKind = requestParent.kind).visibleInLists && parentKind != ContentGroup.SearchGroup) {
            showPath = false;
        } else {
            showPath = true;
        }
        // Shows never count as having a link; other items do when findLink returns a non-null
        // result for the empty list argument.
        boolean hasLink = !isShow && navigator.findLink(item, emptyList) != null;
        // True only outside the "classic" layout, for an item of kind Group whose group kind is
        // Folder.
        boolean isModernFolder = !Objects2.areEqual(PrefKeys.layoutStyle.getString(true), "classic")
                && item.kind == ContentGroup.Group && navigator.groupKindOf(item) == GroupKind.Folder;
        VodItem itemParent = item.parent;
        SynchronizedList children;
        int childCount;
        // The count comes from the parent's loaded children and includes the item itself. Without
        // a parent or loaded children it is 0, so hasSiblings needs a count of 2 or more, meaning
        // at least one other child.
        if (itemParent != null && (children = itemParent.loadChildren()) != null) {
            childCount = children.count();
        } else {
            childCount = 0;
        }
        boolean hasSiblings = childCount > 1;
        ArrayList items = MenuBuilder.build(new MenuState(itemKind, mode, sortEnabled, supported, favorite, watched,
                inProgress, ratingEnabled, inContinueList, hidden, canOpen, showPath, hasLink, isModernFolder, hasSiblings));
        if (items.isEmpty()) {
            return;
        }
        DetailsMenuItemType defaultItem = MenuBuilder.pickDefault(items);
        String title;
        if (isShow) {
            title = VodCardViewHolder.CardText.buildTitle(item);
        } else {
            title = item.info.title;
        }
        // Summary lines are added in a fixed order: kind, year, age, duration and rating first,
        // then status chips, then the ancestor path or the provider name. appendLine skips empty
        // pieces, so an absent part leaves no blank line.
        OptionSheet menu = new OptionSheet(6, null, title, true);
        ProgramEntry info = item.info;
        SpannableStringBuilder details = new SpannableStringBuilder();
        int durationSeconds;
        // Only shows get a duration. It is the progress duration if that is positive, otherwise
        // the info duration converted from milliseconds, so 5,400,000 ms gives 5400 s. Other items
        // keep 0 and therefore get no duration text.
        if (!isShow) {
            durationSeconds = 0;
        } else if ((progress != null ? progress.duration : 0) > 0) {
            durationSeconds = progress.duration;
        } else {
            durationSeconds = (int) (info.getDurationMillis() / 1000L);
        }
        String kindLabel;
        // Each item kind maps to one label, and ordinals 4, 5 and 9 share a label. All other kinds
        // get null, which listOfNotNull drops from the line.
        switch (itemKind.ordinal()) {
            case 0:
                kindLabel = BaseApplication.instance.getString(NPFog.d(2138597268));
                break;
            case 1:
                kindLabel = BaseApplication.instance.getString(NPFog.d(2138597270));
                break;
            case 2:
                kindLabel = BaseApplication.instance.getString(NPFog.d(2138597290));
                break;
            case 3:
                kindLabel = BaseApplication.instance.getString(NPFog.d(2138597291));
                break;
            case 4:
            case 5:
            case 9:
                kindLabel = BaseApplication.instance.getString(NPFog.d(2138597269));
                break;
            case 6:
                kindLabel = BaseApplication.instance.getString(NPFog.d(2138596566));
                break;
            default:
                kindLabel = null;
                break;
        }
        String yearText = info.year > 0 ? String.valueOf(info.year) : null;
        int age;
        // An adult item always shows 18, whatever info.runtime holds; otherwise info.runtime is
        // used and shown with a "+" suffix, such as "16+", only when it is positive.
        if (Objects2.areEqual(item.adult, Boolean.TRUE)) {
            age = 18;
        } else {
            age = info.runtime;
        }
        String ageText = age > 0 ? NumberText.withSuffix(age, "+") : null;
        // Durations under 60 seconds are left out of the line.
        String durationText = durationSeconds >= 60 ? DateFormats.formatOffsetDuration(activity.getResources(), durationSeconds) : null;
        double rating = info.rating;
        // Ratings of 1.0 or less are left out; a rating of 8 becomes the star, a space and "8.0".
        String ratingText = rating > 1.0 ? StringConcat.concat("\u2605 ", ratingFormat.format(rating)) : null;
        // The non-null parts are joined with " · ", so a label, "2019" and "16+" become one line:
        // label · 2019 · 16+.
        appendLine(details, CollectionUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{kindLabel, yearText, ageText, durationText, ratingText}), " \u00b7 ", null, null, null, 62));
        Integer remaining = null;
        // Remaining time is shown only for an in-progress record with a known duration and at
        // least a minute left. Duration 3000 with position 1200 gives 1800 s, while position 2950
        // leaves 50 s and no text.
        if (progress != null && progress.isInProgress() && progress.duration > 0) {
            int left = progress.duration - progress.position;
            if (left >= 60) {
                remaining = left;
            }
        }
        String favoriteText = favorite ? BaseApplication.instance.getString(NPFog.d(2138595383)) : null;
        String watchedText;
        // Watched takes priority over the remaining-time text, so a watched item never shows time
        // left.
        if (watched) {
            watchedText = BaseApplication.instance.getString(NPFog.d(2138597294));
        } else if (remaining != null) {
            watchedText = String.format(BaseApplication.instance.getString(NPFog.d(2138597263)),
                    DateFormats.formatOffsetDuration(activity.getResources(), remaining.intValue()));
        } else {
            watchedText = null;
        }
        String continueText = inContinueList ? BaseApplication.instance.getString(NPFog.d(2138595683)) : null;
        String hiddenText = hidden ? BaseApplication.instance.getString(NPFog.d(2138595381)) : null;
        // The up to four statuses are joined by single spaces and drawn with the theme's
        // foreground and dark background colors; the line is added only when at least one status
        // applies.
        List statuses = ArrayUtils.listOfNotNull(new String[]{favoriteText, watchedText, continueText, hiddenText});
        if (!statuses.isEmpty()) {
            appendLine(details, UiUtils.joinSpanned(UiUtils.INSTANCE, statuses, " ", UiUtils.getThemeColor(R.attr.fg_normal, activity),
                    UiUtils.getThemeColor(R.attr.bg_dark, activity), 0.6, null, 144));
        }
        String providerName = null;
        // The provider name is looked up only when several providers exist and the showTips
        // preference is off; otherwise it stays null and appendLine ignores it.
        if (ProviderRegistry.hasMultipleProviders() && !PrefKeys.showTipsPref.getBoolean(true)) {
            ProviderRegistry.ProviderEntry link = ProviderRegistry.findProvider(item.providerId, true);
            if (link != null) {
                ProviderRegistry.ProviderEntry provider = link;
                if (provider != null) {
                    providerName = provider.name;
                }
            }
        }
        Object path;
        if (showPath) {
            ArrayList<String> titles = new ArrayList<>();
            // Blank ancestor titles are dropped, so the path lists only named ancestors, in the
            // order getAncestors returns them.
            for (VodItem ancestor : (Iterable<VodItem>) item.getAncestors()) {
                String ancestorTitle = ancestor.info.title;
                if (StringUtils.isBlank(ancestorTitle)) {
                    ancestorTitle = null;
                }
                if (ancestorTitle != null) {
                    titles.add(ancestorTitle);
                }
            }
            path = titles;
        } else {
            path = emptyList;
        }
        // The path takes precedence. The provider name is a fallback only when the path is empty
        // and the item is not itself the provider root.
        if (!((Collection) path).isEmpty()) {
            appendLine(details, CollectionUtils.joinToString((Iterable) path, " / ", null, null, null, 62));
        } else if (itemKind != providerRoot) {
            appendLine(details, providerName);
        }
        menu.summary = details;
        // focusOnShow is set true only when pickDefault returned null, that is when no option is
        // marked as default.
        menu.focusOnShow = defaultItem == null;
        int size = items.size();
        int index = 0;
        // Adds one option per entry, in MenuBuilder's order. Each case ordinal corresponds to a
        // DetailsMenuItemType and binds an action that holds the activity, the item and usually
        // the request.
        while (index < size) {
            DetailsMenuItemType entry = (DetailsMenuItemType) items.get(index);
            index++;
            boolean isDefault = entry == defaultItem;
            String itemTitle;
            // Gives the same value as title above and is handed to the actions that report on the
            // item by name.
            if (item.kind == ContentGroup.Show) {
                itemTitle = VodCardViewHolder.CardText.buildTitle(item);
            } else {
                itemTitle = item.info.title;
            }
            switch (entry.ordinal()) {
                case 0:
                    addMenuItem(entry, menu, isDefault, R.string.vod_home_details, 764, null, new DialogAction2(activity, item, request, 1), 32);
                    break;
                case 1:
                    addMenuItem(entry, menu, isDefault, R.string.vod_menu_go_to_series, 2034, null, new GoToSeriesAction(activity, item, request, 9), 32);
                    break;
                case 2:
                    addMenuItem(entry, menu, isDefault, R.string.player_menu_favorite_on_details, null, new IconRes(100),
                            new ItemMenuAction(item, activity, request, itemTitle, 3), 16);
                    break;
                case 3:
                    addMenuItem(entry, menu, isDefault, R.string.player_menu_favorite_off_details, null, new IconRes(99),
                            new TaskInvoker3(item, request, activity, itemTitle), 16);
                    break;
                case 4:
                    addMenuItem(entry, menu, isDefault, R.string.vod_menu_watched, 299, null, new DeferredCall3(item, activity, request, itemTitle, 8), 32);
                    break;
                case 5:
                    addMenuItem(entry, menu, isDefault, R.string.vod_menu_unwatched, 303, null, new SearchNavigationTask(item, request, activity, itemTitle), 32);
                    break;
                case 6:
                    addMenuItem(entry, menu, isDefault, R.string.vod_menu_all_watched, 300, null, new DeferredCall3(item, activity, request, itemTitle, 8), 32);
                    break;
                case 7:
                    addMenuItem(entry, menu, isDefault, R.string.vod_menu_all_unwatched, 1595, null, new SearchNavigationTask(item, request, activity, itemTitle), 32);
                    break;
                case 8:
                    addMenuItem(entry, menu, isDefault, R.string.show_menu_add_to_cont_watching, 1676, null,
                            new DispatchTask(item, activity, request, itemTitle, 5), 32);
                    break;
                case 9:
                    addMenuItem(entry, menu, isDefault, R.string.vod_card_from_start, 1799, null, new FromStartAction(activity, 18, item), 32);
                    break;
                case 10:
                    addMenuItem(entry, menu, isDefault, R.string.play_switch_codec_ext, 1033, null, new SwitchCodecAction(activity, 19, item), 32);
                    break;
                case 11:
                    addMenuItem(entry, menu, isDefault, R.string.vod_menu_choose_player, 1040, null, new ChoosePlayerAction(activity, 12, item), 32);
                    break;
                case 12:
                    addMenuItem(entry, menu, isDefault, R.string.vod_menu_open_folder, 1902, null, new OpenFolderAction(activity, item, request, 8), 32);
                    break;
                // Cases 13 and 14 build a filter key as "id:" followed by the navigator's external
                // id, falling back to item.key when there is none. The option's state flag comes
                // from isInFavorites or isDefaultFilter for that key.
                case 13: {
                    String externalId = Analytics.navigator.resolveId(item);
                    String filterKey;
                    if (externalId != null) {
                        filterKey = "id:".concat(externalId);
                    } else {
                        filterKey = item.key;
                    }
                    String label = BaseApplication.instance.getString(NPFog.d(2138597251));
                    boolean enabled = isInFavorites(filterKey);
                    OptionSheet.addOption(menu, label, null, new FilterKeyAction(filterKey, 1), false, true, null, null, null, null, null, enabled, isDefault,
                            null, null, false, null, null, null, new LambdaAdapter(29, filterKey), 521194);
                    break;
                }
                case 14: {
                    String externalId = Analytics.navigator.resolveId(item);
                    String filterKey;
                    if (externalId != null) {
                        filterKey = "id:".concat(externalId);
                    } else {
                        filterKey = item.key;
                    }
                    String label = BaseApplication.instance.getString(NPFog.d(2138597252));
                    boolean enabled = isDefaultFilter(filterKey);
                    OptionSheet.addOption(menu, label, null, new FilterKeyCheck(filterKey), false, true, null, null, null, null, null, enabled, isDefault, null,
                            null, false, null, null, null, new DispatchTask(menu, filterKey, activity, request), 521194);
                    break;
                }
                case 15:
                    addMenuItem(entry, menu, isDefault, R.string.ch_manage_show, 1742, null, new ActionTask(item, request, activity, itemTitle), 32);
                    break;
                case 16:
                    addMenuItem(entry, menu, isDefault, R.string.vod_menu_hide, 1743, null, new HideItemAction(item, request, activity, itemTitle), 32);
                    break;
                case 17:
                    addMenuItem(entry, menu, isDefault, R.string.categories_visibility, 2154, null, new DialogAction2(activity, item, request, 0), 32);
                    break;
                case 18:
                    addMenuItem(entry, menu, isDefault, R.string.vod_menu_continue_remove, 1776, null, new RemoveContinueAction(item, request, activity, itemTitle), 32);
                    break;
                case 19: {
                    String label = BaseApplication.instance.getString(NPFog.d(2138595410));
                    // The label is paired with the current size of the navigator queue, formatted
                    // inside square brackets.
                    OptionSheet.addOption(menu, label, InsetsListener.formatWithInt(Analytics.navigator.queue.size(), "[", "]"), null, false, true, null, 1512, null, null,
                            null, null, isDefault, null, null, false, null, null, null, new TaskRunner11(activity, 19, request), 522156);
                    break;
                }
                // An ordinal with no case calls Failures.fail() and returns, so the sheet is not
                // shown.
                default:
                    Failures.fail();
                    return;
            }
        }
        menu.show(activity);
    }

    /**
     * Prefixes the message with the title string and ": ", so a titleRes of 0 gives just ": "
     * followed by the message. In Card and Search modes, null is passed to UiUtils.showMessage
     * instead of the activity.
     */
    public static final void showMessage(Activity activity, DetailsRequest request, String message, int titleRes) {
        ListMode mode = request.mode;
        String msg = Strings2.concat3((titleRes == 0 ? "" : BaseApplication.instance.getString(titleRes)), ": ", message);
        UiUtils.showMessage(UiUtils.INSTANCE, mode == ListMode.Card || mode == ListMode.Search ? null : activity, msg);
    }

    /**
     * True only when the application reports itself activated and the stored filter settings list
     * the key among their enabled values.
     */
    public static final boolean isInFavorites(String filterKey) {
        return BaseApplication.instance.isActivated() && ((List) HomeCategoryCache.readFilterSettings().enabledValues).contains(filterKey);
    }

    /**
     * Compares the key in turn against the keys of the three default labels and stops at the first
     * equal one.
     */
    public static final boolean isDefaultFilter(String filterKey) {
        for (Labels filter : defaultFilters()) {
            if (Objects2.areEqual(filter.getKey(), filterKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new fixed-size list on each call, in primary, secondary, tertiary order.
     */
    public static List<Labels> defaultFilters() {
        return Arrays.asList(new Labels[]{DefaultLabels.primary, DefaultLabels.secondary, DefaultLabels.tertiary});
    }

    /**
     * Puts "\n" only between lines: appending "A" and then "B" to an empty builder gives "A\nB".
     * Null or empty text changes nothing.
     */
    public static final void appendLine(SpannableStringBuilder builder, CharSequence text) {
        if (text != null && text.length() != 0) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(text);
        }
    }

    /**
     * Sheet for several items at once. Favorite, hidden and supported are true only if every item
     * has them, and also for an empty list. MenuState uses the Merged kind in Catalog mode with
     * fixed values for the other flags.
     */
    public static void showProvidersMenu(FragmentActivity activity, String title, List requests, SwitchAction2 callback) {
        Iterable<VodItem> items = (Iterable<VodItem>) requests;
        boolean allFav = true;
        for (VodItem vodItem : items) {
            if (!Analytics.navigator.isFavorite(vodItem)) {
                allFav = false;
                break;
            }
        }
        boolean allHidden = true;
        for (VodItem vodItem : items) {
            if (!Analytics.navigator.isHidden(vodItem)) {
                allHidden = false;
                break;
            }
        }
        boolean sortEnabled = (int) PrefKeys.sortIndexPref.getNumber(true) >= 0;
        boolean allSupported = true;
        for (VodItem vodItem : items) {
            if (!Analytics.navigator.isSupported(vodItem)) {
                allSupported = false;
                break;
            }
        }
        ArrayList menuItems = MenuBuilder.build(new MenuState(ItemKind.Merged, ListMode.Catalog, sortEnabled, allSupported, allFav, false, false, true, false,
                allHidden, true, false, true, false, false));
        if (menuItems.isEmpty()) {
            return;
        }
        DetailsMenuItemType defaultItem = MenuBuilder.pickDefault(menuItems);
        OptionSheet menu = new OptionSheet(6, null, title, true);
        menu.focusOnShow = defaultItem == null;
        // Each item contributes its registry provider name, or failing that its ancestor's title.
        // Null names are skipped, and the result then goes through CollectionUtils.distinct.
        ArrayList<String> providerNames = new ArrayList<>();
        for (VodItem vodItem : items) {
            String name = null;
            ProviderRegistry.ProviderEntry link = ProviderRegistry.findProvider(vodItem.providerId, true);
            if (link != null) {
                ProviderRegistry.ProviderEntry provider = link;
                if (provider != null) {
                    name = provider.name;
                }
            }
            if (name == null) {
                // Fall back to the title of the item's provider ancestor
                VodItem ancestor = (VodItem) CollectionUtils.getOrNull(1, vodItem.getAncestors());
                name = ancestor != null ? ancestor.info.title : null;
            }
            if (name != null) {
                providerNames.add(name);
            }
        }
        List distinctNames = CollectionUtils.distinct(providerNames);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The first line is the vod_menu_providers string formatted with the number of items.
        builder.append(String.format(BaseApplication.instance.getString(R.string.vod_menu_providers), requests.size()));
        if (!distinctNames.isEmpty()) {
            builder.append("\n").append(CollectionUtils.joinToString((Iterable) distinctNames, ", ", null, null, null, 62));
        }
        String favoriteText = allFav ? BaseApplication.instance.getString(R.string.ch_manage_status_favorite) : null;
        String hiddenText = allHidden ? BaseApplication.instance.getString(R.string.ch_manage_status_hidden) : null;
        List statuses = ArrayUtils.listOfNotNull(new String[]{favoriteText, hiddenText});
        if (!statuses.isEmpty()) {
            builder.append("\n").append(UiUtils.joinSpanned(UiUtils.INSTANCE, statuses, " ", UiUtils.getThemeColor(R.attr.fg_normal, activity),
                    UiUtils.getThemeColor(R.attr.bg_dark, activity), Double.valueOf(0.6), null, 144));
        }
        menu.summary = builder;
        int size = menuItems.size();
        int index = 0;
        while (index < size) {
            DetailsMenuItemType entry = (DetailsMenuItemType) menuItems.get(index);
            index++;
            boolean isDefault = entry == defaultItem;
            int ordinal = entry.ordinal();
            // Only the two favorite entries (ordinals 2 and 3), show (15) and hide (16) get
            // options; any other entry MenuBuilder returns is skipped without an option.
            if (ordinal == 2 || ordinal == 3) {
                // Both favorite entries share one branch; the entry type picks the label and icon
                // 99 or 100 and is passed to SetVodFavoritesAction as favoriteOn.
                boolean favoriteOn = entry == DetailsMenuItemType.FavoriteOn;
                int labelRes = favoriteOn ? R.string.player_menu_favorite_on_details : R.string.player_menu_favorite_off_details;
                String label = BaseApplication.instance.getString(labelRes);
                int icon = favoriteOn ? 100 : 99;
                OptionSheet.addOption(menu, label, null, null, false, true, new IconRes(icon), null, null, null, null, null, isDefault, null, null,
                        false, null, null, null, new SetVodFavoritesAction(requests, activity, favoriteOn, title), 522190);
            } else if (ordinal == 15) {
                OptionSheet.addOption(menu, BaseApplication.instance.getString(R.string.ch_manage_show), null, null, false, true, null, 1742, null, null, null,
                        null, isDefault, null, null, false, null, null, null, new ItemMenuAction(requests, activity, title, callback, 4), 522158);
            } else if (ordinal == 16) {
                OptionSheet.addOption(menu, BaseApplication.instance.getString(R.string.vod_menu_hide), null, null, false, true, null, 1743, null, null,
                        null, null, isDefault, null, null, false, null, null, null, new HideItemsAction(requests, callback, activity, title, 6),
                        522158);
            }
        }
        menu.show(activity);
    }

    /**
     * Recurses up the parent chain, testing the item itself first, and returns false once a null
     * parent ends the chain; the recursion depth equals the number of ancestors.
     */
    public static boolean anyAncestor(VodItem item, Function1 predicate) {
        if (item == null) {
            return false;
        }
        if ((Boolean) predicate.invoke(item)) {
            return true;
        }
        return anyAncestor(item.parent, predicate);
    }

    /**
     * The three launcher slots a VOD filter is pinned to (LauncherMenuController's ChannelItem
     * group, SettingsDefaults2.optionK to optionM): the channel slots are optionH to optionJ
     * (ActivityAction pins a channel there) and optionE to optionG the live categories' slots,
     * which the launcher lists before these.
     */
    public static final class DefaultLabels {
        public static final Labels primary = SettingsDefaults2.optionK;
        public static final Labels secondary = SettingsDefaults2.optionL;
        public static final Labels tertiary = SettingsDefaults2.optionM;

        /**
         * Holder of constants only, so the private constructor keeps it from being instantiated.
         */
        private DefaultLabels() {
        }
    }
}
