/*
 * Receives discovery datagrams through a socket listener and parses each one as an HTTP-style
 * message. A packet carrying a particular vendor header is marked handled and is not passed on.
 * Any other packet is dispatched to onMessage only if Validator accepts it for its sender address.
 * The handler is created and installed in the constructor; onMessage is read when each packet
 * arrives, so it can be set at any time afterwards.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;

public final class TelepathyClient {
    public final LogSink logger;
    public final SsdpSocketListener socketHandler;
    public CallbackAction onMessage;

    public TelepathyClient(java.util.concurrent.Executor executor, AddressFamily discoveryConfig, NetworkInterface networkInterface) {
        // Created before the handler exists; the handler is attached on the last line of the
        // constructor.
        this.socketHandler = new SsdpSocketListener(executor, discoveryConfig, networkInterface, 0);
        this.logger = LogSink.instance;
        // Three-argument callback invoked by the listener with the sender, the receive buffer and
        // the number of valid bytes.
        final class PacketHandler extends Lambda
                implements TripleHandler {
            public PacketHandler() {
                super(3);
            }

            @Override
            public final Object invoke(Object object, Object object2, Object object3) {
                InetAddress sender = (InetAddress) object;
                byte[] data = (byte[]) object2;
                int n = ((Number) object3).intValue();
                TelepathyClient client = TelepathyClient.this;
                try {
                    // The listener's local address is attached to the parsed response.
                    InetAddress inetAddress = client.socketHandler.localAddress.getAddress();
                    HttpClient.HttpRequest.Builder builder = new HttpClient.HttpRequest.Builder(0);
                    HttpClient.HttpMessage parser = new HttpClient.HttpMessage(builder, null);
                    HttpClient.HttpRequest request = new HttpClient.HttpRequest(builder, parser);
                    boolean handled = false;
                    // Reads only the first n bytes, because the buffer may be larger than the
                    // packet.
                    ByteArrayInputStream stream = new ByteArrayInputStream(data, 0, n);
                    parser.readFrom(stream);
                    DiscoveryPacket message = new DiscoveryPacket(request, new SsdpDiscoveryResponse(request, inetAddress));
                    client.logger.getClass();
                    // Packets carrying this header are marked handled, which keeps them from
                    // reaching the listener.
                    if (message.response.message.header("X-TelepathyAddress.sony.com") != null) {
                        Arrays.copyOf(new Object[0], 0);
                        handled = true;
                    }
                    // Answers whose location is not on their sender are dropped.
                    if (!handled && Validator.isValid(message, sender)) {
                        // Read into a local so that a concurrent reset to null between the check
                        // and the call cannot cause a NullPointerException.
                        CallbackAction listener = client.onMessage;
                        if (listener != null) {
                            listener.invoke(message);
                        }
                    }
                } catch (IOException e) {
                    // packets that fail to parse are ignored
                }
                return UnitObject.instance;
            }
        }

        this.socketHandler.handler = new PacketHandler();
    }
}
