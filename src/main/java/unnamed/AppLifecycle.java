package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

/**
 * One entry of the settings tree that ActionMenus renders: a title, subtitle and icon providers,
 * the preference (slot 6) or label set (slot 7) it edits, the options it offers, the visibility
 * test (slot 11), its child entries (slot 12) and the actions a tap runs. The constructor takes
 * the 15 positional slots and a mask; a slot whose mask bit is set, or that is null, keeps its
 * default, and only the visibility test has one other than null (always visible).
 */
public class AppLifecycle {
    /** The default visibility test: the entry shows in every context. */
    public static final Function1<ActivityContext, Boolean> ALWAYS_VISIBLE = context -> Boolean.TRUE;

    /** Slot 1: the title of the entry, also its label in the parent's list. */
    public final Function1<ActivityContext, String> title;
    /** Slot 2: the subtitle shown under the label. */
    public final Function1<ActivityContext, CharSequence> subtitle;
    /** Slot 3: the description, shown on the entry's own page and as subtitle when slot 2 gives none. */
    public final Function1<ActivityContext, CharSequence> description;
    /** Slot 4: the leading icon, an IconRes or a drawable id. */
    public final Function1<ActivityContext, Object> icon;
    /** Slot 5: the trailing state icon. */
    public final Function1<ActivityContext, IconRes> stateIcon;
    /** Slot 6: the preference the entry edits. */
    public final Prefs pref;
    /** Slot 7: the label set (value, options, flags) the entry edits when it has no preference. */
    public final Labels labels;
    /** Slot 8: the options offered, keyed by stored value. */
    public final Function1<ActivityContext, Map<String, String>> options;
    /** Slot 9: option keys that need premium. */
    public final Function1<ActivityContext, List<String>> j;
    /** Slot 10: notes shown on the entry's page. */
    public final Function1<ActivityContext, List<String>> notes;
    /** Slot 11: whether the entry shows in a context. */
    public final Function1<ActivityContext, Boolean> visible;
    /** Slot 12: the child entries of a group. */
    public final List children;
    /** Slot 13: runs after the entry's value changed. */
    public final Function1<ActivityContext, ?> onChanged;
    /** Slot 14: the action a tap runs. */
    public final Function1<ActivityContext, ?> onClick;
    /** Slot 14 as SwitchTask2 kind 5 runs it: the tap's action. */
    public final Function1<ActivityContext, ?> callback;
    /**
     * Slot 14 as an action row's tap (ActionTask kind 2) reads it: it takes the tap over, and the
     * menu goes on only through the context's continuation.
     */
    public final Function1<ActivityContext, ?> interceptor;
    /**
     * Slot 13 as an action row's tap reads it: it runs, then the menu goes back a page or reopens
     * (as the toggle rows run it after the change).
     */
    public final Function1<ActivityContext, ?> onSelected;
    /** Slot 2 as the entry's summary (ChainedInvoker kind 0) reads it: the subtitle. */
    public final Function1<ActivityContext, CharSequence> titleProvider;
    /** Slot 8 as the summary reads it: the options, to show the chosen value's label. */
    public final Function1<ActivityContext, Map<String, String>> translations;
    /** Slot 1 as a group's summary reads its children: each child's line is its title. */
    public final Function1<ActivityContext, String> lineProvider;
    /** The registry setting whose value the summary shows, when the entry has one. */
    public PrefKeys prefs;
    /** The keyed value whose label the summary shows, when the entry has one. */
    public CacheEntry cacheEntry;
    /** Slot 15: shown only as a premium teaser while premium is off. */
    public boolean p;

    /** A heading row: only its title shows, and it never keeps a group visible. */
    public boolean isHeader;
    /** Details shown beside the entry (MenuInfo). */
    public Function1<ActivityContext, ?> details;
    /** Hidden in the simplified view. */
    public boolean hiddenInSimplified;
    /** Shown only in the expert view. */
    public boolean expertOnly;
    /** The parental lock that guards the entry's options, if any. */
    public Integer lockId;
    /** The options page offers a text filter. */
    public boolean hasFilter;
    /** The entry runs only behind the settings code (ActionTask kind 3 asks for it first). */
    public boolean guarded;

    public AppLifecycle(Function1 title, Function1 subtitle, Function1 description, Function1 icon,
            Function1 stateIcon, Prefs pref, Labels labels, Function1 options, Function1 premiumKeys,
            Function1 notes, Function1 visible, List children, Function1 onChanged, Function1 onClick,
            Object premiumTeaser, int mask) {
        this.title = (mask & 1 << 1) != 0 ? null : title;
        this.subtitle = (mask & 1 << 2) != 0 ? null : subtitle;
        this.description = (mask & 1 << 3) != 0 ? null : description;
        this.icon = (mask & 1 << 4) != 0 ? null : icon;
        this.stateIcon = stateIcon;
        this.pref = (mask & 1 << 7) != 0 ? null : pref;
        this.labels = (mask & 1 << 8) != 0 ? null : labels;
        this.options = (mask & 1 << 9) != 0 ? null : options;
        this.j = (mask & 1 << 10) != 0 ? null : premiumKeys;
        this.notes = (mask & 1 << 11) != 0 ? null : notes;
        this.visible = (mask & 1 << 12) != 0 || visible == null ? ALWAYS_VISIBLE : visible;
        this.children = (mask & 1 << 13) != 0 ? null : children;
        this.onChanged = (mask & 1 << 14) != 0 ? null : onChanged;
        this.onClick = (mask & 1 << 15) != 0 ? null : onClick;
        this.interceptor = this.onClick;
        this.callback = this.onClick;
        this.onSelected = this.onChanged;
        this.titleProvider = this.subtitle;
        this.translations = this.options;
        this.lineProvider = this.title;
        this.p = (mask & 1 << 16) == 0 && Boolean.TRUE.equals(premiumTeaser);
    }

    /** The preference the entry edits (slot 6). */
    public final Prefs getPref() {
        return pref;
    }

    /** The subtitle used when slot 2 gives none: the description (slot 3). */
    public final Function1<ActivityContext, CharSequence> getDescription() {
        return description;
    }

    /** The subtitle (slot 2). */
    public final Function1<ActivityContext, CharSequence> getSubtitle() {
        return subtitle;
    }

    /** The label set the entry edits (slot 7). */
    public final Labels getLabels() {
        return labels;
    }

    /** The trailing state icon (slot 5). */
    public final Function1<ActivityContext, IconRes> getStateIcon() {
        return stateIcon;
    }

    /** The label shown for the entry: its title. */
    public final Function1<ActivityContext, String> getTitle() {
        return title;
    }

    /** Opens this entry's page of settings in activity, with selected (or nothing) selected. */
    public final void apply(android.app.Activity activity, AppLifecycle selected) {
        ActionMenus.renderItemsDefaults(new ActivityContext(activity), this, selected, null, 8);
    }
}
