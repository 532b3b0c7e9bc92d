/*
 * A builder with no members of its own; it passes its parent to AbstractBuilder.
 */
package unnamed;

public final class SessionWrapper extends AbstractBuilder implements MessageLiteOrBuilder {
    public SessionWrapper(BuilderParent builderParent) {
        super(builderParent);
    }
}
