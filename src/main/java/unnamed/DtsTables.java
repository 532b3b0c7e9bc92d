package unnamed;

/** The DTS core frame header's tables (as in ExoPlayer's DtsUtil): channels per AMODE, sample rate per SFREQ (-1 where none), twice the bitrate in kbit/s per RATE. */
public final class DtsTables {
    private DtsTables() {
    }

    /** The bit reader a DTS frame header is read with (shared, as in ExoPlayer's DtsUtil: one reader at a time). */
    public static final BitReader BITS = new BitReader();

    public static final int[] channelsByAmode = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};

    public static final int[] sampleRatesBySfreq = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};

    public static final int[] twiceBitratesKbps = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536,
            1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
}
