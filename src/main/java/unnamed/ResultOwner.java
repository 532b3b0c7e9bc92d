package unnamed;

/**
 * A stand-in for the ad SDK's internals: the owner of a tracked piece of ad work, whose notifier is
 * told the finished session's id when no event logger takes it (ResultDispatcher2). No ad is loaded.
 */
public final class ResultOwner {

    public final Notifier notifier;

    public ResultOwner(Notifier notifier) {
        this.notifier = notifier;
    }

    public interface Notifier {
        void report(String identifier);
    }
}
