package unnamed;

/** Stand-in for the ad SDK's internals: how a string loader's call went. */
public enum ResultCode {
    SUCCESS
}
