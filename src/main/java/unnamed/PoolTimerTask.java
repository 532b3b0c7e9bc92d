package unnamed;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/** Runs a second after a pool's workers were told to stop: drops the stopped ones and ends its timer. */
public final class PoolTimerTask extends TimerTask {
    public final WorkerPool pool;
    public final TrackLabelFormatter formatter;
    public final Timer timer;

    public PoolTimerTask(WorkerPool pool, TrackLabelFormatter formatter, Timer timer) {
        this.pool = pool;
        this.formatter = formatter;
        this.timer = timer;
    }

    @Override
    public final void run() {
        Iterator<Worker> it = pool.workers.values().iterator();
        while (it.hasNext()) {
            if (it.next().stopped) {
                it.remove();
            }
        }
        timer.cancel();
    }
}
