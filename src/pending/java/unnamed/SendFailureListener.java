package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs a cast text message that failed to send, with its request id (ServerResponse.sendText). */
public final class SendFailureListener implements OnFailureListener {
    public final CorrelationIdGenerator generator;
    public final long requestId;

    public SendFailureListener(CorrelationIdGenerator generator, long requestId) {
        this.generator = generator;
        this.requestId = requestId;
    }

    @Override
    public final void onFailure(Exception e) {
        PrefixedLogger logger = MessageClientImpl.LOGGER;
        Log.w(logger.tag, logger.formatMessage("Message send failed for request %d", new Object[]{requestId}), e);
    }
}
