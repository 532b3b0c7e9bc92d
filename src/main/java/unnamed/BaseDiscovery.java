package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.integration.cast.DlnaCast;

/**
 * A search for renderers on the network: its listeners hear the whole list each time it changes.
 */
public abstract class BaseDiscovery {
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onDevicesChanged(List<DlnaCast.Device> devices);
    }

    public abstract void init();

    public abstract void startScan();
}
