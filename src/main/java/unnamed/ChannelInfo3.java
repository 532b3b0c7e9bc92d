package unnamed;

/** The channel info that ActionTask3 kind 4 hands to PostTask for a selected key; its callers read no member. */
public final class ChannelInfo3 {
}
