package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The application's player session state (BaseApplication.session); SwitchingSupplier kind 11 resets it. */
public final class PlayerSession implements Resettable {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    @Override
    public final void reset() {
        values.clear();
    }
}
