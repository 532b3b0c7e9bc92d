/*
 * Mutable timing state holding two buffers, a timestamp that starts at 0 and a deadline that
 * starts at -1.
 */
package unnamed;

public final class TimeoutState {
    public final BufferHolder.Buffer buffer = new BufferHolder.Buffer();
    public final ByteBuffer2 timeout = new ByteBuffer2(282);
    public long lastTimestamp;
    public long deadline = -1;
}
