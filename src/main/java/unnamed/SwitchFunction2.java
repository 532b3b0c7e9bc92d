/*
 * A single Function1 class that runs one of several unrelated callbacks, chosen by kind, using two
 * captured objects and the invoke argument. The callbacks post a string result to the main thread
 * for a settings screen, act on a live-browser selection, or report whether an editor attribute
 * equals a table string. Others show the cast dialog or a failure snackbar, read a named JSON
 * list, filter media entries, or test token counts. Kinds 0 to 4 return the unit object; kind 5
 * and any other kind return a Boolean. The captured objects and argument must have the types that
 * kind casts to, or a ClassCastException follows.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class SwitchFunction2 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchFunction2(Object input, int sf, Object output) {
        this.kind = sf;
        this.first = input;
        this.second = output;
    }

    @Override
    public final Object invoke(Object p) {
        int i = this.kind;
        Object firstArg = this.first;
        Object varA = this.second;
        switch (i) {
            case 0:
                SettingsScreen2 q = (SettingsScreen2) firstArg;
                SyncErrorHandler p2 = (SyncErrorHandler) varA;
                String it = (String) p;
                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                // The delay is the constant -1, so the immediate post runs and postDelayed is
                // reached only for a positive delay.
                long millisDelayed = ((Number) (-1)).longValue();
                if (millisDelayed <= 0) {
                    ((Handler) mainHandler.getValue()).post(new SafeStringCallbackTask(q, p2, it));
                } else {
                    ((Handler) mainHandler.getValue()).postDelayed(new SafeStringCallbackTask(q, p2, it), millisDelayed);
                }
                return UnitObject.instance;
            case 1:
                LiveBrowser.KeyState h1 = (LiveBrowser.KeyState) firstArg;
                LiveBrowser vi1 = (LiveBrowser) varA;
                LiveBrowser.Selection selectionX = (LiveBrowser.Selection) p;
                // The switch runs only while a request is pending, the state is unlocked, the host
                // is not in touch mode and the list has focus. pendingSwitch is cleared first, so
                // later selections do not repeat it.
                if (h1.pendingSwitch && !h1.locked && !h1.host.isInTouchMode() && h1.listView.hasFocus()) {
                    h1.pendingSwitch = false;
                    String str = selectionX.tag;
                    // A tag in the selection wins. Staying on the Channels row only clears the
                    // active channel tag, and only if one is set. Any other row type is selected
                    // directly.
                    if (str != null) {
                        vi1.selectTag(str, true);
                    } else if (selectionX.rowType == LiveBrowser.RowType.Channels && vi1.currentRowType == LiveBrowser.RowType.Channels) {
                        if (LiveBrowser.rowFor(LiveBrowser.RowType.Channels).activeTag != null) {
                            vi1.selectTag(null, true);
                        }
                    } else {
                        vi1.selectRowType(selectionX.rowType, true);
                    }
                }
                return UnitObject.instance;
            case 2:
                // The listener gets true only when the editor's attribute under key equals string
                // 4 of StringTable20. A missing attribute is compared as null.
                ItemEditor sn = (ItemEditor) firstArg;
                String key = (String) varA;
                ((OptionSheet.Listener) p).onResult(Objects2.equal(sn.config.attributes.get(key), StringTable20.getString(4)));
                return UnitObject.instance;
            case 3:
                Activity activitySafe = (Activity) firstArg;
                String h2 = (String) varA;
                // True opens the cast dialog. False formats the add-failed message with the
                // trimmed name as its one argument and passes it to showSnackbar with 8000.
                if (((Boolean) p).booleanValue()) {
                    WeakReference<CastManager.CastHost> weakReference = CastManager.hostRef;
                    CastManager.showDialog(activitySafe);
                } else {
                    UiUtils uiUtils = UiUtils.INSTANCE;
                    BaseApplication app = BaseApplication.instance;
                    String str2 = String.format(app.getString(R.string.send_to_tv_add_failed), Arrays.copyOf(new Object[]{StringUtils.trimmed(h2).toString()}, 1));
                    Integer num = 8000;
                    UiUtils.showSnackbar(activitySafe, str2, num);
                }
                return UnitObject.instance;
            case 4:
                JsonReader c = (JsonReader) firstArg;
                NamedValueHandler handler = (NamedValueHandler) varA;
                String name = (String) p;
                SynchronizedLazyImpl truthy = JsonUtils.TRUTHY_VALUES;
                // Reads the list at the reader's current position through a SwitchedReader of kind
                // 1 over the same reader, then passes the name and the list to the handler.
                handler.invoke(name, JsonUtils.readList(c, new SwitchedReader(1, c)));
                return UnitObject.instance;
            case 5:
                ActivityNavigator ic = (ActivityNavigator) firstArg;
                VodItem item = (VodItem) varA;
                CachedListLoader.MediaEntry entry = (CachedListLoader.MediaEntry) p;
                // z becomes true when the entry matches the item, or when stored progress for its
                // id says watched. An unmatched entry with no id, or with no stored progress,
                // counts as not watched.
                boolean z = true;
                if (!ic.matchesEntry(entry, item)) {
                    String itemId = entry.id;
                    if (itemId != null) {
                        ShowProgress g = ProgressStore.INSTANCE.get(itemId);
                        z = Objects2.equal(g != null ? Boolean.valueOf(g.watched) : null, true);
                    } else {
                        z = false;
                    }
                }
                // The result is true for entries that are neither matched nor watched. Matched or
                // watched entries with episode 0 or below give false. Example: a watched entry
                // with episode 3 gives true only when no same-named entry outranks it.
                boolean z2 = false;
                if (!z) {
                    z2 = true;
                } else if (entry.episode > 0) {
                    // Keep the entry only if no other entry with the same name has a higher priority
                    Iterable entries = (Iterable) ic.entries;
                    boolean z3 = true;
                    // Both loops make the same check, and the Collection branch only skips
                    // iterating when the collection is empty. Names are compared ignoring case,
                    // and equal priority does not count as higher.
                    if (entries instanceof Collection) {
                        Collection it2 = (Collection) entries;
                        if (!it2.isEmpty()) {
                            Iterator it3 = it2.iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    break;
                                }
                                Object element = it3.next();
                                CachedListLoader.MediaEntry other = (CachedListLoader.MediaEntry) element;
                                if (kotlin.text.StringsKt.equals(other.name, entry.name, true) && ActivityNavigator.priorityOf(other) > ActivityNavigator.priorityOf(entry)) {
                                    z3 = false;
                                    break;
                                }
                            }
                        }
                    } else {
                        Iterator it4 = entries.iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                break;
                            }
                            Object element2 = it4.next();
                            CachedListLoader.MediaEntry other2 = (CachedListLoader.MediaEntry) element2;
                            if (kotlin.text.StringsKt.equals(other2.name, entry.name, true) && ActivityNavigator.priorityOf(other2) > ActivityNavigator.priorityOf(entry)) {
                                z3 = false;
                                break;
                            }
                        }
                    }
                    z2 = z3;
                }
                return z2;
            default:
                // The token matches when tokenCounts holds at least 2 for it and fourthCounts at
                // least 6. A missing count is treated as 0. Example: counts 2 and 5 give false,
                // while 3 and 6 give true.
                TagWeightStats cg = (TagWeightStats) firstArg;
                RankingUtils.TermCounter wc = (RankingUtils.TermCounter) varA;
                Map.Entry entry2 = (Map.Entry) p;
                String token = (String) entry2.getKey();
                // Because of the string concatenation, a null key looks up the text "null" here,
                // while fourthCounts is looked up with the raw key.
                Integer tagCount = cg.tokenCounts.get("" + token);
                boolean matched = false;
                if ((tagCount != null ? tagCount.intValue() : 0) >= 2) {
                    Integer termCount = wc.fourthCounts.get(entry2.getKey());
                    if ((termCount != null ? termCount.intValue() : 0) >= 6) {
                        matched = true;
                    }
                }
                return matched;
        }
    }
}
