/*
 * Builds a DiscoveryResponse from packetFactory and sends it as one UDP datagram to the
 * connection's remote address. Before sending, it takes the ReadySlot's lock. While the slot's
 * FutureTask is still running and the slot is not yet ready, it waits up to five seconds. The
 * response is sent only if the slot ended up ready and the socket is set. An IOException while
 * sending is passed to ErrorReporter rather than thrown.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.locks.ReentrantLock;

public final class PacketSendTask extends Lambda implements Action {
    public final UdpConnection connection;
    public final Action packetFactory;

    public PacketSendTask(UdpConnection udpConnection, Action packetFactory) {
        super(0);
        this.connection = udpConnection;
        this.packetFactory = packetFactory;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        // The factory runs before any waiting, so a response is built even when it ends up not
        // being sent.
        DiscoveryResponse discoveryResponse = (DiscoveryResponse) this.packetFactory.invoke();
        UdpConnection udpConnection = this.connection;
        ReadySlot readySlot = udpConnection.slot;
        ReentrantLock lock = readySlot.lock;
        lock.lock();
        boolean ready;
        try {
            FutureTask task = readySlot.task;
            // When there is no task or the task has finished, the slot counts as not ready without
            // waiting.
            if (task == null || task.isDone()) {
                ready = false;
            } else {
                // wait up to five seconds for the slot to become ready
                if (!readySlot.ready) {
                    // This is a single timed wait: an interrupt or early wakeup just ends it, the
                    // ready flag is read again, and the thread's interrupt status is not restored.
                    try {
                        readySlot.condition.awaitNanos(5000000000L);
                    } catch (InterruptedException unused) {
                    }
                }
                ready = readySlot.ready;
            }
        } finally {
            // The unlock sits in finally, so the lock is released even if the wait throws
            // something other than InterruptedException.
            lock.unlock();
        }
        if (ready) {
            DatagramSocket datagramSocket = udpConnection.socket;
            if (datagramSocket != null) {
                new EventDispatchTask(udpConnection, 1, discoveryResponse);
                try {
                    // The response is serialised into memory first, so it leaves as one datagram
                    // with its exact length.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    discoveryResponse.write(byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    datagramSocket.send(new DatagramPacket(byteArray, byteArray.length, udpConnection.remoteEndpoint.address));
                } catch (IOException unused) {
                    ErrorReporter.report();
                }
            }
        } else {
            Arrays.copyOf(new Object[0], 0);
        }
        return UnitObject.instance;
    }
}
