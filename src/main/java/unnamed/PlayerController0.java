package unnamed;

/**
 * A player controller as ActionTask3 kind 4 reads it: the key of the item now selected, and the
 * channel info that PostTask shows for it once the selection stays on that key.
 */
public final class PlayerController0 {
    public String selectedKey;
    public ChannelInfo3 shownInfo;
}
