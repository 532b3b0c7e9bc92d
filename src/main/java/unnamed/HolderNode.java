package unnamed;

/**
 * One value of a ChannelWrapper's toString chain (kind 2): the callers add a node after the
 * wrapper's tail and set its value; toString prints the values in order.
 */
public final class HolderNode {
    public Object value;
    public HolderNode next;
}
