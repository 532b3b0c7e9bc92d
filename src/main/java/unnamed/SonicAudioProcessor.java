/*
 * Adapts a Sonic instance to the ExoPlayer AudioProcessor contract so 16-bit PCM can change speed,
 * pitch or sample rate. configure only records the pending input and output formats. flush makes
 * them active and either builds a new Sonic or zeroes the counters of the existing one. queueInput
 * copies frames into Sonic's short array and processes them, and getOutput drains processed frames
 * into a reusable direct buffer. queueEndOfStream pads the input with silence so the tail gets
 * processed. Callers must run configure and then flush before queueInput, because queueInput needs
 * a non-null Sonic.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * An {@link AudioProcessor} that uses {@link Sonic} to modify audio speed/pitch/sample rate.
 */
public final class SonicAudioProcessor implements AudioProcessor {

  /**
   * Speed and pitch are factors where 1 means unchanged. reset sets both back to 1.
   */
  public float speed;
  public float pitch;
  public int sampleRateOverride;

  /**
   * inputFormat and outputFormat come from configure. The active pair is copied from them only
   * when flush runs while the processor is active.
   */
  public AudioFormat inputFormat;
  public AudioFormat outputFormat;
  public AudioFormat activeInputFormat;
  public AudioFormat activeOutputFormat;
  public boolean formatChanged;

  /**
   * Despite its name, this buffer holds the output handed out by getOutput. shortBuffer is a
   * 16-bit view over it and is recreated whenever the buffer is replaced.
   */
  public ByteBuffer inputBuffer;
  public ShortBuffer shortBuffer;
  public ByteBuffer outputBuffer;
  public boolean inputEnded;
  public Sonic sonic;
  public long inputBytes;
  public long outputBytes;

  public SonicAudioProcessor() {
    reset();
  }

  @Override
  public final boolean isActive() {
    // Active needs an output rate that is set, plus a speed or pitch that differs from 1 by at
    // least 0.0001, or a changed rate. For example, speed 1.00005 with pitch 1 and equal rates
    // counts as inactive.
    return outputFormat.sampleRate != Format.NO_VALUE
        && (Math.abs(speed - 1f) >= .0001f
        || Math.abs(pitch - 1f) >= .0001f
        || outputFormat.sampleRate != inputFormat.sampleRate);
  }

