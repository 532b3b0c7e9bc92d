/*
 * Value holder for a list of log requests whose equality and hash come from the list's contents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends LogRequestBatch {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final List<LogRequest> getLogRequests() {
        return logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof LogRequestBatch) {
            LogRequestBatch other = (LogRequestBatch) obj;
            return logRequests.equals(other.getLogRequests());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = logRequests.hashCode();
        // For an empty list the hash is 1 ^ 1000003 = 1000002.
        return hash ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + logRequests + "}";
    }
}
