package unnamed;

import java.net.InetAddress;
import java.util.List;

/**
 * kind selects the behaviour. 0 runs the Step; 1 builds a log line about a received SSDP notify
 * packet.
 */
public final class SsdpNotifyTask extends kotlin.jvm.internal.Lambda implements KtFunction0 {
    public final int kind;
    public final Object target;
    public final Object address;
    public final Object packet;

    public SsdpNotifyTask(SsdpDiscovery ssdpDiscovery, InetAddress inetAddress, DiscoveryPacket packet) {
        super(0);
        this.kind = 1;
        this.target = ssdpDiscovery;
        this.address = inetAddress;
        this.packet = packet;
    }

    /**
     * name and millis are not stored. The request is only kept (as address), so it is taken as any
     * object: no class of the tree answers to the name it had.
     */
    public SsdpNotifyTask(Step step, Object request, String name, long millis, List list) {
        super(0);
        this.kind = 0;
        this.target = step;
        this.address = request;
        this.packet = list;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Step) obj).execute();
                return KotlinUnit.INSTANCE;
            default:
                // The message string is only built when invoke is called.
                return "receive ssdp notify from " + ((InetAddress) this.address) + " in " + ((SsdpDiscovery) obj).socket.localAddress.getAddress() + ":\n" + ((DiscoveryPacket) this.packet);
        }
    }
}
