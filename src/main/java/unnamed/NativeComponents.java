package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The listeners that a native ad request registered, one per native format: the loaded ad is
 * handed to the listener of its template; a format whose listener is unset is not delivered.
 */
public final class NativeComponents {
    public RemoteProxy appInstallListener;
    public RemoteProxy contentListener;
    /** Custom template listeners by template id. */
    public final Map<String, Object> customTemplateListeners = new HashMap<>();
    public ICallbackService unifiedListener;
    public RemoteProxy templateListener;
}
