package unnamed;

import java.util.List;

/**
 * The log requests that go out together in one upload (after the transport backend's
 * BatchedLogRequest); BatchedLogRequest is its value form.
 */
public abstract class LogRequestBatch {

    public abstract List<LogRequest> getLogRequests();
}
