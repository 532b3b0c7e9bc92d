/*
 * Builds ProtoRecord values, starting from the default instance given to BaseHolder.
 */
package unnamed;

/** The builder of ProtoRecord. */
public final class RecordBuilder extends BaseHolder<ProtoRecord, RecordBuilder> implements SessionProvider {
    public RecordBuilder(ProtoRecord defaultInstance) {
        super(defaultInstance);
    }
}
