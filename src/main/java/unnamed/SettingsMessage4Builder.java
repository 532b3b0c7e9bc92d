/*
 * Builds KmsEnvelopeAeadKey messages, starting from the default instance its caller hands to the
 * base holder.
 */
package unnamed;

/** The builder of KmsEnvelopeAeadKey. */
public final class SettingsMessage4Builder extends BaseHolder<KmsEnvelopeAeadKey, SettingsMessage4Builder> implements SessionProvider {
    public SettingsMessage4Builder(KmsEnvelopeAeadKey defaultInstance) {
        super(defaultInstance);
    }
}
