package unnamed;

/** The bound overlay display service's remote interface, as OverlayServiceBinder keeps it once connected. */
public interface OverlayService extends android.os.IInterface {
}
