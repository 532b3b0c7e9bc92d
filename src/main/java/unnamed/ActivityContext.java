package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * What a settings page is shown for: its activity, the state that decides which entries show
 * (hidden, locked, restricted, simplified or expert view, premium) and the action that redraws
 * the page when a value changes.
 */
public final class ActivityContext {
    public final Activity activity;
    public boolean hidden;
    public boolean locked;
    public boolean restricted;
    public boolean active;
    public boolean simplified;
    public boolean expert;
    public boolean premiumEnabled;
    public boolean isFinished;
    public Action<UnitObject> onComplete;
    /** A value the page was opened for, that its entries act on (SettingsLambda2's last kind hands it to Extensions.runAction). */
    public Object payload;
    /** The page is shown in its compact form (fewer entries). */
    public boolean compact;
    /** The page was opened from a player screen. */
    public boolean inPlayer;
    /** Set while an item's interceptor decides: what runs the menu on when it lets the item through. */
    public Object continuation;
    /** The groups opened on the way to the shown page, the shown one last. */
    public final ArrayList menuStack = new ArrayList();
    /** What to run when the page comes back from an entry's own screen. */
    public Action pendingAction;
    /** The settings group a back button on the page returns to. */
    public Object backGroup;
    /** Values computed once for this page (the player actions map). */
    public final Map<String, Object> store = new HashMap<>();
    /** The stored time offset is below zero / above zero (set when the time page opens). */
    public boolean negativeOffset;
    public boolean positiveOffset;

    /*
     * States the settings entries' tests read under these names. Nothing in the tree sets them, so
     * each keeps the plainest value: the page is visible, enabled and primary; it is not disabled,
     * read-only or secondary, not on a TV, not in an advanced or expanded mode, shows no rescue logs,
     * notLiveOTT does not hold, and ready is false (SettingsValueFunction 23's test then asks DialogHelper).
     */
    public boolean disabled;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean primary = true;
    public boolean secondary;
    public boolean readOnly;
    public boolean notLiveOTT;
    public boolean tvMode;
    public boolean advanced;
    public boolean expanded;
    public boolean showRescueLogs;
    public boolean ready;
    /*
     * Read by the entries' title functions (ResourceLabelProvider 1, ConfigInvoker 0,
     * ActionDispatcher2 7) and by MenuEntryFunction 26; nothing in the tree sets them, so the page
     * carries no label of its own and no item (null).
     */
    public String label;
    public Object item;
    /**
     * What shows the page (the menu's sheet), handed to the editors a page opens (SettingsLookup 14,
     * 28), and whether the page shows its extra entries (ActionInvoker 16); nothing in the tree sets
     * them, so there is no owner and no extras.
     */
    public Object owner;
    public boolean showExtras;

    public ActivityContext(Activity activity) {
        this.activity = activity;
    }
}
