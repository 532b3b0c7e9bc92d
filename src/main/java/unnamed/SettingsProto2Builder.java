/*
 * Passes the given parent straight to AbstractBuilder's constructor and adds no behaviour of its
 * own.
 */
package unnamed;

/**
 * Builder for SettingsProto2.
 */
public final class SettingsProto2Builder extends AbstractBuilder<SettingsProto2, SettingsProto2Builder> implements MessageLiteOrBuilder {
    public SettingsProto2Builder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
