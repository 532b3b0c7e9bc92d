/*
 * Filters an XML byte stream: it removes programme elements whose channel the handler selects and
 * reports each one to the handler, while all other bytes pass through unchanged. read() runs a
 * small state machine over a growable buffer. Plain text is copied, comments and CDATA are copied
 * without looking inside them, and a removed element's bytes up to its closing tag are discarded,
 * along with whitespace after it. ensureBuffered, findTagEnd and findAttribute all scan the shared
 * buffer relative to readPos, and compaction can shift those indexes between calls. The last
 * channel id and its classification are cached for as long as the handler's version stays the
 * same.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class ProgrammeInputStream extends InputStream {
    /**
     * Byte patterns for the tags and attribute names that are matched directly in the buffer. They
     * are encoded once as UTF-8, so matching compares raw bytes.
     */
    public static final byte[] programmeOpenTag;
    public static final byte[] programmeCloseTag;
    public static final byte[] commentOpenTag;
    public static final byte[] commentCloseTag;
    public static final byte[] cdataOpenTag;
    public static final byte[] cdataCloseTag;
    public static final byte[] channelAttr;
    public static final byte[] startAttr;
    public static final byte[] stopAttr;

    public final BufferedInputStream input;
    public final Charset charset;
    public final TagHandler handler;

    /**
     * Unread input is buffer[readPos, bufferEnd). eof records that the wrapped stream returned -1,
     * after which ensureBuffered stops reading.
     */
    public byte[] buffer;
    public int readPos;
    public int bufferEnd;
    public boolean eof;
    // 0: copying text, 1: dropping a programme element, 2: copying a comment or CDATA section,
    // 3: dropping a comment or CDATA section inside a programme element
    public int state;
    /**
     * Closing sequence searched for in states 2 and 3. It is set together with the state, to
     * either the comment close or the CDATA close.
     */
    public byte[] endMarker;
    /**
     * Counts the bytes of the opening comment or CDATA token still ahead of readPos. The
     * end-marker search starts past them, so in "<!-->" the "-->" that overlaps the opener is not
     * taken as the close.
     */
    public int skipRemaining;
    /**
     * Set after a removed programme element, so that whitespace following it is dropped.
     */
    public boolean skipWhitespace;
    /**
     * Cache of the last classified channel id. It holds the id's bytes and length (-1 when empty),
     * the classification, the handler version it was made under, and the child count when the
     * classification is 2.
     */
    public byte[] cachedBytes;
    public int cachedLength;
    public int cachedResult;
    public int cachedVersion;
    public int cachedValue;

    static {
        Charset tagCharset = java.nio.charset.StandardCharsets.UTF_8;
        programmeOpenTag = "<programme".getBytes(tagCharset);
        programmeCloseTag = "</programme".getBytes(tagCharset);
        commentOpenTag = "<!--".getBytes(tagCharset);
        commentCloseTag = "-->".getBytes(tagCharset);
        cdataOpenTag = "<![CDATA[".getBytes(tagCharset);
        cdataCloseTag = "]]>".getBytes(tagCharset);
        channelAttr = "channel".getBytes(tagCharset);
        startAttr = "start".getBytes(tagCharset);
        stopAttr = "stop".getBytes(tagCharset);
    }

    public ProgrammeInputStream(BufferedInputStream input, Charset charset, TagHandler handler) {
        this.input = input;
        this.charset = charset;
        this.handler = handler;
        // Starts at 64 KiB. ensureBuffered doubles it when a needed run of bytes doesn't fit.
        buffer = new byte[65536];
        endMarker = commentCloseTag;
        cachedBytes = new byte[64];
        // -1 marks the channel cache as empty, since no real id length can equal it.
        cachedLength = -1;
    }

    public static boolean isWhitespace(byte value) {
        // Matches ASCII space, line feed, carriage return and tab.
        return value == 32 || value == 10 || value == 13 || value == 9;
    }

    /**
     * Reads exactly eight ASCII digits from start. It returns 0 if fewer than eight bytes are
     * buffered or any byte isn't a digit. For example, "00000042..." gives 42. Callers require at
     * least 1, so malformed values are rejected.
     */
    public final int parseEightDigits(int start) {
        int end = start + 8;
        if (end > bufferEnd) {
            return 0;
        }

        int value = 0;
        for (int index = start; index < end; index++) {
            int digit = buffer[index] - 48;
            if (digit < 0 || digit >= 10) {
                return 0;
            }
            value = value * 10 + digit;
        }
        return value;
    }

    @Override
    public final void close() throws IOException {
        input.close();
    }

    /**
     * Returns whether at least minLength unread bytes are buffered, reading more until that holds
     * or the stream ends.
     */
    public final boolean ensureBuffered(int minLength) throws IOException {
        while (true) {
            int available = bufferEnd - readPos;
            if (available >= minLength || eof) {
                return available >= minLength;
            }

            // Moves the unread bytes to the front so the read below has room. This shifts every
            // buffer index, which is why findTagEnd recomputes its search start.
            if (readPos > 0) {
                System.arraycopy(buffer, readPos, buffer, 0, available);
                bufferEnd -= readPos;
                readPos = 0;
            }

            // Doubles only when the buffer is still full after compaction, that is, when the
            // unread run fills it. For example, 65536 unread bytes grow it to 131072.
            if (bufferEnd == buffer.length) {
                buffer = Arrays.copyOf(buffer, buffer.length * 2);
            }

            int read = input.read(buffer, bufferEnd, buffer.length - bufferEnd);
            if (read < 0) {
                eof = true;
            } else {
                bufferEnd += read;
            }
        }
    }

    public final int indexOfByte(byte target, int start, int end) {
        for (int index = start; index < end; index++) {
            if (buffer[index] == target) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Returns the first index in [start, end - matchBytes.length] where matchBytes occurs in full
     * inside buffer[start, end), or -1.
     */
    public final int indexOfBytes(int start, byte[] matchBytes, int end) {
        int maxStart = end - matchBytes.length;
        for (int index = start; index <= maxStart; index++) {
            boolean matched = true;
            for (int matchIndex = 0; matchIndex < matchBytes.length; matchIndex++) {
                if (buffer[index + matchIndex] != matchBytes[matchIndex]) {
                    matched = false;
                    break;
                }
            }
            if (matched) {
                return index;
            }
        }
        return -1;
    }

    /**
     * True only when the buffer at readPos holds tagName followed by whitespace, '/' or '>'. This
     * keeps a longer name such as "<programmes" from matching.
     */
    public final boolean isTagStart(byte[] tagName) throws IOException {
        if (!ensureBuffered(tagName.length + 1) && bufferEnd - readPos < tagName.length + 1) {
            return false;
        }
        if (!startsWithAt(tagName)) {
            return false;
        }

        char next = (char) buffer[readPos + tagName.length];
        return next == '\t' || next == '\n' || next == '\r' || next == ' ' || next == '/' || next == '>';
    }

    public final boolean startsWithAt(byte[] bytes) {
        if (bufferEnd - readPos < bytes.length) {
            return false;
        }

        for (int index = 0; index < bytes.length; index++) {
            if (buffer[readPos + index] != bytes[index]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds the '>' that closes the tag at readPos, looking at most 4096 bytes ahead and buffering
     * more as needed. It returns -1 if none lies in that window or before the end of input.
     */
    public final int findTagEnd() throws IOException {
        int searchFrom = readPos;
        while (true) {
            int end = Math.min(bufferEnd, readPos + 4096);
            int found = indexOfByte((byte) 62, searchFrom, end);
            if (found >= 0) {
                return found;
            }

            int previousEnd = bufferEnd;
            int previousPos = readPos;
            int available = previousEnd - previousPos;
            if (available >= 4096 || eof) {
                return -1;
            }

            ensureBuffered(available + 1);
            // resume where the previously buffered bytes ended, allowing for compaction
            searchFrom = previousEnd - (previousPos - readPos);
        }
    }

    @Override
    public final int read() throws IOException {
        byte[] one = new byte[1];
        // The mask returns the byte as 0–255, so a 0xFF byte isn't confused with the -1 end
        // marker.
        return read(one, 0, 1) > 0 ? one[0] & 255 : -1;
    }

    @Override
    public final int read(byte[] output, int offset, int length) throws IOException {
        // A zero length returns 0 without touching the stream, as the InputStream contract
        // requires.
        if (length == 0) {
            return 0;
        }

        int written = 0;
        while (written < length) {
            // Refills only when the buffer is empty. This is the loop's only early exit, taken
            // when no further byte can be read.
            if (readPos >= bufferEnd) {
                int before = bufferEnd - readPos;
                if (!ensureBuffered(before + 1) || bufferEnd - readPos <= before) {
                    break;
                }
            }

            switch (state) {
                case 0: {
                    // Drops whitespace after a removed element. If that empties the buffer,
                    // continue refills at the loop top and skipping resumes.
                    if (skipWhitespace) {
                        while (readPos < bufferEnd && isWhitespace(buffer[readPos])) {
                            readPos++;
                        }
                        if (readPos == bufferEnd) {
                            continue;
                        }
                        skipWhitespace = false;
                    }

                    int tagStart = indexOfByte((byte) 60, readPos, bufferEnd);
                    // Copies text up to the next '<', or to the buffer end when tagStart is -1,
                    // limited by the space left in output.
                    if (tagStart != readPos) {
                        int end = tagStart;
                        if (end < 0) {
                            end = bufferEnd;
                        }
                        int chunk = Math.min(end - readPos, length - written);
                        System.arraycopy(buffer, readPos, output, offset + written, chunk);
                        readPos += chunk;
                        written += chunk;
                        break;
                    }

                    // Buffers nine bytes, the length of the longest opener, so the comparisons
                    // below see the whole token when the input allows.
                    ensureBuffered(cdataOpenTag.length);
                    // Comments and CDATA are copied verbatim through state 2, so a "<programme"
                    // inside them is never treated as a tag.
                    if (startsWithAt(commentOpenTag)) {
                        skipRemaining = commentOpenTag.length;
                        state = 2;
                        endMarker = commentCloseTag;
                        break;
                    }
                    if (startsWithAt(cdataOpenTag)) {
                        skipRemaining = cdataOpenTag.length;
                        state = 2;
                        endMarker = cdataCloseTag;
                        break;
                    }
                    // A programme tag is removed only if its '>' is found, it has a channel
                    // attribute, and the checks below pass. Every break out of tagCheck leaves the
                    // tag to the single-byte copy at the end of this case.
                    if (isTagStart(programmeOpenTag)) {
                        int end = findTagEnd();
                        if (end >= 0) {
                            AttrValueRange channelValue = findAttribute(end, channelAttr);
                            if (channelValue != null) {
                                int channelStart = channelValue.start;
                                int channelEnd = channelValue.end;
                                int channelLength = channelEnd - channelStart;
                                tagCheck:
                                {
                                    // channel values with entity references are passed through unchanged
                                    for (int index = channelStart; index < channelEnd; index++) {
                                        if (buffer[index] == 38) {
                                            break tagCheck;
                                        }
                                    }

                                    boolean cacheHit = false;
                                    // A hit needs the same length, the same handler version and
                                    // identical bytes. It reuses the stored classification without
                                    // building a String or calling classify.
                                    if (channelLength == cachedLength && handler.getVersion() == cachedVersion) {
                                        InsetsListener.checkRange(buffer.length, channelStart, channelEnd);
                                        InsetsListener.checkRange(cachedBytes.length, 0, channelLength);
                                        cacheHit = true;
                                        for (int index = 0; index < channelLength; index++) {
                                            if (buffer[channelStart + index] != cachedBytes[index]) {
                                                cacheHit = false;
                                                break;
                                            }
                                        }
                                    }

                                    int classification = cacheHit
                                        ? cachedResult
                                        : handler.classify(new String(
                                            buffer,
                                            channelStart,
                                            channelLength,
                                            charset
                                        ));

                                    // Classification 0 is never cached, so such channels are
                                    // classified again on each tag.
                                    if (!cacheHit) {
                                        cachedLength = -1;
                                        if (classification != 0) {
                                            cachedVersion = handler.getVersion();
                                            // The child count is read at classification time and
                                            // reused on later hits while the version holds.
                                            cachedValue = classification == 2 ? handler.getChildCount() : 0;
                                            if (cachedBytes.length < channelLength) {
                                                // Grows to twice the id length; for example, an
                                                // 80-byte id gets a 160-byte array.
                                                cachedBytes = new byte[channelLength * 2];
                                            }
                                            System.arraycopy(
                                                buffer,
                                                channelStart,
                                                cachedBytes,
                                                0,
                                                channelLength
                                            );
                                            cachedLength = channelLength;
                                            cachedResult = classification;
                                        }
                                    }

                                    // Classification 1 removes the tag unconditionally.
                                    // Classification 2 removes it only when both start and stop
                                    // begin with eight digits in [1, childCount). Any other value
                                    // keeps it.
                                    boolean block = classification == 2;
                                    AttrValueRange startValue = findAttribute(end, startAttr);
                                    if (block) {
                                        // After a miss, cachedLength >= 0 means the fresh result
                                        // and child count were just stored. Otherwise the count is
                                        // taken as 0.
                                        int childCount = cacheHit || cachedLength >= 0 ? cachedValue : 0;
                                        if (childCount <= 0 || startValue == null) {
                                            break tagCheck;
                                        }
                                        int startIndex = parseEightDigits(startValue.start);
                                        if (1 > startIndex || startIndex >= childCount) {
                                            break tagCheck;
                                        }
                                        AttrValueRange stopValue = findAttribute(end, stopAttr);
                                        if (stopValue == null) {
                                            break tagCheck;
                                        }
                                        int stopIndex = parseEightDigits(stopValue.start);
                                        if (1 > stopIndex || stopIndex >= childCount) {
                                            break tagCheck;
                                        }
                                    } else if (classification != 1) {
                                        break tagCheck;
                                    }

                                    // The start attribute's raw bytes are decoded with the stream
                                    // charset and passed as they are, or null when the tag has no
                                    // start attribute.
                                    String displayId = startValue != null
                                        ? new String(buffer, startValue.start, startValue.end - startValue.start, charset)
                                        : null;
                                    handler.handleTag(displayId, block);
                                    // Discards the whole opening tag, attributes included, from
                                    // the output.
                                    readPos = end + 1;
                                    skipWhitespace = true;
                                    // A '/' right before '>' marks a self-closing tag with no
                                    // body, so copying resumes. Otherwise state 1 drops the body
                                    // up to its closing tag.
                                    if (buffer[end - 1] == 47) {
                                        continue;
                                    }
                                    state = 1;
                                    skipWhitespace = false;
                                    continue;
                                }
                            }
                        }
                    }

                    // Emits a single '<' and stays in state 0, so the rest of an unmatched tag,
                    // and its body, are copied as text on later passes.
                    output[offset + written] = buffer[readPos];
                    readPos++;
                    written++;
                    break;
                }
                case 1: {
                    // Discards everything before the next '<'. If no '<' is buffered, the whole
                    // buffer is dropped.
                    int tagStart = indexOfByte((byte) 60, readPos, bufferEnd);
                    if (tagStart < 0) {
                        readPos = bufferEnd;
                        break;
                    }

                    readPos = tagStart;
                    ensureBuffered(cdataOpenTag.length);

                    // Comments and CDATA inside the element go to state 3, so a "</programme"
                    // within them does not end the drop.
                    if (startsWithAt(commentOpenTag)) {
                        skipRemaining = commentOpenTag.length;
                        state = 3;
                        endMarker = commentCloseTag;
                        break;
                    }
                    if (startsWithAt(cdataOpenTag)) {
                        skipRemaining = cdataOpenTag.length;
                        state = 3;
                        endMarker = cdataCloseTag;
                        break;
                    }
                    if (isTagStart(programmeCloseTag)) {
                        int end = findTagEnd();
                        // Without a '>' in the window, only the tag name is skipped, and copying
                        // resumes right after it.
                        readPos = end < 0 ? readPos + programmeCloseTag.length : end + 1;
                        state = 0;
                        // Whitespace after the closing tag is dropped too.
                        skipWhitespace = true;
                        break;
                    }

                    // Any other '<' belongs to the dropped body, so only it is skipped and the
                    // search repeats.
                    readPos++;
                    break;
                }
                case 2:
                case 3: {
                    // The search begins after the opener's remaining bytes.
                    int markerStart = indexOfBytes(readPos + skipRemaining, endMarker, bufferEnd);
                    int end;
                    if (markerStart >= 0) {
                        end = markerStart + endMarker.length;
                    } else if (eof) {
                        end = bufferEnd;
                    } else {
                        // When the marker isn't found, holds back endMarker.length - 1 bytes that
                        // could begin a marker split across reads. For "-->", the last two bytes
                        // wait.
                        end = Math.max(readPos, bufferEnd - endMarker.length + 1);
                    }

                    // Only held-back bytes remain, so at least one more byte is buffered before
                    // searching again.
                    if (end == readPos) {
                        ensureBuffered(bufferEnd - readPos + 1);
                        break;
                    }

                    int chunk = end - readPos;
                    // State 2 copies only what fits in output, while state 3 discards the whole
                    // chunk.
                    if (state == 2) {
                        chunk = Math.min(chunk, length - written);
                    }

                    if (state == 2) {
                        System.arraycopy(buffer, readPos, output, offset + written, chunk);
                        written += chunk;
                    }
                    readPos += chunk;
                    skipRemaining = Math.max(0, skipRemaining - chunk);

                    // The state changes only once the marker has been consumed. If output filled
                    // first, the next call resumes in the same state.
                    if (markerStart >= 0 && readPos == end) {
                        // Returns to the state that led here: state 2 goes back to plain copying,
                        // and state 3 goes back to dropping the programme body.
                        state = state == 2 ? 0 : 1;
                    }
                    break;
                }
                default:
                    break;
            }
        }

        // -1 appears only when nothing was written. Since length > 0, that happens only at end of
        // input.
        return written == 0 ? -1 : written;
    }

    /**
     * Looks for a quoted value of attributeName between readPos and tagEnd, and returns the range
     * between the quotes, or null.
     */
    public final AttrValueRange findAttribute(int tagEnd, byte[] attributeName) {
        int searchFrom = readPos;
        while (true) {
            searchFrom = indexOfBytes(searchFrom, attributeName, tagEnd);
            if (searchFrom < 0) {
                return null;
            }

            // The name must follow whitespace, so "data-start" doesn't match start. A match not
            // followed by '=' is skipped, and the search continues one byte later.
            if (isWhitespace(buffer[searchFrom - 1])) {
                int cursor = attributeName.length + searchFrom;
                while (cursor < tagEnd && isWhitespace(buffer[cursor])) {
                    cursor++;
                }
                if (cursor < tagEnd && buffer[cursor] == 61) {
                    cursor++;
                    while (cursor < tagEnd && isWhitespace(buffer[cursor])) {
                        cursor++;
                    }
                    // A missing value, an unquoted value or a missing closing quote returns null
                    // rather than searching further.
                    if (cursor >= tagEnd) {
                        return null;
                    }

                    byte quote = buffer[cursor];
                    if (quote != 34 && quote != 39) {
                        return null;
                    }

                    int valueStart = cursor + 1;
                    // The value ends at the next copy of the same quote, so the other kind of
                    // quote may appear inside it.
                    int valueEnd = indexOfByte(quote, valueStart, tagEnd);
                    if (valueEnd < 0) {
                        return null;
                    }

                    return new AttrValueRange(valueStart, valueEnd, 1);
                }
            }

            searchFrom++;
        }
    }

    /**
     * classify returns 1 to remove a programme, 2 to remove it only when start and stop are valid
     * below getChildCount(), and anything else to keep it. A change in getVersion() invalidates
     * the channel cache. handleTag receives each removed tag's start value.
     */
    public interface TagHandler {
        int classify(String channelId);

        void handleTag(String start, boolean block);

        int getVersion();

        int getChildCount();
    }
}
