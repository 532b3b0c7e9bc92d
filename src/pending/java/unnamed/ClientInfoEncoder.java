package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ResultSource {
    /**
     * Shared instance; the encoder keeps no per-call state.
     */
    public static final ClientInfoEncoder instance = new ClientInfoEncoder();
    public static final zt1 clientTypeKey = zt1.a("clientType");
    public static final zt1 androidClientInfoKey = zt1.a("androidClientInfo");

    @Override
    public void encode(Object clientInfo, Object writer) throws IOException {
        // Any other argument types throw ClassCastException.
        TransportClientInfo info = (TransportClientInfo) clientInfo;
        Writer2 output = (Writer2) writer;
        // Writes clientType first, then androidClientInfo.
        output.writeObject(clientTypeKey, info.clientType());
        output.writeObject(androidClientInfoKey, info.androidClientInfo());
    }
}
