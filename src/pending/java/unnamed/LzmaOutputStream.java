/*
 * Compresses bytes into a chunked LZMA2-style stream on a FinishableOutputStream. write fills the
 * match finder's window, adds to pendingBytes and, when the encoder reports a full chunk, calls
 * encodeChunk. encodeChunk emits either a compressed chunk with a header or stored chunks of raw
 * bytes, then resets the range coder. flush and finishEncoding drain pendingBytes. finishEncoding
 * also writes a 0x00 end byte and returns the arrays to the pool. The first IOException is kept in
 * writeError and thrown again by later calls.
 */
package unnamed;

import java.io.IOException;

import org.tukaani.xz.FinishableOutputStream;
import org.tukaani.xz.XZIOException;

public final class LzmaOutputStream extends ByteSink {
    /**
     * This pool supplies the window's array, and finishEncoding gives the window buffer and match
     * finder arrays back to it.
     */
    public final ArrayPool sink;
    public LzmaEncoderBase encoder;
    public MatchFinder matchFinder;
    public OutWindow window;

    /**
     * firstBlock stays true until the first chunk of any kind is written. headerPending stays true
     * until the first compressed chunk and makes it carry the properties byte. lastBlockFlag
     * chooses 0xA0 over 0x80 for a compressed chunk after a stored one.
     */
    public boolean firstBlock = true;
    public boolean lastBlockFlag = true;
    public boolean headerPending = true;


    /**
     * Computed as pb × 45 + lc. For example, lc 3 and pb 2 give 93.
     */
    public final int propByte;
    /**
     * Counts bytes accepted by write but not yet emitted. Each encodeChunk subtracts the
     * uncompressed size of its chunk.
     */
    public int pendingBytes = 0;
    public boolean finished = false;
    public FinishableOutputStream target;
    /**
     * Holds the first write failure. write, flush and finishEncoding throw it at once, and close
     * throws it after closing the target.
     */
    public IOException writeError = null;

    /**
     * Six bytes fit the largest header: five header bytes plus the properties byte.
     */
    public final byte[] headerBuffer = new byte[6];
    public final byte[] singleByteBuffer = new byte[1];

    public LzmaOutputStream(FinishableOutputStream target, LzmaOptions lzma, ArrayPool sink) {
        target.getClass(); // null check
        this.sink = sink;
        this.target = target;


        this.window = new OutWindow(sink);

        LzmaEncoderBase encoder;


        int dictSize = lzma.dictSize;
        int extraSpace = 0;
        // Dictionaries smaller than 64 KiB get extra space up to 65536 bytes. For example,
        // dictSize 4096 gives extraSpace 61440, and 1 MiB gives 0, which lenExtra raises to 1.
        if (dictSize < 65536) {
            extraSpace = 65536 - dictSize;
        }
        // The match finders need at least one byte of extra space.
        int lenExtra = Math.max(extraSpace, 1);

        int lc = lzma.lc;
        int pb = lzma.pb;
        int niceLen = lzma.niceLen;

        int mfType = lzma.mf;

        // Mode 2 uses the fast encoder. Mode 1 uses the optimal parser with a hash-chain finder
        // for mf 4 or a binary-tree finder for mf 20. Any other value goes to unsupportedOptions.
        switch (lzma.mode) {
            case 2:
                encoder = new LzmaFastEncoder(this.window, lc, pb, dictSize, extraSpace, niceLen, mfType, lzma.depthLimit, sink);
                break;

            case 1:
                MatchFinder mf;
                switch (mfType) {
                    case 4:
                        mf = new HashChainMatchFinder(dictSize, lenExtra, 272, niceLen, lzma.depthLimit, sink);
                        break;

                    case 20:
                        mf = new BinaryTreeMatchFinder(dictSize, lenExtra, 272, niceLen, lzma.depthLimit, sink);
                        break;

                    default:
                        PaddingUtils.unsupportedOptions();
                        throw null;
                }

                LzmaOptimalParser parser = new LzmaOptimalParser(this.window, mf, lc, pb, dictSize, niceLen);
                parser.matches = null;
                encoder = parser;
                break;

            default:
                PaddingUtils.unsupportedOptions();
                throw null;
        }

        this.encoder = encoder;
        // The match finder is cached here so that write, flush and finishEncoding all use the
        // encoder's own instance.
        this.matchFinder = encoder.matchFinder;

        this.propByte = lzma.pb * 45 + lzma.lc;
    }


    @Override
    public final void finish() throws IOException {
        // Once finishEncoding has set finished, further calls do nothing.
        if (!finished) {
            finishEncoding();
            try {
                target.finish();
            } catch (IOException e) {
                writeError = e;
                throw e;
            }
        }
    }


    @Override
    public final void close() throws IOException {
        // close does its work only once, because target is nulled. An encoding error is swallowed
        // here but was already stored in writeError, which is thrown at the end.
        if (target != null) {
            if (!finished) {
                try {
                    finishEncoding();
                } catch (IOException ignored) {
                }
            }
            try {
                target.close();
            } catch (IOException e) {
                // A close failure is kept only if nothing failed before, so the earliest error is
                // the one thrown.
                if (writeError == null)
                    writeError = e;
            }
            target = null;
        }
        if (writeError != null)
            throw writeError;
    }

