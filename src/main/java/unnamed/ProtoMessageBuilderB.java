/*
 * Builds GeneratedMessageB messages. It passes the given BuilderParent to AbstractBuilder
 * unchanged and adds nothing of its own.
 */
package unnamed;

/**
 * Builder for GeneratedMessageB.
 */
public final class ProtoMessageBuilderB extends AbstractBuilder<GeneratedMessageB, ProtoMessageBuilderB> implements MessageLiteOrBuilder {
    public ProtoMessageBuilderB(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
