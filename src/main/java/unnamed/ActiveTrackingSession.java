package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.UUID;

/**
 * A monitored piece of ad work (SharedUtils.createTrackerByVersion gives one when its version's
 * monitoring flag is on). It keeps what the callers set and hands it on as its identifier, which
 * the callers publish or report; there is no monitoring server here, so nothing else is sent.
 */
public final class ActiveTrackingSession implements TrackingSession {
    public final String packageName;
    public final int version;
    public final String sessionId = UUID.randomUUID().toString();
    public long startedAt;
    public long endedAt;
    public int sequence;
    public int requesterType;
    public String adUnit = "";
    public boolean active;
    public boolean running;
    public boolean success;
    public String error = "";

    public ActiveTrackingSession(Context context, int version) {
        this.packageName = context != null ? context.getPackageName() : "";
        this.version = version;
    }

    /** Marks the start of the work. */
    public void start() {
        this.startedAt = SystemClock.elapsedRealtime();
        this.running = true;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setRequesterType(int requesterType) {
        this.requesterType = requesterType;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public void begin() {
        start();
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setRunning(boolean running) {
        this.running = running;
        if (!running) {
            this.endedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void setSuccess(boolean success) {
        this.success = success;
        setRunning(false);
    }

    @Override
    public void recordError(Throwable error) {
        this.error = error == null ? "" : error.getClass().getName();
    }

    @Override
    public String getSessionId() {
        return this.sessionId;
    }

    /** The session's record: version, sequence, requester type, ad unit, outcome, error, duration. */
    @Override
    public String getIdentifier() {
        long duration = this.endedAt >= this.startedAt ? this.endedAt - this.startedAt : 0;
        return this.packageName + "|v" + this.version + "|s" + this.sequence + "|r" + this.requesterType
                + "|" + this.adUnit + "|" + (this.success ? "ok" : "fail") + "|" + this.error + "|" + duration;
    }
}
