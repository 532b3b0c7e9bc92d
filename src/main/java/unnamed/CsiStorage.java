package unnamed;

/**
 * CSI report storage mode, read by SharedUtils before it names the report file
 * "sdk_csi_data.txt" on external storage (0 unless set).
 */
public final class CsiStorage {
    public static int mode;

    private CsiStorage() {
    }
}
