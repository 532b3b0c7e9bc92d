/*
 * Value holder for a batch log request: two timestamps, client info, an optional numeric source
 * and a source name, the event list, and a QoS tier. equals and hashCode cover all seven fields,
 * and hashCode uses the multiply-xor scheme with 1000003.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LogRequest extends AbstractLogRequest {
    public final ClientInfo clientInfo;
    /**
     * Raw list that getLogEvents returns as the same object, so callers see this exact list.
     */
    public final ArrayList logEvents;
    public final Integer logSource;
    public final String logSourceName;
    public final QosTier qosTier;
    public final long requestTimeMs;
    public final long requestUptimeMs;

    public LogRequest() {
        super();
        throw null;
    }

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        // The tier is not a constructor argument, so every instance built by this constructor
        // starts at QosTier.DEFAULT and keeps it.
        this.qosTier = QosTier.DEFAULT;
    }

    @Override // unnamed.AbstractLogRequest
    public final ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    @Override // unnamed.AbstractLogRequest
    public final List<LogEvent> getLogEvents() {
        return this.logEvents;
    }

    @Override // unnamed.AbstractLogRequest
    public final Integer getLogSource() {
        return this.logSource;
    }

    @Override // unnamed.AbstractLogRequest
    public final String getLogSourceName() {
        return this.logSourceName;
    }

    @Override // unnamed.AbstractLogRequest
    public final QosTier getQosTier() {
        return this.qosTier;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any AbstractLogRequest can match, not only a LogRequest, because the comparison reads
        // the other side through the abstract getters.
        if (!(obj instanceof AbstractLogRequest)) {
            return false;
        }
        AbstractLogRequest other = (AbstractLogRequest) obj;
        // Both timestamps are compared as primitives first. Each nullable field after them counts
        // two nulls as equal and otherwise defers to the field's own equals.
        if (this.requestTimeMs != other.getRequestTimeMs() || this.requestUptimeMs != other.getRequestUptimeMs()) {
            return false;
        }
        ClientInfo info = this.clientInfo;
        if (info == null) {
            if (other.getClientInfo() != null) {
                return false;
            }
        } else if (!info.equals(other.getClientInfo())) {
            return false;
        }
        Integer num = this.logSource;
        if (num == null) {
            if (other.getLogSource() != null) {
                return false;
            }
        } else if (!num.equals(other.getLogSource())) {
            return false;
        }
        String str = this.logSourceName;
        if (str == null) {
            if (other.getLogSourceName() != null) {
                return false;
            }
        } else if (!str.equals(other.getLogSourceName())) {
            return false;
        }
        ArrayList list = this.logEvents;
        if (list == null) {
            if (other.getLogEvents() != null) {
                return false;
            }
        } else if (!list.equals(other.getLogEvents())) {
            return false;
        }
        QosTier tier = this.qosTier;
        return tier == null ? other.getQosTier() == null : tier.equals(other.getQosTier());
    }

    @Override // unnamed.AbstractLogRequest
    public final long getRequestTimeMs() {
        return this.requestTimeMs;
    }

    @Override // unnamed.AbstractLogRequest
    public final long getRequestUptimeMs() {
        return this.requestUptimeMs;
    }

    public final int hashCode() {
        long timeMs = this.requestTimeMs;
        long uptimeMs = this.requestUptimeMs;
        // Each long is folded to an int by xoring its high and low 32 bits, so 0x1_0000_0002 folds
        // to 3; the trailing ^ 0 leaves the value unchanged.
        int i = ((((1000003 ^ ((int) (timeMs ^ (timeMs >>> 32)))) * 1000003) ^ ((int) (uptimeMs ^ (uptimeMs >>> 32)))) * 1000003) ^ 0;
        ClientInfo info = this.clientInfo;
        // A null field contributes 0, which matches the null handling in equals and keeps equal
        // requests hashing equally.
        int hashCode = (i * 1000003) ^ (info == null ? 0 : info.hashCode());
        Integer num = this.logSource;
        int hashCode2 = (hashCode * 1000003) ^ (num == null ? 0 : num.hashCode());
        String str = this.logSourceName;
        int hashCode3 = (hashCode2 * 1000003) ^ (str == null ? 0 : str.hashCode());
        ArrayList list = this.logEvents;
        int hashCode4 = (hashCode3 * 1000003) ^ (list == null ? 0 : list.hashCode());
        QosTier tier = this.qosTier;
        return (hashCode4 * 1000003) ^ (tier != null ? tier.hashCode() : 0);
    }

    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + "" + this.qosTier + "}";
    }
}
