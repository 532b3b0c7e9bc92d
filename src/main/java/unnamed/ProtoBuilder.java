/*
 * Builder for ChannelInfo messages, started from the default instance or attached to a
 * BuilderParent.
 */
package unnamed;

public final class ProtoBuilder extends AbstractBuilder<ChannelInfo, ProtoBuilder> implements MessageLiteOrBuilder {
    
    public ProtoBuilder() {
        super(ChannelInfo.getDefaultInstance());
    }
    
    public ProtoBuilder(BuilderParent parent) {
        super(parent);
    }
}
