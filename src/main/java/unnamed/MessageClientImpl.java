package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the cast SDK's message channel (the MessageClient a connected CorrelationIdGenerator
 * holds): doWrite takes a call and answers a finished task; no cast device stands behind it, so the
 * message goes nowhere.
 */
public final class MessageClientImpl implements MessageClient {
    public static final PrefixedLogger LOGGER = new PrefixedLogger("MessageClientImpl");

    public final Task<Void> doWrite(int kind, RemoteTaskCall call) {
        return Tasks.forResult(null);
    }
}
