package unnamed;

/**
 * Builder for EventProto.
 */
public final class EventProtoBuilder extends AbstractBuilder<EventProto, EventProtoBuilder> implements MessageLite2 {
    public EventProtoBuilder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
