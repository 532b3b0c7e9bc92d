/*
 * Decodes a 32-bit MPEG audio frame header into public fields, with lookup tables taken from
 * KvLog. The method returns false and leaves every field unchanged if the sync bits are wrong or
 * any field holds a reserved value. On success it overwrites all seven fields, so one instance can
 * be reused across frames.
 */
package unnamed;

public final class MpegFrameHeader {

    public int mode;
    public String versionName;
    public int frameSize;
    public int sampleRate;
    public int channelCount;
    public int bitrate;
    public int samplesPerFrame;

    public final boolean parseHeader(int k) {
        // The top 11 bits hold the frame sync pattern
        if ((k & -2097152) == -2097152) {
            // r holds the two version bits, and the reserved value 1 is rejected. This value is
            // stored in mode.
            int r = (k >>> 19) & 3;
            if (r != 1) {
                // n holds the layer bits, where 3 means Layer I, 2 Layer II, 1 Layer III, and 0 is
                // reserved.
                int n = (k >>> 17) & 3;
                if (n != 0) {
                    // The bitrate index must not be 0 or 15. k_f = f - 1, so index 1 reads the
                    // first table entry.
                    int f = (k >>> 12) & 15;
                    if (f != 0 && f != 15) {
                        int mdp = (k >>> 10) & 3;
                        // Sample rate index 3 is reserved.
                        if (mdp != 3) {
                            int k_f = f - 1;
                            mode = r;
                            // LAYER_NAMES is indexed by 3 - n, so layer bits 3 select entry 0.
                            versionName = KvLog.LAYER_NAMES[3 - n];
                            sampleRate = KvLog.SAMPLE_RATES[mdp];
                            // SAMPLE_RATES holds the version-1 rates. They are halved for mode 2
                            // and quartered for mode 0, so a table entry of 48000 becomes 24000 or
                            // 12000.
                            switch (mode) {
                                case 2:
                                    sampleRate = sampleRate / 2;
                                    break;
                                case 0:
                                    sampleRate = sampleRate / 4;
                                    break;
                            }
                            int padding = (k >>> 9) & 1;
                            switch (n) {
                                case 2:
                                    samplesPerFrame = 1152;
                                    break;
                                case 1:
                                    // Layer III frames hold 1152 samples only when mode is 3, and
                                    // 576 otherwise.
                                    samplesPerFrame = mode == 3 ? 1152 : 576;
                                    break;
                                default:
                                    samplesPerFrame = 384;
                                    break;
                            }
                            switch (n) {
                                case 3:
                                    if (mode == 3) {
                                        bitrate = KvLog.BITRATES_V1_L1[k_f];
                                    } else {
                                        bitrate = KvLog.BITRATES_V2_L1[k_f];
                                    }
                                    frameSize = ((((bitrate * 12) / sampleRate) + padding) * 4);
                                    break;
                                default:
                                    if (mode == 3) {
                                        if (n == 2) {
                                            bitrate = KvLog.BITRATES_V1_L2[k_f];
                                        } else {
                                            bitrate = KvLog.BITRATES_V1_L3[k_f];
                                        }
                                        // Integer division truncates. For example, 144 × 128000 /
                                        // 44100 gives 417, or 418 with the padding bit set.
                                        frameSize = ((144 * bitrate) / sampleRate) + padding;
                                        break;
                                    } else {
                                        bitrate = KvLog.BITRATES_V2[k_f];
                                        // Outside mode 3, Layer III uses 72 in place of 144
                                        // because its frames carry half as many samples.
                                        frameSize = (((n == 1 ? 72 : 144) * bitrate) / sampleRate) + padding;
                                        break;
                                    }
                            }
                            // Channel-mode bits 6–7 equal to 3 give one channel, and every other
                            // value gives two.
                            channelCount = ((k >> 6) & 3) == 3 ? 1 : 2;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

}
