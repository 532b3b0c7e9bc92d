/*
 * Writes one XZ block. The constructor builds the filter chain and emits the block header. write
 * passes uncompressed data to the first filter and updates the check and the byte count. finish
 * closes the chain, pads the output to four bytes and appends the check value. Each write, flush
 * and finish verifies the sizes against a limit derived from the header.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class XzOutputStream extends ByteSink {
    public final CountingOutputStream countingOut;
    public final Check check;
    public final int headerLength;
    public ByteSink next;
    public final long sizeLimit;
    public long bytesWritten = 0L;
    public final byte[] singleByte = new byte[1];
    public final OutputStream out;

    public XzOutputStream(OutputStream out, SampleStreamState[] sampleStreamStateArr, Check check, BufferPool bufferPool) throws IOException {
        this.out = out;
        this.check = check;
        CountingOutputStream countingOutputStream = new CountingOutputStream(out);
        this.countingOut = countingOutputStream;
        this.next = countingOutputStream;
        // Chain the filters from last to first so the first filter receives the data
        for (int length = sampleStreamStateArr.length - 1; length >= 0; length--) {
            SampleStreamState sampleStreamState = sampleStreamStateArr[length];
            ByteSink byteSink = this.next;
            LzmaOptions options = sampleStreamState.params;
            this.next = options.mode == 0 ? new ChunkedOutputStream(byteSink, bufferPool) : new LzmaOutputStream(byteSink, options, bufferPool);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Header layout: a size byte filled in later, then the filter count minus one, then for
        // each filter the id 33 and its property bytes with a varint length, all padded with zeros
        // to a multiple of four.
        byteArrayOutputStream.write(0);
        byteArrayOutputStream.write(sampleStreamStateArr.length - 1);
        for (int i = 0; i < sampleStreamStateArr.length; i++) {
            sampleStreamStateArr[i].getClass();
            ProtoStreamWriter.writeVarint(byteArrayOutputStream, 33L);
            byte[] bArr = sampleStreamStateArr[i].scratchBuffer;
            ProtoStreamWriter.writeVarint(byteArrayOutputStream, bArr.length);
            byteArrayOutputStream.write(bArr);
        }
        while ((byteArrayOutputStream.size() & 3) != 0) {
            byteArrayOutputStream.write(0);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length2 = byteArray.length + 4;
        this.headerLength = length2;
        // Example: one filter with 5 property bytes gives 2 + 1 + 1 + 5 = 9 bytes, padded to 12.
        // headerLength is then 16 and the size byte is 3.
        if (length2 <= 1024) {
            byteArray[0] = (byte) ((byteArray.length / 4) & 255);
            out.write(byteArray);
            ProtoStreamWriter.writeChecksum(out, byteArray);
            // The limit starts at Long.MAX_VALUE minus 3 and subtracts the header length and
            // checkId.
            this.sizeLimit = 9223372036854775804L - this.headerLength - check.checkId;
            return;
        }
        throw new HeaderTooLargeException();
    }

    public final void checkSize() throws IOException {
        long j = this.countingOut.bytesWritten;
        if (j < 0 || j > this.sizeLimit || this.bytesWritten < 0) {
            throw new StreamTooLargeException("XZ Stream has grown too big");
        }
    }

    @Override
    public final void flush() throws IOException {
        this.next.flush();
        checkSize();
    }

    @Override
    public final void write(int i) throws IOException {
        byte[] bArr = this.singleByte;
        bArr[0] = (byte) i;
        write(bArr, 0, 1);
    }

    @Override
    public final void finish() throws IOException {
        OutputStream outputStream;
        this.next.finish();
        checkSize();
        long j = this.countingOut.bytesWritten;
        // Pad to a multiple of four bytes before the check value
        while (true) {
            outputStream = this.out;
            // The padding goes straight to out, bypassing countingOut, so only the local copy j
            // tracks it.
            if ((j & 3) == 0) {
                break;
            }
            outputStream.write(0);
            j++;
        }
        outputStream.write(this.check.finish());
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.next.write(bArr, i, i2);
        // The check covers the uncompressed bytes, and bytesWritten counts those same bytes, not
        // the compressed output.
        this.check.update(bArr, i, i2);
        this.bytesWritten += i2;
        checkSize();
    }
}
