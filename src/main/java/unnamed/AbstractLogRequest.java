package unnamed;

import java.util.List;

/**
 * One batch of log events as the transport backend sends it (after its LogRequest): the client (a),
 * the events (b), the log source as a number (c) or a name (d), the quality-of-service tier (e),
 * and the wall-clock (f) and uptime (g) request times. LogRequest is its value form.
 */
public abstract class AbstractLogRequest {

    public abstract ClientInfo a();

    public abstract List<LogEvent> b();

    public abstract Integer c();

    public abstract String d();

    public abstract QosTier e();

    public abstract long f();

    public abstract long g();
}
