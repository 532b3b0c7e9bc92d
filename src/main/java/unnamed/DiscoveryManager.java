package unnamed;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.integration.cast.DlnaCast;

/**
 * The renderer discovery that CastInitTask starts once: an SSDP search through DlnaCast, whose
 * device list each listener hears on every change. On a network without renderers it finds none.
 */
public final class DiscoveryManager extends BaseDiscovery {
    private final Action<UnitObject> relay = () -> {
        ArrayList<DlnaCast.Device> devices = new ArrayList<>(DlnaCast.devices);
        for (Listener listener : listeners) {
            listener.onDevicesChanged(devices);
        }
        return UnitObject.instance;
    };

    /** Starts hearing DlnaCast's device list. */
    @Override
    public void init() {
        DlnaCast.listeners.addIfAbsent(relay);
    }

    /** Sends a search unless one runs. */
    @Override
    public void startScan() {
        DlnaCast.startSearch(true);
    }
}
