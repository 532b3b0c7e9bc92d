/*
 * Encoder callback that writes a TypeAdapterRegistry's client metrics as the single
 * "clientMetrics" field.
 */
package unnamed;

import java.io.IOException;

public final class ClientMetricsEncoder implements ResultSource {

    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor CLIENT_METRICS = FieldDescriptor.of("clientMetrics");

    @Override // unnamed.ResultSource
    public final void accept(Object obj, Object obj2) throws IOException {
        // The first argument must be the registry and the second the encoder context; anything
        // else fails the cast.
        TypeAdapterRegistry registry = (TypeAdapterRegistry) obj;
        ((ObjectEncoderContext) obj2).writeObject(CLIENT_METRICS, registry.getClientMetrics());
    }
}
