/*
 * Builds EventProto messages, adding nothing to AbstractBuilder beyond passing its starting
 * instance up.
 */
package unnamed;

/**
 * Builder for EventProto.
 */
public final class EventProtoBuilder extends AbstractBuilder<EventProto, EventProtoBuilder> implements MessageLiteOrBuilder {
    public EventProtoBuilder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
