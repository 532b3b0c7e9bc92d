package unnamed;

import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Limits the requests sent to one host: a token bucket that refills over time, a pause that a
 * retryable answer sets, and a queue of keyed jobs that run one by one as tokens allow. A key
 * already waiting in the queue is not queued twice.
 */
public final class ChannelSession {
    /** Most tokens a session can hold; a fresh session starts full. */
    public static final double MAX_TOKENS = 10.0;
    /** Tokens won back per millisecond: one a second. */
    public static final double REFILL_PER_MS = 0.001;

    /** Set while a queued job runs: the request it makes already spent its token. */
    public static final ThreadLocal<Boolean> inRetry = new ThreadLocal<>();

    /** One thread that runs the queued jobs of all sessions and the delayed tasks of the app. */
    public static final SynchronizedLazyImpl<ScheduledExecutorService> scheduler = new SynchronizedLazyImpl<>(new Action<ScheduledExecutorService>() {
        @Override
        public ScheduledExecutorService invoke() {
            return Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "channel-session");
                thread.setDaemon(true);
                return thread;
            });
        }
    });

    /** The sessions made so far, by name. */
    public static final SynchronizedLazyImpl<Map<String, ChannelSession>> state = new SynchronizedLazyImpl<>(new Action<Map<String, ChannelSession>>() {
        @Override
        public Map<String, ChannelSession> invoke() {
            return new ConcurrentHashMap<>();
        }
    });

    public final String name;
    public final Object lock = new Object();
    public double tokens = MAX_TOKENS;
    public long lastUpdate = System.currentTimeMillis();
    public long pausedUntil;
    public boolean scheduled;
    public final LinkedHashMap<String, Job> queue = new LinkedHashMap<>();

    public static final class Job {
        /** Asked right before the job runs; FALSE drops it. */
        public final Action condition;
        /** Runs when the job is dropped; may be null. */
        public final Action onSkipped;
        public final Action task;

        public Job(Action condition, Action onSkipped, Action task) {
            this.condition = condition;
            this.onSkipped = onSkipped;
            this.task = task;
        }
    }

    public ChannelSession(String name) {
        this.name = name;
        state.getValue().put(name, this);
    }

    /** Refills the tokens for the time passed since the last update. Call under lock. */
    public final void update() {
        long now = System.currentTimeMillis();
        long elapsed = now - this.lastUpdate;
        if (elapsed > 0) {
            this.tokens = Math.min(MAX_TOKENS, this.tokens + elapsed * REFILL_PER_MS);
        }
        this.lastUpdate = now;
    }

    /** Whether the session holds requests back now: paused, or out of tokens. */
    public final boolean isActive() {
        synchronized (this.lock) {
            update();
            return System.currentTimeMillis() < this.pausedUntil || this.tokens < 1.0;
        }
    }

    /** Holds all jobs back for the given time; a longer running pause is kept. */
    public final void pauseFor(long millis) {
        synchronized (this.lock) {
            this.pausedUntil = Math.max(this.pausedUntil, System.currentTimeMillis() + millis);
        }
    }

    /**
     * Queues a job under key; a key already waiting keeps its first job. The job runs on the
     * scheduler once the session is not paused and has a token.
     */
    public final void enqueue(String key, Action condition, Action onSkipped, Action task) {
        synchronized (this.lock) {
            if (this.queue.containsKey(key)) {
                return;
            }
            this.queue.put(key, new Job(condition, onSkipped, task));
        }
        schedule(0L);
    }

    /** Starts the drain after delay unless one is already on the way. */
    public final void schedule(long delay) {
        synchronized (this.lock) {
            if (this.scheduled) {
                return;
            }
            this.scheduled = true;
        }
        scheduler.getValue().schedule(this::drain, Math.max(0L, delay), TimeUnit.MILLISECONDS);
    }

    /** Runs the queued jobs that the tokens allow, then schedules itself for the rest. */
    public final void drain() {
        while (true) {
            Job job;
            long wait;
            synchronized (this.lock) {
                this.scheduled = false;
                if (this.queue.isEmpty()) {
                    return;
                }
                update();
                long now = System.currentTimeMillis();
                if (now < this.pausedUntil) {
                    wait = this.pausedUntil - now;
                } else if (this.tokens < 1.0) {
                    wait = (long) Math.ceil((1.0 - this.tokens) / REFILL_PER_MS);
                } else {
                    wait = -1L;
                }
                if (wait >= 0L) {
                    job = null;
                } else {
                    Iterator<Map.Entry<String, Job>> it = this.queue.entrySet().iterator();
                    job = it.next().getValue();
                    it.remove();
                    this.tokens -= 1.0;
                }
            }
            if (job == null) {
                schedule(wait);
                return;
            }
            run(job);
        }
    }

    private static void run(Job job) {
        Boolean old = inRetry.get();
        inRetry.set(Boolean.TRUE);
        try {
            if (job.condition == null || Boolean.TRUE.equals(job.condition.invoke())) {
                job.task.invoke();
            } else if (job.onSkipped != null) {
                job.onSkipped.invoke();
            }
        } catch (Exception ex) {
            TaskUtils.logError(ex, null);
        } finally {
            inRetry.set(old);
        }
    }

    @Override
    public String toString() {
        return "ChannelSession(" + this.name + ")";
    }
}