    public final void encodeChunk() throws IOException {
        window.getClass(); // null check
        // Five shiftLow calls push the range coder's pending bytes into window.buffer before
        // window.position is read as the compressed size. On failure the chunk is not emitted.
        for (int repeat = 0; repeat < 5; repeat++) {
            try {
                window.shiftLow();
            } catch (IOException e) {
                PaddingUtils.unexpectedError();
                return;
            }
        }
        int compressedSize = window.position;
        int uncompressedSize = encoder.uncompressedSize;
        // Compression is kept only if it saves more than two bytes. For example, 1000 raw bytes
        // stay compressed at 997 (999 < 1000) but are stored raw at 998.
        if (compressedSize + 2 < uncompressedSize) {
            // Compressed chunk
            int controlByte;
            if (headerPending) {
                controlByte = firstBlock ? 0xE0 : 0xC0;
            } else {
                controlByte = lastBlockFlag ? 0xA0 : 0x80;
            }

            // Sizes are stored minus one, and bits 16 and up of the uncompressed size go into the
            // control byte. For example, 70000 gives 69999 = 0x1116F, so header[0] = control |
            // 0x01, header[1] = 0x11 and header[2] = 0x6F.
            int uncompressedChunkSize = uncompressedSize - 1;
            byte[] header = headerBuffer;
            header[0] = (byte) (controlByte | uncompressedChunkSize >>> 16);
            header[1] = (byte) (uncompressedChunkSize >>> 8);
            header[2] = (byte) uncompressedChunkSize;
            int compressedChunkSize = compressedSize - 1;
            header[3] = (byte) (compressedChunkSize >>> 8);
            header[4] = (byte) compressedChunkSize;


            if (headerPending) {
                // The properties byte is only written with the first header.
                header[5] = (byte) (propByte);
                target.write(header, 0, 6);

            } else {
                target.write(header, 0, 5);
            }

            target.write(window.buffer, 0, window.position);

            // After a compressed chunk, later compressed chunks use 0x80 until a stored chunk sets
            // lastBlockFlag again.
            headerPending = false;
            lastBlockFlag = false;
            firstBlock = false;

        } else {
            // Store the data as uncompressed chunks of at most 64 KiB.
            encoder.reset();
            uncompressedSize = encoder.uncompressedSize;

            int remaining = uncompressedSize;
            while (remaining > 0) {
                // Raw data is split into pieces of at most 65536 bytes. For example, 150000 gives
                // 65536, 65536 and 18928. The type byte is 1 only for the stream's very first
                // chunk and 2 for the rest.
                int chunkSize = Math.min(remaining, 65536);

                byte[] b = headerBuffer;
                b[0] = (byte) (firstBlock ? 1 : 2);
                int uncompressedChunkSize = chunkSize - 1;
                b[1] = (byte) (uncompressedChunkSize >>> 8);
                b[2] = (byte) uncompressedChunkSize;
                target.write(b, 0, 3);
                // The raw bytes are the last `remaining` bytes before matchFinder.pos + 1.
                int copyStart = matchFinder.pos + 1 - remaining;
                target.write(matchFinder.buffer, copyStart, chunkSize);

                remaining -= chunkSize;
                firstBlock = false;
            }


            lastBlockFlag = true;
        }

        pendingBytes -= uncompressedSize;

        // The range coder state and chunk size are reset so the next chunk starts empty. A range
        // of -1 has every int bit set.
        encoder.uncompressedSize = 0;
        window.low = 0L;
        window.range = -1;
        window.cache = 0;
        window.cacheSize = 1L;
        window.position = 0;
    }

    @Override
    public final void flush() throws IOException {
        if (writeError != null)
            throw writeError;
        if (finished)
            throw new XZIOException("Stream finished or closed");
        try {
            // Setting the limit to the last written byte lets processPendingBytes work on
            // everything buffered so far.
            matchFinder.limit = matchFinder.writePos - 1;

            matchFinder.processPendingBytes();

            // Keep compressing chunks until all pending data has been written.
            while (pendingBytes > 0) {
                // Chunks are emitted until every pending byte has been written, and only then is
                // the target flushed.
                encoder.encodeForChunk();
                encodeChunk();
            }


            target.flush();
        } catch (IOException e) {
            writeError = e;
            throw e;
        }
    }

    public final void finishEncoding() throws IOException {
        if (writeError != null)
            throw writeError;
        matchFinder.limit = matchFinder.writePos - 1;
        // finishing is set before the pending bytes are processed for the last time.
        matchFinder.finishing = true;
        matchFinder.processPendingBytes();

        try {

            while (pendingBytes > 0) {
                encoder.encodeForChunk();
                encodeChunk();
            }

            // One zero byte after the last chunk closes the chunk sequence.
            target.write(0x00);
        } catch (IOException e) {
            writeError = e;
            throw e;
        }

        // finished is set only after the end byte is written. After that, write and flush throw
        // XZIOException, and the arrays are given back to the pool.
        finished = true;

        encoder.matchFinder.putArraysToCache(sink);
        encoder = null;

        matchFinder = null;

        sink.putArray(window.buffer);
        window = null;
    }


    @Override
    public final void write(int b) throws IOException {
        singleByteBuffer[0] = (byte) b;

        write(singleByteBuffer, 0, 1);
    }


    @Override
    public final void write(byte[] buf, int off, int len) throws IOException {
        // The off + len < 0 test catches int overflow. For example, off 10 with len
        // Integer.MAX_VALUE wraps to a negative sum.
        if (off < 0 || len < 0 || off + len < 0 || off + len > buf.length) {
            ArgumentChecks.invalidRange();
            return;
        }
        if (writeError != null)
            throw writeError;
        if (finished)
            throw new XZIOException("Stream finished or closed");

        while (len > 0) {
            try {
                // Fill the dictionary.
                int used = matchFinder.fillWindow(off, buf, len);

                off += used;
                len -= used;
                pendingBytes += used;

                if (encoder.encodeForChunk()) encodeChunk();
            } catch (IOException e) {
                writeError = e;
                throw e;
            }
        }
    }
}
