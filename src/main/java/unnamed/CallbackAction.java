package unnamed;

/** Hears the SSDP announcements that discovery lets through. */
public interface CallbackAction {
    void invoke(DiscoveryPacket packet);
}
