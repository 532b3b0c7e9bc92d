/*
 * Encoder that writes a client-info value's client type and its Android client info, in that
 * order, under the field names clientType and androidClientInfo onto an ObjectEncoderContext; one
 * shared instance is exposed.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ResultSource {
    public static final ClientInfoEncoder instance = new ClientInfoEncoder();
    public static final FieldDescriptor clientTypeKey = FieldDescriptor.of("clientType");
    public static final FieldDescriptor androidClientInfoKey = FieldDescriptor.of("androidClientInfo");

    @Override
    public void accept(Object clientInfo, Object writer) throws IOException {
        // Both casts throw ClassCastException if the caller passes other types.
        AbstractClientInfo info = (AbstractClientInfo) clientInfo;
        ObjectEncoderContext output = (ObjectEncoderContext) writer;
        output.writeObject(clientTypeKey, info.clientType());
        output.writeObject(androidClientInfoKey, info.androidClientInfo());
    }
}
