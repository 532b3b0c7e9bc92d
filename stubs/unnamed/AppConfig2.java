package unnamed;

/** A stand-in for the ad SDK's internals: holds the service config and service it is given. */
public final class AppConfig2 {
    public final ServiceConfig config;
    public final AuthService authService;

    public AppConfig2(ServiceConfig config, AuthService authService) {
        this.config = config;
        this.authService = authService;
    }
}
