/*
 * Keeps a circular byte window of windowSize bytes and copies earlier output forward within it, as
 * LZ-style decoders do for matches. copyMatch rejects distances at or beyond the filled part of
 * the window, then copies only up to limit. It leaves the uncopied count in remaining and the
 * distance in lastDist so that later calls can finish the match.
 */
package unnamed;

import java.io.IOException;

public final class LzOutputWindow {
    public int available = 0;
    public int lastDist;
    public int limit = 0;
    public int pos = 0;
    public int remaining;
    public int state = 0;
    public final byte[] window;
    public final int windowSize;

    public LzOutputWindow(int bufferSize, BufferPool bufferPool) {
        this.windowSize = bufferSize;
        this.window = bufferPool.allocate(bufferSize);
    }

    public final void copyMatch(int dist, int count) throws IOException {
        if (dist < 0 || dist >= this.available) {
            throw new org.tukaani.xz.CorruptedInputException();
        }
        // Only the bytes that fit before limit are copied now; for example, with limit - pos = 4
        // and count = 10, four bytes are copied and remaining becomes 6.
        int min = Math.min(this.limit - this.pos, count);
        this.remaining = count - min;
        this.lastDist = dist;
        // The source is one byte further back than dist, so dist 0 repeats the byte just before
        // pos; for example, pos 10 and dist 3 give source index 6.
        int i = (this.pos - dist) - 1;
        byte[] bArr = this.window;
        // A negative source wraps to the window's tail. With windowSize 16, pos 2 and dist 5, i is
        // -4, so indices 12 to 15 are copied first and copying then continues from index 0.
        if (i < 0) {
            int i2 = this.windowSize;
            int i3 = i + i2;
            int min2 = Math.min(i2 - i3, min);
            System.arraycopy(bArr, i3, bArr, this.pos, min2);
            this.pos += min2;
            min -= min2;
            if (min == 0) {
                return;
            }
            i = 0;
        }
        while (true) {
            // Each chunk is capped at pos - i, so source and destination never overlap within one
            // arraycopy. When the match is longer than its distance, successive chunks re-copy
            // fresh output, and the run doubles in size each pass.
            int min3 = Math.min(min, this.pos - i);
            System.arraycopy(bArr, i, bArr, this.pos, min3);
            this.pos += min3;
            min -= min3;
            if (min <= 0) {
                if (this.available < this.pos) {
                    this.available = this.pos;
                }
                return;
            }
        }
    }
}
