/*
 * Reads a unicast or multicast UDP stream as a data source of unknown length. open binds a socket
 * to the URI's host and port. read hands out each received datagram in pieces of any requested
 * size. close leaves the multicast group, closes the socket and resets all state. The
 * BaseDataSource transfer callbacks mark the start and end of the opened period.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends BaseDataSource {

    public boolean opened;
    public Uri uri;
    public InetAddress address;
    public MulticastSocket multicastSocket;
    public DatagramSocket socket;
    /**
     * The receive buffer holds 2000 bytes; the socket discards any part of a datagram beyond that.
     */
    public final byte[] packetBuffer;
    public final DatagramPacket packet;
    /**
     * Bytes of the current datagram not yet returned; 0 means the next read must receive a new
     * datagram.
     */
    public int remainingBytes;

    public UdpDataSource() {
        super(true);
        this.packetBuffer = new byte[2000];
        this.packet = new DatagramPacket(this.packetBuffer, 0, 2000);
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(DataSpec2 dataSpec) throws DataSourceException {
        Uri uri = dataSpec.uri;
        this.uri = uri;
        String host = uri.getHost();
        // A URI without a host throws NullPointerException here, before any transfer callback
        // runs.
        host.getClass();
        int port = this.uri.getPort();
        transferInitializing(dataSpec);
        try {
            this.address = InetAddress.getByName(host);
            InetSocketAddress inetSocketAddress = new InetSocketAddress(this.address, port);
            // For a multicast address, the socket binds to the group address and port and joins
            // the group. Both fields point to that one socket, so close can leave the group and
            // then close it.
            if (this.address.isMulticastAddress()) {
                this.multicastSocket = new MulticastSocket(inetSocketAddress);
                this.multicastSocket.joinGroup(this.address);
                this.socket = this.multicastSocket;
            } else {
                this.socket = new DatagramSocket(inetSocketAddress);
            }
            // receive blocks for at most 8000 ms, after which read throws a DataSourceException.
            this.socket.setSoTimeout(8000);
        } catch (SecurityException e) {
            throw new DataSourceException(2006, e);
        } catch (IOException e2) {
            throw new DataSourceException(2001, e2);
        }
        this.opened = true;
        transferStarted(dataSpec);
        return -1L;
    }

    @Override
    public final int read(int offset, byte[] buffer, int readLength) throws DataSourceException {
        // A zero-length read returns 0 without touching the socket.
        if (readLength == 0) {
            return 0;
        }
        if (this.remainingBytes == 0) {
            try {
                DatagramSocket datagramSocket = this.socket;
                datagramSocket.getClass();
                datagramSocket.receive(this.packet);
            } catch (SocketTimeoutException e) {
                throw new DataSourceException(2002, e);
            } catch (IOException e2) {
                throw new DataSourceException(2001, e2);
            }
            int length = this.packet.getLength();
            this.remainingBytes = length;
            bytesTransferred(length);
        }
        int length2 = this.packet.getLength();
        int remaining = this.remainingBytes;
        int count = Math.min(remaining, readLength);
        // Copying resumes where the previous read stopped. With a 1316-byte datagram and
        // readLength 1000, the first call copies bytes 0 to 999 and leaves 316. The second copies
        // 316 bytes from offset 1000. The third receives a new datagram.
        System.arraycopy(this.packetBuffer, length2 - remaining, buffer, offset, count);
        this.remainingBytes -= count;
        return count;
    }

    @Override
    public final void close() {
        this.uri = null;
        // A failure to leave the group is ignored, so the socket is still closed.
        MulticastSocket multicastSocket = this.multicastSocket;
        if (multicastSocket != null) {
            try {
                InetAddress inetAddress = this.address;
                inetAddress.getClass();
                multicastSocket.leaveGroup(inetAddress);
            } catch (IOException e) {
            }
            this.multicastSocket = null;
        }
        DatagramSocket datagramSocket = this.socket;
        if (datagramSocket != null) {
            datagramSocket.close();
            this.socket = null;
        }
        this.address = null;
        this.remainingBytes = 0;
        // transferEnded fires only after a successful open, so closing a source whose open failed
        // reports no end.
        if (this.opened) {
            this.opened = false;
            transferEnded();
        }
    }
}
