package unnamed;

/**
 * A stand-in for the ad SDK's internals: the signal data that ServiceFactory8 hands to ServiceImpl.
 * It holds nothing; no signal is collected here.
 */
public final class SignalInfo {
}
