package unnamed;

/** Keeps the cellular network type that the telephony callbacks report. */
public class CellularMonitor {
    public int networkType;

    public static void updateNetworkType(CellularMonitor monitor, int networkType) {
        monitor.networkType = networkType;
    }
}
