/*
 * Bundles fifteen small callbacks into one function: kind picks the branch, payload holds the
 * object that branch acts on, and arg0 is cast to the type that branch expects. The branches
 * refresh account state and channel groups, post tasks to the main handler or a thread pool,
 * compare strings and media items, build a view holder, format a byte as hex, and decide whether
 * to play a VOD item.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import studio.daldefen.ottnavigator.MainActivity2;
import studio.daldefen.ottnavigator.VodPlayer;
import studio.daldefen.ottnavigator.PlayerHost;

public final class SwitchFunction4 implements KtFunction1 {
    public final int kind;
    public final Object payload;

    public SwitchFunction4(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg0) {
        boolean z = false;
        switch (this.kind) {
            // Stores the parsed account state as the current session, rebuilds
            // ChannelGroups2.groups from its cache entries (an empty list when there is no state
            // or no entries), then runs the SwitchAction2 payload.
            case 0: {
                String it = (String) arg0;
                AccountState a = ((AccountState.Parser) null).parse(it);
                Session3.current = a;
                List<ChannelGroups2.Group> list = ChannelGroups2.groups;
                List<AccountState.CacheEntry> list2 = a != null ? a.cacheEntries : null;
                if (list2 != null) {
                    Iterable<AccountState.CacheEntry> iterable = (Iterable) list2;
                    // The list is sized from the entries, with 10 as the fallback capacity from
                    // sizeOrDefault.
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                    for (AccountState.CacheEntry item : iterable) {
                        arrayList.add(new ChannelGroups2.Group(item.key, item.value));
                    }
                    list = (List) arrayList;
                } else {
                    list = (List) EmptyList.INSTANCE;
                }
                ChannelGroups2.groups = list;
                ((SwitchAction2) this.payload).invoke();
                return UnitObject.instance;
            }
            // Does the same as case 0, but the payload run afterwards is a DispatchTask4.
            case 1: {
                String it2 = (String) arg0;
                AccountState a2 = ((AccountState.Parser) null).parse(it2);
                Session3.current = a2;
                List<ChannelGroups2.Group> list3 = ChannelGroups2.groups;
                List<AccountState.CacheEntry> list4 = a2 != null ? a2.cacheEntries : null;
                if (list4 != null) {
                    Iterable<AccountState.CacheEntry> iterable2 = (Iterable) list4;
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(iterable2, 10));
                    for (AccountState.CacheEntry item2 : iterable2) {
                        arrayList2.add(new ChannelGroups2.Group(item2.key, item2.value));
                    }
                    list3 = (List) arrayList2;
                } else {
                    list3 = (List) EmptyList.INSTANCE;
                }
                ChannelGroups2.groups = list3;
                ((DispatchTask4) this.payload).invoke();
                return UnitObject.instance;
            }
            // Posts an ErrorFeedbackTask with the flag to the main handler; the delay of -1 is
            // never above zero, so the task is posted at once, not delayed.
            case 2: {
                SettingsScreen2 screen = (SettingsScreen2) this.payload;
                boolean enabled = (Boolean) arg0;
                SynchronizedLazyImpl handlerLazy = TaskUtils.mainHandler;
                long longValue = Integer.valueOf(-1).longValue();
                ErrorFeedbackTask task = new ErrorFeedbackTask(enabled, screen);
                if (longValue <= 0L) {
                    TaskUtils.mainHandler.getValue().post(task);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(task, longValue);
                }
                return UnitObject.instance;
            }
            // Looks up the category that matches the item's title.
            case 3: {
                VodItem it3 = (VodItem) arg0;
                return ((CategoryIndex.Lookup) this.payload).find(it3.info.title);
            }
            // Runs the runnable on the thread pool.
            case 4:
                ((ThreadPoolExecutor) this.payload).execute((Runnable) arg0);
                return UnitObject.instance;
            // Dismisses the panel's dialog first, then hands the channel to SettingsHelper with
            // the panel's host.
            case 5: {
                Channel it4 = (Channel) arg0;
                PlayerPanelDialog playerPanelDialog = (PlayerPanelDialog) this.payload;
                WatchDialog watchDialog = playerPanelDialog.dialog;
                if (watchDialog == null) {
                    watchDialog = null;
                }
                watchDialog.dismiss();
                List<AppPanel.SettingKey> menuItems = SettingsHelper.settingKeys;
                SettingsHelper.handleChannel(it4, playerPanelDialog.host);
                return UnitObject.instance;
            }
            // True when the held string equals the argument, ignoring case.
            case 6:
                return Boolean.valueOf(kotlin.text.StringsKt.equals((String) ((Holder) this.payload).value, (String) arg0, true));
            case 7:
                ((DispatchFunction2) this.payload).invoke((String) arg0);
                return UnitObject.instance;
            // Builds a new view holder around the given view.
            case 8: {
                View it5 = (View) arg0;
                ArchiveBrowser.ItemAdapter dVar = (ArchiveBrowser.ItemAdapter) this.payload;
                return new ArchiveBrowser.ItemHolder(it5);
            }
            // Formats the byte at index arg0 as two lowercase hex digits; for example 10 gives
            // "0a" and -1 gives "ff", since %x treats a Byte as unsigned.
            case 9: {
                byte[] bArr = (byte[]) this.payload;
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(bArr[((Integer) arg0).intValue()])}, 1));
            }
            // While count is positive, each string that does not start with the prefix from
            // StringDecryptor4.decode(3) uses up one count and yields true; everything else yields
            // false.
            case 10: {
                String it6 = (String) arg0;
                Counter counter = (Counter) this.payload;
                if (counter.count > 0 && !StringUtils.startsWith(it6, StringDecryptor4.decode(3), false)) {
                    counter.count--;
                    z = true;
                }
                return Boolean.valueOf(z);
            }
            // Registers the payload as a touch-mode listener on the given observer.
            case 11:
                ((ViewTreeObserver) arg0).addOnTouchModeChangeListener((ViewTreeObserver.OnTouchModeChangeListener) this.payload);
                return UnitObject.instance;
            // Opens the catalog details for the item only while the owner has a host activity;
            // otherwise it does nothing.
            case 12: {
                VodItem it7 = (VodItem) arg0;
                RecyclerOwner recyclerOwner = (RecyclerOwner) this.payload;
                List<KotlinPair<String, Integer>> sortOptions = RecyclerOwner.SORT_OPTIONS;
                FragmentActivity hostActivity = recyclerOwner.getHostActivity();
                if (hostActivity != null) {
                    DecimalFormat numberFormat = MediaDetailsMenus.ratingFormat;
                    MediaDetailsMenus.showDetails(hostActivity, it7, null, new DispatchingLambda(22, recyclerOwner), ListMode.Catalog, null, 76);
                }
                return UnitObject.instance;
            }
            // True when the item matches what the VOD player is showing: the same object, equal
            // with a non-null key, or the same title with equal season, episode number and episode
            // total; false when nothing is loaded.
            case 13: {
                VodItem it8 = (VodItem) arg0;
                MainActivity2 mainActivity2 = (MainActivity2) this.payload;
                VodPlayer.PlaybackState state = mainActivity2.vodPlayer.state;
                VodItem vodItem = (state != null ? state : null).item;
                if (vodItem != null) {
                    if (it8 != vodItem && (it8.key == null || !it8.equals(vodItem))) {
                        if (Objects2.areEqual(it8.info.title, vodItem.info.title)) {
                            if (it8.info.seasonNumber == vodItem.info.seasonNumber && it8.info.episodeNumber == vodItem.info.episodeNumber && it8.info.episodeTotal == vodItem.info.episodeTotal) {
                                z = true;
                            }
                        }
                    } else {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            }
            // Plays the item unless it matches the current media under the same rule as case 13;
            // with no current media it always plays.
            default: {
                VodItem it9 = (VodItem) arg0;
                PlayerHost.Actions playerActions = ((VodFocusOverlayHolder) this.payload).player;
                VodItem vodItem2 = playerActions.getMedia();
                if (vodItem2 != null) {
                    if (it9 != vodItem2 && (it9.key == null || !it9.equals(vodItem2))) {
                        if (Objects2.areEqual(it9.info.title, vodItem2.info.title)) {
                            if (it9.info.seasonNumber != vodItem2.info.seasonNumber || it9.info.episodeNumber != vodItem2.info.episodeNumber || it9.info.episodeTotal != vodItem2.info.episodeTotal) {
                                playerActions.playItem(it9);
                            }
                        } else {
                            playerActions.playItem(it9);
                        }
                    }
                } else {
                    playerActions.playItem(it9);
                }
                return UnitObject.instance;
            }
        }
    }
}
