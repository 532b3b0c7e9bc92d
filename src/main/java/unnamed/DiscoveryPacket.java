package unnamed;

/** One received SSDP datagram: the message as parsed and what it says about a device. */
public final class DiscoveryPacket {
    public final HttpClient.HttpRequest message;
    public final SsdpDiscoveryResponse response;

    public DiscoveryPacket(HttpClient.HttpRequest message, SsdpDiscoveryResponse response) {
        this.message = message;
        this.response = response;
    }

    @Override
    public String toString() {
        return message.toString();
    }
}
