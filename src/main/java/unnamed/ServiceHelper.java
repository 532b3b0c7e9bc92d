package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's internals: keeps the last error and the last result that each client
 * of a service request was handed.
 */
public class ServiceHelper {
    public final Map<String, String> errors = new HashMap<>();
    public final Map<String, ResultEnvelope> results = new HashMap<>();
    public final Map<String, String> packages = new HashMap<>();

    public static String extractError(ResponseInfoRecord errorInfo) {
        return errorInfo == null ? null : errorInfo.toString();
    }

    public synchronized void reportError(String error, String clientName) {
        errors.put(clientName, error);
    }

    public synchronized void reportResult(String packageName, ResultEnvelope envelope, String clientName) {
        packages.put(clientName, packageName);
        results.put(clientName, envelope);
    }
}
