package unnamed;

/** Stand-in for the ad SDK's internals: what presents a rendered native ad. */
public final class AdPresenter {
}
