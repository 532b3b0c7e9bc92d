package unnamed;

import java.io.IOException;

/** Writes a event store's sizes (ReportSummary) as a protobuf message: the bytes it holds now (1) and the most it may hold (2). */
public final class ReportSummaryEncoder implements ResultSource {
    public static final ReportSummaryEncoder INSTANCE = new ReportSummaryEncoder();
    public static final FieldDescriptor CURRENT_CACHE_SIZE_BYTES = FieldDescriptor.ofTag("currentCacheSizeBytes", 1);
    public static final FieldDescriptor MAX_CACHE_SIZE_BYTES = FieldDescriptor.ofTag("maxCacheSizeBytes", 2);

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        ReportSummary value = (ReportSummary) obj;
        ObjectEncoderContext writer = (ObjectEncoderContext) obj2;
        writer.writeLong(CURRENT_CACHE_SIZE_BYTES, value.currentCacheSizeBytes);
        writer.writeLong(MAX_CACHE_SIZE_BYTES, value.maxCacheSizeBytes);
    }
}
