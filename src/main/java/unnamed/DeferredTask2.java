/*
 * Runs one of several deferred jobs when run() is called, chosen by id, with first and second as
 * that job's two inputs. The jobs are: applying a ChannelStoreUpdater update, scrolling a
 * VodLibraryFragment's tab strip so the focused tab shows, discovering SMB services on the local
 * network and merging the resolved String pairs into a shared map, or forwarding to AppLovin
 * handlers. Each case casts first and second to its own types. Any Throwable, checked or not,
 * leaves run() as it was thrown, through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.view.View;
import android.widget.TextView;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class DeferredTask2 implements Runnable {
    /**
     * Selects the job in run(): 0 to 3 pick the numbered cases and any other value falls to the
     * default. first and second must have the types that job casts them to, or run() throws
     * ClassCastException.
     */
    public final int id;
    public final Object first;
    public final Object second;

    public DeferredTask2(Object first, int id, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        try {
            switch (this.id) {
                case 0: {
                    // Hands the update's two parts to the updater on whatever thread runs this
                    // task.
                    ChannelStoreUpdater.Update update = (ChannelStoreUpdater.Update) this.first;
                    ((ChannelStoreUpdater) this.second).apply(update.first, update.second);
                    return;
                }
                case 1: {
                    VodLibraryFragment fragment = (VodLibraryFragment) this.first;
                    View view = (TextView) this.second;
                    // A fragment that is not added or has no root view is left alone, so nothing
                    // is measured or scrolled.
                    if (fragment.isAdded() && fragment.rootView != null) {
                        int padding;
                        // Keep 4dp around the focused tab in the compact layout and 16dp otherwise.
                        if (Objects2.areEqual(fragment.compactLayout, Boolean.TRUE)) {
                            UiUtils.INSTANCE.getClass();
                            padding = 4;
                        } else {
                            UiUtils.INSTANCE.getClass();
                            padding = 16;
                        }
                        int paddingPx = UiUtils.dpToPx(padding);
                        // currentLeft and visibleRight are the focused tab's edges widened by the
                        // padding; currentLeft then becomes the proposed scroll offset.
                        int currentLeft = view.getLeft() - paddingPx;
                        int visibleRight = view.getRight() + paddingPx;
                        int visibleWidth = fragment.tabScroll.getWidth();
                        // keep the focused tab inside the visible part of the strip
                        if (currentLeft < fragment.tabScroll.getScrollX()) {
                            if (currentLeft < 0) {
                                currentLeft = 0;
                            }
                        } else if (visibleRight > fragment.tabScroll.getScrollX() + visibleWidth) {
                            currentLeft = visibleRight - visibleWidth;
                        } else {
                            currentLeft = fragment.tabScroll.getScrollX();
                        }
                        // Finds the first tab, in tabViews iteration order, whose right edge lies
                        // past the right edge of the proposed view; next stays null when every tab
                        // fits.
                        Iterator it = fragment.tabViews.values().iterator();
                        Object next;
                        do {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                        } while (((TextView) next).getRight() <= currentLeft + visibleWidth);
                        // let the first partly hidden tab peek out if the focused tab stays visible
                        View textView = (TextView) next;
                        if (textView != null) {
                            int shown = currentLeft + visibleWidth - textView.getLeft();
                            UiUtils.INSTANCE.getClass();
                            // If less than 34dp of that tab would show, the offset is moved so
                            // that exactly 34dp of it shows.
                            if (shown < UiUtils.dpToPx(34)) {
                                int left = textView.getLeft();
                                int shifted = UiUtils.dpToPx(34) + left - visibleWidth;
                                // The peek is kept only while the focused tab's left edge stays at
                                // least 2dp inside the view; otherwise the earlier offset stands.
                                if (shifted <= view.getLeft() - UiUtils.dpToPx(2)) {
                                    currentLeft = shifted;
                                }
                            }
                        }
                        // Clamps to the scrollable range; a container no wider than the strip
                        // gives the range 0 to 0. scrollTo is called only when the offset actually
                        // changes.
                        int c0 = kotlin.ranges.RangesKt.coerceIn(currentLeft, 0, Math.max(0, fragment.tabContainer.getWidth() - visibleWidth));
                        if (c0 != fragment.tabScroll.getScrollX()) {
                            fragment.tabScroll.scrollTo(c0, 0);
                        }
                        return;
                    }
                    return;
                }
                case 2: {
                    Context context = (Context) this.first;
                    Map map = (LinkedHashMap) this.second;
                    NsdManager nsdManager = null;
                    // "servicediscovery" is Context.NSD_SERVICE. Without an NsdManager the result
                    // is the empty map.
                    Object systemService = context.getSystemService("servicediscovery");
                    // A system service that is not an NsdManager is treated like a missing one.
                    if (systemService instanceof NsdManager) {
                        nsdManager = (NsdManager) systemService;
                    }
                    Map found;
                    discovery: {
                        if (nsdManager == null) {
                            found = kotlin.collections.MapsKt.emptyMap();
                        } else {
                            ArrayList<NsdServiceInfo> arrayList = new ArrayList<>();
                            // The loop below reads arrayList by index under its monitor, so
                            // entries that appear during the wait are taken up one by one in list
                            // order.
                            ServiceDiscoveryListener listener = new ServiceDiscoveryListener(arrayList);
                            try {
                                // Protocol 1 is DNS-SD. If discovery fails to start, the result is
                                // the empty map and nothing is resolved.
                                nsdManager.discoverServices("_smb._tcp", 1, listener);
                            } catch (Exception e) {
                                SynchronizedLazy logger = Log2.lazyInstance;
                                found = kotlin.collections.MapsKt.emptyMap();
                                break discovery;
                            }
                            LinkedHashMap resolved = new LinkedHashMap<>();
                            // The wait is about 4000 ms from here. The deadline is checked only
                            // between steps, so a resolve that starts just before it can add up to
                            // 1500 ms more.
                            long deadline = System.currentTimeMillis() + 4000L;
                            int index = 0;
                            try {
                                // resolve services one by one as the discovery listener reports them
                                while (System.currentTimeMillis() < deadline) {
                                    NsdServiceInfo info;
                                    synchronized (arrayList) {
                                        info = kotlin.collections.CollectionsKt.getOrNull(arrayList, index);
                                    }
                                    if (info == null) {
                                        // Nothing new yet, so it polls again after 100 ms. An
                                        // interrupt during this sleep is not caught in the loop:
                                        // discovery is stopped in finally and the exception leaves
                                        // run() through sneakyThrow.
                                        Thread.sleep(100L);
                                        continue;
                                    }
                                    index++;
                                    CountDownLatch latch = new CountDownLatch(1);
                                    try {
                                        nsdManager.resolveService(info, new ServiceResolveListener(latch, resolved));
                                        // Each resolve gets at most 1500 ms. A timeout or an
                                        // exception, including an interrupted await, is swallowed,
                                        // and the next service is tried.
                                        latch.await(1500L, TimeUnit.MILLISECONDS);
                                    } catch (Exception e) {
                                        SynchronizedLazy logger = Log2.lazyInstance;
                                    }
                                }
                            } finally {
                                // Discovery is stopped however the loop ends, including by an
                                // exception.
                                try {
                                    nsdManager.stopServiceDiscovery(listener);
                                } catch (Exception e) {
                                    // discovery may already be stopped
                                }
                            }
                            // The copy is taken under the monitor of resolved, the same object
                            // passed to every ServiceResolveListener.
                            synchronized (resolved) {
                                found = new LinkedHashMap<>(resolved);
                            }
                        }
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) found.entrySet()) {
                        String str = (String) entry.getKey();
                        String str2 = (String) entry.getValue();
                        // putIfAbsent keeps a key already in the shared map, so a value stored
                        // earlier wins over one found now; the map's monitor guards each insert.
                        synchronized (map) {
                            map.putIfAbsent(str, str2);
                            KotlinUnit unit = KotlinUnit.INSTANCE;
                        }
                    }
                    return;
                }
                case 3:
                    // Case 3 and the default only forward first and second to the library's static
                    // methods.
                    com.applovin.impl.x2.e((AppLovinNativeAdLoadListener) this.first, (AppLovinError) this.second);
                    return;
                default:
                    com.applovin.impl.y1.d((com.applovin.impl.adview.g) this.first, (Runnable) this.second);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrows checked exceptions such as InterruptedException unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call, and the cast is erased, so any Throwable is
     * thrown as it is without a throws clause. The RuntimeException return type exists only so
     * that callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
