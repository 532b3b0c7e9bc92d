/*
 * Contract for an analytics back end: free-text info, named events and exceptions with string
 * parameters, binding to the Application, and an on/off switch.
 */
package unnamed;

import java.util.Map;

import android.app.Application;

public interface AnalyticsTracker {

    void logInfo(String s);

    void logEvent(String name, Map<String, String> params);

    void logException(Throwable throwable, Map<String, String> params);

    void attachTo(Application app);

    void setEnabled(boolean enabled);
}
