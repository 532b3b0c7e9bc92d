package unnamed;

/** The platform (android.media) router's route providers, as MediaRouteCallbackAdapter names them. */
public final class PlatformRouteProvider {
    private PlatformRouteProvider() {
    }

    /** A provider that hears a route whose presentation display changed. */
    public interface DisplayRouteProvider extends RouteSelectionListener {
    }
}
