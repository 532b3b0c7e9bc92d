package unnamed;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One source of a load (a playlist provider, an EPG source, a local share) as the load dialog
 * lists it: its name and group, where it stands (queued, running, done), what it counted and,
 * once done, the problem it ended with. Items are compared by identity, so the dialog keeps one
 * row per item while the item's state changes.
 */
public class LoadItem {

    /** The dialog's sections; it shows one header per group, in this order. */
    public enum LoadGroup {
        BUILTIN,
        PROVIDER,
        USER,
        LOCAL
    }

    public enum ItemStatus {
        QUEUED,
        RUNNING,
        DONE
    }

    /** Bit of the defaults mask: the name is left out (null). */
    public static final int DEFAULT_NAME = 1;

    public final String name;
    public final LoadGroup group;
    public volatile ItemStatus status = ItemStatus.QUEUED;
    public volatile LoadProblem problem;
    public volatile String problemDetail;
    public volatile Throwable error;
    /** Records (channels, programmes) handled so far; shown while the item runs. */
    public final AtomicInteger progress = new AtomicInteger();
    /** Records the item gave in the end. */
    public final AtomicInteger count = new AtomicInteger();
    /** The address a provider's list was loaded from, set when its load failed or gave nothing (ProviderRefresher); the dialog names it. */
    public volatile String sourceTitle;
    public volatile long startTime;
    public volatile long endTime;

    public LoadItem(String name, LoadGroup group, int defaultsMask) {
        this.name = (defaultsMask & DEFAULT_NAME) != 0 ? null : name;
        this.group = group;
    }

    private static long now() {
        return System.currentTimeMillis() + TaskUtils.retryDelay;
    }

    /** Starts (or restarts) the item: it runs from now, with nothing counted and no problem. */
    public final void reset() {
        problem = null;
        problemDetail = null;
        error = null;
        progress.set(0);
        count.set(0);
        startTime = now();
        endTime = 0L;
        status = ItemStatus.RUNNING;
    }

    /** Ends the item with the given problem, or as a success when it is null. */
    public final void complete(LoadProblem result) {
        problem = result;
        if (startTime == 0L) {
            startTime = now();
        }
        endTime = now();
        status = ItemStatus.DONE;
    }

    public static void complete$default(LoadItem item, LoadProblem result, int defaultsMask) {
        item.complete((defaultsMask & 1) != 0 ? null : result);
    }

    /** Ends the item with the failure: network failures are UNREACHABLE, anything else ERROR. */
    public final void fail(Throwable e) {
        error = e;
        problemDetail = String.valueOf(e);
        boolean network = e instanceof UnknownHostException || e instanceof ConnectException
                || e instanceof NoRouteToHostException || e instanceof SocketTimeoutException;
        complete(network ? LoadProblem.UNREACHABLE : LoadProblem.ERROR);
    }

    /**
     * Where the fix for the item's problem lies, or null when it has none that needs fixing:
     * a fetch that could not reach the host is the network's, a refused or failed answer is the
     * provider's, and data that lacked what was asked for is the user's setup.
     */
    public final SourceKind getSource() {
        LoadProblem p = problem;
        if (p == null || p == LoadProblem.NO_CHANNELS || p == LoadProblem.FROM_CACHE) {
            return null;
        }
        switch (p) {
            case UNREACHABLE:
                return SourceKind.NETWORK;
            case HTTP:
            case ERROR:
            case NO_LOGIN:
            case PROFILE_DENIED:
            case UNAVAILABLE:
                return SourceKind.PROVIDER;
            default:
                return SourceKind.USER;
        }
    }

    public final SourceKind payload() {
        return getSource();
    }

    @Override
    public String toString() {
        return (name != null ? name : group.name()) + " " + status + (problem != null ? " " + problem : "");
    }
}
