package unnamed;

import java.io.IOException;

/** Writes a report's time window (ReportSection) as a protobuf message: its start (1) and end (2) in ms. */
public final class ReportSectionEncoder implements ResultSource {
    public static final ReportSectionEncoder INSTANCE = new ReportSectionEncoder();
    public static final FieldDescriptor START_MS = FieldDescriptor.ofTag("startMs", 1);
    public static final FieldDescriptor END_MS = FieldDescriptor.ofTag("endMs", 2);

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        ReportSection value = (ReportSection) obj;
        ObjectEncoderContext writer = (ObjectEncoderContext) obj2;
        writer.writeLong(START_MS, value.startMs);
        writer.writeLong(END_MS, value.endMs);
    }
}
