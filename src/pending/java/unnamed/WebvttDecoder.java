/*
 * Decodes WebVTT bytes into a WebvttSubtitle. It loads the bytes into a reusable buffer, validates
 * the header and skips the header block up to the first empty line. It then repeatedly finds the
 * next cue header, parses the start and end timestamps and the cue settings, and joins the cue's
 * text lines into one built cue. The buffer, the cue builder and the text StringBuilder are
 * instance fields reused on every call, so one decoder must not decode on two threads at once.
 */
package unnamed;

import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.text.SubtitleDecoder;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.regex.Matcher;

public final class WebvttDecoder implements SubtitleDecoder {
    public final CueHeaderParser cueHeaderParser = new CueHeaderParser();
    public final ByteBuffer2 buffer = new ByteBuffer2();
    public final WebvttCueParser.CueBuilder cueBuilder = new WebvttCueParser.CueBuilder();

    @Override // unnamed.SubtitleDecoder
    public final Subtitle decode(int i2, byte[] bArr) throws LegacyParserException {
        ByteBuffer2 byteBuffer2 = this.buffer;
        byteBuffer2.setData(i2, bArr);
        byteBuffer2.setPosition(0);
        WebvttCueParser.CueBuilder cueBuilder = this.cueBuilder;
        // The reset keeps state from a previous decode out of the first cue.
        cueBuilder.reset();
        WebvttParsingUtil.validateHeader(byteBuffer2);
        // Consumes header lines through the first empty line; TextUtils.isEmpty is also true for
        // null, so the loop ends at end of input.
        while (!TextUtils.isEmpty(byteBuffer2.readLine())) {
        }
        ArrayList arrayList = new ArrayList();
        while (true) {
            CueHeaderParser cueHeaderParser = this.cueHeaderParser;
            cueHeaderParser.getClass();
            while (true) {
                Matcher findNextCueHeader = CueHeaderParser.findNextCueHeader(byteBuffer2);
                // When no further cue header is found, decoding ends and every cue collected so
                // far is returned.
                if (findNextCueHeader == null) {
                    return new WebvttSubtitle(arrayList);
                }
                StringBuilder sb = cueHeaderParser.textBuilder;
                try {
                    cueBuilder.startTimeUs = WebvttParsingUtil.parseTimestampUs(findNextCueHeader.group(1));
                    cueBuilder.endTimeUs = WebvttParsingUtil.parseTimestampUs(findNextCueHeader.group(2));
                } catch (NumberFormatException unused) {
                    Log.w("WebvttCueParser", "Skipping cue with bad header: " + findNextCueHeader.group());
                    // A bad timestamp skips only this cue; the search resumes at the next header,
                    // and that cue's parse overwrites both times.
                    continue;
                }
                CueHeaderParser.parseCueSettings(findNextCueHeader.group(3), cueBuilder);
                sb.setLength(0);
                while (true) {
                    String readLine = byteBuffer2.readLine();
                    // A cue's text ends at a blank line or at end of input; each line is trimmed,
                    // and the lines are joined with "\n".
                    if (readLine == null || readLine.isEmpty()) {
                        break;
                    }
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    sb.append(readLine.trim());
                }
                CueHeaderParser.setCueText(sb.toString(), cueBuilder);
                arrayList.add(cueBuilder.build());
                cueBuilder.reset();
                // This break leaves only the inner loop; the outer loop re-enters it at once, so
                // decoding continues with the next cue header.
                break;
            }
        }
    }

    @Override // unnamed.SubtitleDecoder
    public final boolean supportsMimeType(String str) {
        return "text/vtt".equals(str);
    }
}
