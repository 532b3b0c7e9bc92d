package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A request to store the cast session: its completion (MultiRoleHolder completes or fails it),
 * the local queue's sequence number, the logger and the media client whose listeners are told to
 * resync when the receiver's queue is out of step (BillingEventLogger kind 3, error 2001).
 */
public final class StoreRequest {
    /** The media client whose callbacks StoreRequest tells of a queue resync. */
    public static final class MediaClient {
        public final MediaCallbacks callbacks = new MediaCallbacks();
    }

    public final TaskCompletionSource completion = new TaskCompletionSource();
    public final PrefixedLogger logger;
    public final MediaClient mediaClient;
    public int sequenceNumber;

    public StoreRequest(PrefixedLogger logger, MediaClient mediaClient, int sequenceNumber) {
        this.logger = logger;
        this.mediaClient = mediaClient;
        this.sequenceNumber = sequenceNumber;
    }
}
