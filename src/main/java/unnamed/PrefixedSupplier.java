package unnamed;

/* Mode 0 returns the prefix; any other mode wraps a session named "xc-" plus the prefix. */
public final class PrefixedSupplier implements Action {

    public final int mode;
    public final String prefix;

    public PrefixedSupplier(String prefix, int mode) {
        this.mode = mode;
        this.prefix = prefix;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return prefix;
            default:
                // A new session is built on every call. For example, prefix "a" gives "xc-a", and
                // a null prefix throws NullPointerException.
                return new HttpRetryPolicy.HostState(new ChannelSession("xc-".concat(prefix)));
        }
    }
}
