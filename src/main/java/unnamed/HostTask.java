package unnamed;

import java.io.IOException;

import studio.daldefen.ottnavigator.integration.cast.DlnaCast;

/**
 * Looks up one renderer that the user saved (Prefs.castHosts, one a line) without waiting for it
 * to answer a search: its description is read from the saved location and the renderer joins
 * DlnaCast's devices. A location that can't be read leaves it out.
 */
public final class HostTask implements Action<UnitObject> {
    public final String host;
    public final int kind;

    public HostTask(String host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        TaskUtils.execute(() -> {
            add(host);
            return UnitObject.instance;
        });
        return UnitObject.instance;
    }

    /** Reads the renderer's description at host and adds it to DlnaCast's devices; false when none answers there. */
    public static boolean add(String host) {
        try {
            DlnaCast.Device device = DlnaCast.describe(host);
            if (device != null) {
                DlnaCast.addDevice(device);
                return true;
            }
        } catch (IOException | RuntimeException e) {
            // a renderer that does not answer is left out
        }
        return false;
    }
}
