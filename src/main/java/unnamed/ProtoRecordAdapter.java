/*
 * Wraps a RecordMessage through BaseHolder and presents it as a SessionProvider, adding no
 * behaviour of its own.
 */
package unnamed;

public final class ProtoRecordAdapter extends BaseHolder implements SessionProvider {
    public ProtoRecordAdapter(RecordMessage recordMessage) {
        super(recordMessage);
    }
}