  @Override
  public final AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
    // Only 16-bit PCM is accepted. The output keeps the channel count and that encoding.
    if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
      throw new UnhandledAudioFormatException(inputAudioFormat);
    }
    // SAMPLE_RATE_NO_CHANGE keeps the input rate.
    int outputSampleRateHz =
        sampleRateOverride == com.google.android.exoplayer2.audio.SonicAudioProcessor.SAMPLE_RATE_NO_CHANGE ? inputAudioFormat.sampleRate : sampleRateOverride;
    inputFormat = inputAudioFormat;
    outputFormat = new AudioFormat(outputSampleRateHz, inputAudioFormat.channelCount, 2);
    // This flag tells the next flush to build a fresh Sonic for the new formats instead of reusing
    // the old one.
    formatChanged = true;
    return outputFormat;
  }

  @Override
  public final void queueEndOfStream() {
    Sonic sonic = this.sonic;
    if (sonic != null) {
      int remainingFrameCount = sonic.inputFrameCount;
      float rate = sonic.rate * sonic.pitch;
      // Estimates how many output frames the remaining input should give. Example: 100 remaining
      // frames, speed 2, pitch 1, rate 1, no pitch frames and 10 frames already output give 10 +
      // (int)(50 / 1 + 0.5) = 60.
      int expectedOutputFrames = sonic.outputFrameCount
          + (int) ((remainingFrameCount / (sonic.speed / sonic.pitch) + sonic.pitchFrameCount) / rate + 0.5f);
      // Pad the input with silence so that all remaining input gets processed.
      int paddingFrames = sonic.maxRequiredFrameCount * 2;
      // The buffer is grown before the zeros are written after the remaining frames' samples.
      sonic.inputBuffer = sonic.ensureSpaceForAdditionalFrames(sonic.inputBuffer,
          remainingFrameCount,
          paddingFrames + remainingFrameCount);
      for (int i = 0; i < paddingFrames * sonic.channelCount; i++) {
        sonic.inputBuffer[sonic.channelCount * remainingFrameCount + i] = 0;
      }
      sonic.inputFrameCount = paddingFrames + sonic.inputFrameCount;
      sonic.processStreamInput();
      // Output is capped at the estimate so the silent padding does not lengthen the audio.
      if (sonic.outputFrameCount > expectedOutputFrames) {
        sonic.outputFrameCount = expectedOutputFrames;
      }
      // Counters are cleared so the leftover padding is not processed again.
      sonic.inputFrameCount = 0;
      sonic.remainingInputToCopyFrameCount = 0;
      sonic.pitchFrameCount = 0;
    }
    inputEnded = true;
  }

  @Override
  public final ByteBuffer getOutput() {
    Sonic sonic = this.sonic;
    if (sonic != null) {
      int channelCount = sonic.channelCount;
      // Bytes equal frames × channels × 2 bytes per 16-bit sample. For example, 50 stereo frames
      // give 200 bytes.
      int outputSize = sonic.outputFrameCount * channelCount * 2;
      if (outputSize > 0) {
        // The holder is reallocated only when it is too small. Otherwise it and its short view are
        // cleared and reused.
        if (inputBuffer.capacity() < outputSize) {
          inputBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
          shortBuffer = inputBuffer.asShortBuffer();
        } else {
          ((Buffer) inputBuffer).clear();
          ((Buffer) shortBuffer).clear();
        }
        // Frames are limited by the room in the short view. Because capacity is at least
        // outputSize, that is normally every pending frame.
        int framesToRead = Math.min(shortBuffer.remaining() / channelCount, sonic.outputFrameCount);
        int samplesToRead = framesToRead * channelCount;
        shortBuffer.put(sonic.outputBuffer, 0, samplesToRead);
        sonic.outputFrameCount -= framesToRead;
        // Moves the unread samples to the front of Sonic's output array.
        System.arraycopy(sonic.outputBuffer, samplesToRead, sonic.outputBuffer, 0,
            sonic.outputFrameCount * channelCount);
        outputBytes += outputSize;
        ((Buffer) inputBuffer).limit(outputSize);
        outputBuffer = inputBuffer;
      }
    }
    // The current buffer is handed out once and replaced by EMPTY_BUFFER, so a repeated call with
    // no new output returns an empty buffer.
    ByteBuffer outputBuffer = this.outputBuffer;
    this.outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public final boolean isEnded() {
    // Ended needs both queueEndOfStream and a Sonic that holds no processed frames.
    return inputEnded && (sonic == null || sonic.outputFrameCount * sonic.channelCount * 2 == 0);
  }

  @Override
  public final void flush() {
    // When inactive, no Sonic is built or reset. Only the byte counters, the ended flag and the
    // output are cleared.
    if (isActive()) {
      activeInputFormat = inputFormat;
      activeOutputFormat = outputFormat;
      if (formatChanged) {
        sonic = new Sonic(activeInputFormat.sampleRate, activeInputFormat.channelCount, speed, pitch,
            activeOutputFormat.sampleRate);
      } else if (sonic != null) {
        // With the formats unchanged, the existing Sonic is reused with all frame counts,
        // positions and period/difference values zeroed, which drops any buffered audio.
        sonic.inputFrameCount = 0;
        sonic.outputFrameCount = 0;
        sonic.pitchFrameCount = 0;
        sonic.oldRatePosition = 0;
        sonic.newRatePosition = 0;
        sonic.remainingInputToCopyFrameCount = 0;
        sonic.prevPeriod = 0;
        sonic.prevMinDiff = 0;
        sonic.minDiff = 0;
        sonic.maxDiff = 0;
      }
    }
    outputBuffer = EMPTY_BUFFER;
    inputBytes = 0;
    outputBytes = 0;
    inputEnded = false;
  }

  @Override
  public final void reset() {
    speed = 1f;
    pitch = 1f;
    inputFormat = AudioFormat.NOT_SET;
    outputFormat = AudioFormat.NOT_SET;
    activeInputFormat = AudioFormat.NOT_SET;
    activeOutputFormat = AudioFormat.NOT_SET;
    inputBuffer = EMPTY_BUFFER;
    shortBuffer = inputBuffer.asShortBuffer();
    outputBuffer = EMPTY_BUFFER;
    sampleRateOverride = com.google.android.exoplayer2.audio.SonicAudioProcessor.SAMPLE_RATE_NO_CHANGE;
    formatChanged = false;
    sonic = null;
    inputBytes = 0;
    outputBytes = 0;
    inputEnded = false;
  }
  @Override
  public final void queueInput(ByteBuffer inputBuffer) {
    // An empty input returns without changing the byte count or touching Sonic.
    if (!inputBuffer.hasRemaining()) {
      return;
    }
    Sonic sonic = this.sonic;
    // Sonic exists only after a flush while active, so input queued before then fails here.
    sonic.getClass(); // null check
    ShortBuffer shorts = inputBuffer.asShortBuffer();
    int inputSize = inputBuffer.remaining();
    inputBytes += inputSize;
    int channelCount = sonic.channelCount;
    // Frames equal shorts ÷ channels. For example, 400 bytes of stereo give 200 shorts, or 100
    // frames.
    int inputFrameCount = shorts.remaining() / channelCount;
    sonic.inputBuffer = sonic.ensureSpaceForAdditionalFrames(sonic.inputBuffer,
        sonic.inputFrameCount,
        inputFrameCount);
    // The count works out to frames × channels, the same as the shorts just counted.
    shorts.get(sonic.inputBuffer, sonic.inputFrameCount * channelCount,
        inputFrameCount * channelCount * 2 / 2);
    sonic.inputFrameCount += inputFrameCount;
    // After processing, the caller's buffer position is advanced past all input bytes, marking
    // them consumed.
    sonic.processStreamInput();
    ((Buffer) inputBuffer).position(inputBuffer.position() + inputSize);
  }
}
