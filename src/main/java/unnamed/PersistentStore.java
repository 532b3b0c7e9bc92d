package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the ping parameter maps not yet acknowledged and sends them through its sender;
 * DispatchRunnable9 kind 8 adds the "init_finished" ping once (initReported).
 */
public final class PersistentStore {
    public interface ParamSender {
        void send(Map params, boolean retry);
    }

    public final ArrayList pending = new ArrayList();
    public final Map<String, String> base;
    public final ParamSender sender;
    public boolean initReported;

    public PersistentStore(Map<String, String> base, ParamSender sender) {
        this.base = base;
        this.sender = sender;
    }

    /** A fresh copy of the parameters every ping carries. */
    public final HashMap baseParams() {
        return new HashMap(base);
    }
}
