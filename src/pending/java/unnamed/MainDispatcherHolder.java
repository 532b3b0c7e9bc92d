/*
 * Chooses the main dispatcher once, at class load. When the system property
 * kotlinx.coroutines.main.delay parses as true (case-insensitive), MainDispatchers.instance is
 * used if it is a MainDispatcher. Every other case uses DispatcherHolder.MainDispatcher.
 */
package unnamed;

public final class MainDispatcherHolder {
    public static final MainDispatcher mainDispatcher;
    static {
        String value;
        int info = SystemInfo.value;
        try {
            value = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            value = null;
        }
        if (value != null ? Boolean.parseBoolean(value) : false) {
            BaseDispatcher defaultDispatcher = SettingsDefaults.defaultStyle;
            MainDispatcherBase candidateR = MainDispatchers.instance;
            mainDispatcher = (MainDispatcher) (!(candidateR instanceof MainDispatcher) ? DispatcherHolder.MainDispatcher : candidateR);
        } else {
            mainDispatcher = DispatcherHolder.MainDispatcher;
        }
    }
}
