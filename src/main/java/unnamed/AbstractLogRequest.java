package unnamed;

import java.util.List;

/**
 * One batch of log events as the transport backend sends it (after its LogRequest): the client,
 * the events, the log source as a number or a name, the quality-of-service tier,
 * and the wall-clock and uptime request times. LogRequest is its value form.
 */
public abstract class AbstractLogRequest {

    public abstract ClientInfo getClientInfo();

    public abstract List<LogEvent> getLogEvents();

    public abstract Integer getLogSource();

    public abstract String getLogSourceName();

    public abstract QosTier getQosTier();

    public abstract long getRequestTimeMs();

    public abstract long getRequestUptimeMs();
}
