package unnamed;

/**
 * A channel list's click target (ActionClickListener's last kind hands it the clicked channel).
 * Nothing in the tree builds one yet: it forwards the click to onChannelClick.
 */
public final class ChannelAdapter {
    public kotlin.jvm.functions.Function1<? super Channel, ?> onChannelClick = new kotlin.jvm.functions.Function1<Channel, Object>() {
        @Override
        public Object invoke(Channel channel) {
            return UnitObject.instance;
        }
    };
}
