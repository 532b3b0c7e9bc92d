package unnamed;

/**
 * Builder shared by ProtoListMessage and SchemaMessage: each hands in its own default instance.
 */
public final class Builder extends AbstractBuilder implements MessageLiteOrBuilder {
    public Builder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
