package unnamed;

/** Stand-in for the ad SDK's internals: one reason a user may give for muting an ad, and the reason reported back. */
public final class MuteReason {
    public final String reason;
    public final String pingReason;

    public MuteReason(String reason, String pingReason) {
        this.reason = reason;
        this.pingReason = pingReason;
    }
}
