/*
 * Listens for SSDP datagrams on port 1900 of one network interface and passes the accepted ones to
 * listener. The socket listener calls the handler installed at the end of the constructor with the
 * sender, a buffer and the byte count. The handler drops senders of the other address family,
 * parses the bytes with parseResponse and ignores M-SEARCH requests and packets carrying the
 * X-TelepathyAddress header. It forwards goodbyes and validated announcements.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;

public final class SsdpDiscovery {
    /**
     * Optional; when it is null, accepted packets are discarded.
     */
    public CallbackAction listener;
    public final SsdpSocketListener socket;
    public final AlwaysFalseFilter filter;

    public SsdpDiscovery(java.util.concurrent.Executor callback,
                         AddressFamily family,
                         NetworkInterface iface) {
        this.socket = new SsdpSocketListener(callback, family, iface, 1900);
        this.filter = AlwaysFalseFilter.INSTANCE;

        final class EventHandler extends kotlin.jvm.internal.Lambda implements TripleHandler {
            public EventHandler() {
                super(3);
            }

            @Override
            public final Object invoke(
                    Object obj,
                    Object obj2,
                    Object obj3) {
                InetAddress addressObj3 = (InetAddress) obj;
                byte[] bytesObj3 = (byte[]) obj2;
                int messageLength = ((Number) obj3).intValue();
                SsdpDiscovery ssdpInstance = SsdpDiscovery.this;
                // An IPv4 socket rejects IPv6 senders, and any other family rejects IPv4 senders,
                // so only senders matching the socket's family are parsed.
                boolean addressIsInvalid = (ssdpInstance.socket).family == AddressFamily.IP_V4 ?
                        (addressObj3 instanceof Inet6Address)
                        : (addressObj3 instanceof Inet4Address);
                if (addressIsInvalid) {
                    new ErrorMessageSupplier(ssdpInstance, addressObj3, 1);
                    return UnitObject.instance;
                }
                // An IOException from parsing drops only this datagram; the handler still returns
                // Unit normally.
                try {
                    DiscoveryPacket discoveryPacket = ssdpInstance.parseResponse(messageLength, bytesObj3);
                    new SsdpNotifyTask(ssdpInstance, addressObj3, discoveryPacket);
                    AlwaysFalseFilter filter = ssdpInstance.filter;
                    filter.getClass();
                    // M-SEARCH requests are searches sent by other clients, not device
                    // announcements, so they are never forwarded.
                    if (!Objects2.equals(discoveryPacket.message.builder.method, "M-SEARCH")) {
                        boolean fromTelepathy = false;
                        // Packets carrying this header are never forwarded, whatever their
                        // notification type.
                        if (discoveryPacket.response.message.header("X-TelepathyAddress.sony.com") != null) {
                            Arrays.copyOf(new Object[0], 0);
                            fromTelepathy = true;
                        }
                        // A goodbye always passes; an announcement only when its location is on its sender.
                        if (!fromTelepathy && (Objects2.equals(discoveryPacket.response.nts, "ssdp:byebye")
                                || Validator.isValid(discoveryPacket, addressObj3))) {
                            CallbackAction listener = ssdpInstance.listener;
                            if (listener != null) {
                                listener.invoke(discoveryPacket);
                            }
                        }
                    }
                } catch (IOException e) {
                }
                return UnitObject.instance;
            }
        }
        // Installed after socket and filter are assigned, because the handler reads both.
        socket.handler = new EventHandler();
    }
    /**
     * Parses only the first length bytes of array as an HTTP-style message, ignoring any bytes
     * past the datagram. It pairs the result with a response object that carries the socket's own
     * local address.
     */
    public final DiscoveryPacket parseResponse(int length, byte[] array) throws IOException{
        InetAddress remote = socket.localAddress.getAddress();
        HttpClient.HttpRequest.Builder builder = new HttpClient.HttpRequest.Builder(0);
        HttpClient.HttpMessage parser = new HttpClient.HttpMessage(builder, null);
        HttpClient.HttpRequest ssdpMessage = new HttpClient.HttpRequest(builder, parser);

        parser.readFrom(new ByteArrayInputStream(array, 0, length));
        SsdpDiscoveryResponse ssdpDiscoveryResponse = new SsdpDiscoveryResponse(ssdpMessage, remote);
        return new DiscoveryPacket(ssdpMessage, ssdpDiscoveryResponse);
    }

}
