package unnamed;

import java.io.IOException;

/** Writes a count of dropped log events (ReportEntry) as a protobuf message: how many (1) and why (3). */
public final class ReportEntryEncoder implements ResultSource {
    public static final ReportEntryEncoder INSTANCE = new ReportEntryEncoder();
    public static final FieldDescriptor EVENTS_DROPPED_COUNT = FieldDescriptor.ofTag("eventsDroppedCount", 1);
    public static final FieldDescriptor REASON = FieldDescriptor.ofTag("reason", 3);

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        ReportEntry value = (ReportEntry) obj;
        ObjectEncoderContext writer = (ObjectEncoderContext) obj2;
        writer.writeLong(EVENTS_DROPPED_COUNT, value.eventsDroppedCount);
        writer.writeObject(REASON, value.reason);
    }
}
