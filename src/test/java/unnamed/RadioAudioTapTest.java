/*
 * Checks the radio audio tap. With 16-bit stereo input and a gain of 2, each sample is doubled and
 * clipped to the 16-bit range, and the configured sample rate is kept in count. Each stereo frame
 * is averaged into one normalized mono value in a ring buffer. A track cache key comes only from
 * text of the form artist, dash, title.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The radio's audio tap scales by the channel gain and keeps mono samples for the waves view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RadioAudioTapTest {
    @Test
    public void gainScalesOutputAndRingHoldsMonoSamples() throws Exception {
        EventCollector tap = new EventCollector();
        tap.configure(new AudioProcessor.AudioFormat(44100, 2, C.ENCODING_PCM_16BIT));
        tap.flush();
        tap.gain = 2.0F;
        // A direct buffer in native byte order holds the PCM samples as the tap reads them, two
        // bytes each.
        ByteBuffer input = ByteBuffer.allocateDirect(8).order(ByteOrder.nativeOrder());
        input.putShort((short) 1000).putShort((short) 3000).putShort((short) 30000).putShort((short) -30000).flip();
        tap.queueInput(input);
        ByteBuffer output = tap.getOutput();
        assertEquals(2000, output.getShort());
        assertEquals(6000, output.getShort());
        // scaled beyond 16 bits, the sample is clipped
        assertEquals(Short.MAX_VALUE, output.getShort());
        // -30000 × 2 = -60000, which lies below the 16-bit range and is clipped to -32768.
        assertEquals(Short.MIN_VALUE, output.getShort());
        assertEquals(44100, tap.count);
        // Eight bytes of 16-bit stereo make two frames, so two mono values were written.
        assertEquals(2, tap.writePos);
        // The first frame averages its scaled samples, (2000 + 6000) / 2 = 4000, and divides by
        // 32768 to give about 0.122.
        assertEquals((2000 + 6000) / 2 / 32768.0F, tap.buffer[0], 1e-6F);
    }

    @Test
    public void coverKeyNeedsArtistAndTitle() {
        // Outer spaces are trimmed, inner runs collapsed and the text lowercased. Text without the
        // dash separator, or with an empty artist, gives null.
        assertEquals("queen - bohemian rhapsody", TrackKeys.toCacheKey(" Queen  -  Bohemian  Rhapsody "));
        assertNull(TrackKeys.toCacheKey("Station jingle"));
        assertNull(TrackKeys.splitArtistTitle(" - Untitled"));
    }
}
