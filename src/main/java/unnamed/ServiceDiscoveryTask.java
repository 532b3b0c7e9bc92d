/*
 * Runs one of two background actions, chosen by kind. Kind 0 looks for servers on the network: it
 * holds a Wi-Fi multicast lock, lets a DeferredTask2 thread and ServerDiscovery fill one
 * name-to-URL map side by side, resolves only the names the thread missed, and then posts a
 * NetMediaDialogTask with the sorted servers to the main thread. Any other kind makes a profile
 * with a random id and icon and shows its actions. Both kinds return UnitObject.instance, and any
 * throwable, checked ones included, is rethrown unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceDiscoveryTask implements Action {
    public final int kind;
    public final Activity activity;
    public final Action callback;

    public ServiceDiscoveryTask(int kind, Action callback, Activity activity) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    Activity act = this.activity;
                    Action cb = this.callback;
                    Context ctx = act.getApplicationContext();
                    LinkedHashMap servers = new LinkedHashMap();
                    WifiManager.MulticastLock lock = null;
                    try {
                        // A failure to get the Wi-Fi service or the lock is ignored, so discovery
                        // still runs, just without the lock.
                        Object wifiService = ctx.getApplicationContext().getSystemService("wifi");
                        WifiManager wm = (wifiService instanceof WifiManager) ? (WifiManager) wifiService : null;
                        if (wm != null) {
                            WifiManager.MulticastLock ml = wm.createMulticastLock("");
                            if (ml != null) {
                                // The lock is not reference-counted, so the single release in
                                // finally frees it.
                                ml.setReferenceCounted(false);
                                ml.acquire();
                                lock = ml;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    try {
                        // The second thread is given the same map, so every access to the map
                        // below locks on it.
                        DeferredTask2 task = new DeferredTask2(ctx, 2, servers);
                        Thread thread = new Thread(task);
                        thread.start();
                        // discoverNames runs on this thread while the other thread is working.
                        List discovered = ServerDiscovery.discoverNames();
                        // This waits at most 6 seconds, and the thread may still be writing
                        // afterwards, which is why the later reads also lock.
                        thread.join(6000);
                        List newOnes;
                        // Only names the thread has not already stored are resolved; for example,
                        // if it found A and discovery lists A and B, only B gets resolved.
                        synchronized (servers) {
                            Iterable src = discovered;
                            newOnes = new ArrayList();
                            for (Object obj : src) {
                                String name = (String) obj;
                                if (!servers.containsKey(name)) {
                                    newOnes.add(obj);
                                }
                            }
                        }
                        Map fetched = ServerDiscovery.resolveAll(newOnes);
                        Iterator iterator = fetched.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            String name = (String) entry.getKey();
                            String url = (String) entry.getValue();
                            synchronized (servers) {
                                // With putIfAbsent, an entry the other thread stored first wins
                                // over the resolved URL.
                                servers.putIfAbsent(name, url);
                                UnitObject unused = UnitObject.instance;
                            }
                        }
                    } finally {
                        // The lock is released even when discovery throws.
                        if (lock != null) {
                            try {
                                lock.release();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    ArrayList entries;
                    // The map is copied into Server entries under the lock before sorting, so the
                    // thread cannot change it mid-copy.
                    synchronized (servers) {
                        int size = servers.size();
                        entries = new ArrayList(size);
                        Iterator iterator = servers.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            String url = (String) entry.getValue();
                            String name = (String) entry.getKey();
                            entries.add(new ServerDiscovery.Server(url, name));
                        }
                    }
                    List sorted = ListUtils.sortedWith(entries, new SortComparator(3));
                    SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    // delayed is -1, so the task is posted at once rather than delayed.
                    long delayed = Integer.valueOf(-1).longValue();
                    WeakReference actRef = new WeakReference(act);
                    NetMediaDialogTask qf = new NetMediaDialogTask(actRef, sorted, act, cb);
                    if (delayed <= 0L) {
                        TaskUtils.mainHandler.getValue().post(qf);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(qf, delayed);
                    }
                    return UnitObject.instance;
                }
                default: {
                    Activity act = this.activity;
                    Action cb = this.callback;
                    RandomSource.Default random = RandomSource.DEFAULT;
                    int id = random.nextInt(1, 10000);
                    // This picks a random key of the icon map; Kotlin's random throws
                    // NoSuchElementException when the map is empty.
                    String icon = (String) kotlin.collections.CollectionsKt.random((Collection) ((Map) ProfileManager.iconMap.getValue()).keySet(), random);
                    Profile profile = new Profile(icon, id, 28, false);
                    CopyOnWriteArrayList profiles = ProfileManager.profiles;
                    ProfileManager.removeProfile(profile);
                    ProfileManager.showProfileActions(cb, profile, act);
                    return UnitObject.instance;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged, so an InterruptedException from join stays itself
            // rather than being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (from Thread.join) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
