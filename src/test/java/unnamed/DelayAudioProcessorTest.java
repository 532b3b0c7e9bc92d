/*
 * Tests the audio processor that delays PCM by a set number of milliseconds, driving it through
 * ExoPlayer's AudioProcessor lifecycle: reset, configure and flush, then queueInput with
 * getOutput, and queueEndOfStream to release what is held back. drain copies the output buffer's
 * remaining bytes into an array for comparison.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live player's audio delay: audio comes out later by the set time, and none is lost. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DelayAudioProcessorTest {
    private static byte[] drain(ByteBuffer output) {
        byte[] bytes = new byte[output.remaining()];
        output.get(bytes);
        return bytes;
    }

    @Test
    public void audioIsDelayedBySilenceAndTheRestFollowsAtTheEnd() throws Exception {
        DelayAudioProcessor processor = new DelayAudioProcessor();
        processor.reset();
        // 1000 Hz mono 16-bit: one ms of audio is one frame of 2 bytes, so 4 ms hold back 8 bytes.
        processor.configure(new AudioProcessor.AudioFormat(1000, 1, C.ENCODING_PCM_16BIT));
        processor.flush();
        processor.delayMs = 4;

        processor.queueInput(ByteBuffer.wrap(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}));
        // The delay becomes 8 zero bytes, and the output keeps the input's length of 10, so only 1
        // and 2 fit behind the silence and 3 to 10 stay held.
        assertArrayEquals(new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 1, 2}, drain(processor.getOutput()));

        processor.queueEndOfStream();
        // End of stream releases the 8 held bytes, so all 10 input bytes come out in order and
        // none are lost.
        assertArrayEquals(new byte[] {3, 4, 5, 6, 7, 8, 9, 10}, drain(processor.getOutput()));
    }

    @Test
    public void withoutDelayAudioPassesUnchanged() throws Exception {
        DelayAudioProcessor processor = new DelayAudioProcessor();
        processor.reset();
        processor.configure(new AudioProcessor.AudioFormat(48000, 2, C.ENCODING_PCM_16BIT));
        processor.flush();

        processor.queueInput(ByteBuffer.wrap(new byte[] {5, 6, 7, 8}));
        // With delayMs left at its default, the 4 input bytes come out unchanged in one call.
        assertArrayEquals(new byte[] {5, 6, 7, 8}, drain(processor.getOutput()));
    }
}
