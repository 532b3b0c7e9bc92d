package unnamed;

/** A stand-in for the ad SDK's internals: the service AppConfig2 is built with. */
public final class AuthService {
}
