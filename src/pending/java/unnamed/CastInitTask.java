/*
 * Starts cast device discovery at most once, under CastController.lock, and schedules follow-up
 * work. A fresh start posts a task delayed by 30000 and one HostTask per line of the castHosts
 * preference. When discovery was just started, or force is set, casting is marked enabled and its
 * state updated; if a manager exists, refreshes are posted at delays 0, 1500 and 4000 plus an
 * action at 8000.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

import studio.daldefen.ottnavigator.integration.cast.CastController;

public final class CastInitTask implements Action {
    public final boolean force;

    public CastInitTask(boolean force) {
        this.force = force;
    }

    @Override
    public final Object invoke() {
        boolean force = this.force;
        boolean started;
        synchronized (CastController.lock) {
            // An existing manager is left running; started stays false, so only force leads on.
            if (CastController.discovery != null) {
                started = false;
            } else {
                try {
                    CastController.config = CastController.createConfig();
                    DiscoveryManager manager = CastFactory.createDiscovery();
                    BaseDiscovery.Listener listener = CastController.listener;
                    manager.listeners.add(listener);
                    manager.init();
                    manager.startScan();
                    // Stored only after init and startScan succeed; on any exception the field is
                    // null, so a later call can try again.
                    CastController.discovery = manager;
                    started = true;
                } catch (Exception e) {
                    TaskUtils.logError(e, null);
                    CastController.discovery = null;
                    started = false;
                }
            }
        }
        if (started) {
            TaskUtils.postDelayed((long) NumberUtils.multiply(30, 1000.0), new LazyValueSupplier(3));
            for (String host : StringUtils.split(Prefs.castHosts.getString(false), new char[]{'\n'}, 0, 6)) {
                TaskUtils.post(new HostTask(host, 0));
            }
        }
        if (started || force) {
            CastController.enabled = true;
            CastController.updateState();
            DiscoveryManager discovery;
            synchronized (CastController.lock) {
                // Read again under the lock, since it is null after a failed start that only force
                // carried this far.
                discovery = CastController.discovery;
            }
            if (discovery != null) {
                // refresh the discovery a few times shortly after start
                for (Iterator iterator = Arrays.asList(new Long[]{0L, 1500L, 4000L}).iterator(); iterator.hasNext();) {
                    Number number = (Number) iterator.next();
                    long delay = number.longValue();
                    TaskUtils.postDelayed(delay, new DiscoveryRefreshTask(discovery, delay));
                }
                TaskUtils.postDelayed((long) NumberUtils.multiply(8, 1000.0), new ActionTask(5));
            }
        }
        return UnitObject.instance;
    }
}
