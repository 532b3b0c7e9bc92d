/*
 * Owns one MulticastSocket at a time. start opens it and hands a receive loop to the executor.
 * send multicasts through it, and stop closes it. The volatile socket field is shared with the
 * loop, which runs only while the field still holds the socket it was started with.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InterfaceAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.concurrent.Executor;

/**
 * The UDP socket of SSDP on one interface and IP version: bound to port (1900 joins the family's
 * multicast group to hear announcements; 0 is a search client's own port), it hands each datagram
 * to handler as (sender, data, length) on a thread of the executor.
 */
public final class SsdpSocketListener {
    public final Executor executor;
    public final AddressFamily family;
    public final NetworkInterface iface;
    public final int port;
    public final InterfaceAddress localAddress;
    public TripleHandler handler;
    private volatile MulticastSocket socket;

    public SsdpSocketListener(Executor executor, AddressFamily family, NetworkInterface iface, int port) {
        this.executor = executor;
        this.family = family;
        this.iface = iface;
        this.port = port;
        this.localAddress = family.findAddress(iface);
    }

    public final synchronized void start() throws IOException {
        // A second start while running keeps the open socket and starts no second loop.
        if (socket != null) {
            return;
        }
        MulticastSocket opened = new MulticastSocket(port);
        try {
            opened.setNetworkInterface(iface);
            // A time-to-live of 2 keeps outgoing datagrams within a hop or two of the local
            // network.
            opened.setTimeToLive(2);
            if (port != 0) {
                opened.joinGroup(family.group, iface);
            }
        } catch (IOException | RuntimeException e) {
            opened.close();
            throw e;
        }
        socket = opened;
        executor.execute(() -> receive(opened));
    }

    public final synchronized void stop() {
        MulticastSocket opened = socket;
        // The field is cleared before close, so the loop's check fails, and the SocketException
        // that close raises in receive ends it.
        socket = null;
        if (opened != null) {
            opened.close();
        }
    }

    /** Sends message to the family's SSDP group. */
    public final void send(byte[] message) throws IOException {
        MulticastSocket opened = socket;
        if (opened == null) {
            throw new IOException("SSDP socket not started");
        }
        opened.send(new DatagramPacket(message, message.length, family.group));
    }

    private void receive(MulticastSocket opened) {
        // The one buffer is reused for each datagram, so the handler must copy the data before it
        // returns; longer datagrams are cut to 1500 bytes.
        byte[] buffer = new byte[1500];
        while (socket == opened) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                opened.receive(packet);
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                // Other I/O errors drop that datagram only and keep listening.
                continue;
            }
            // The handler is read once, so the null check and the call see the same value.
            TripleHandler current = handler;
            if (current != null) {
                current.invoke(packet.getAddress(), packet.getData(), packet.getLength());
            }
        }
    }
}
