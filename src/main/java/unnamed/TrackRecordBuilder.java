package unnamed;

/**
 * The builder of TrackRecord: it builds on a fresh copy of the default instance, and mergeFrom
 * copies another record's set fields into it through the message schema.
 */
public final class TrackRecordBuilder extends AbstractBuilder<TrackRecord, TrackRecordBuilder> {

    public TrackRecordBuilder(TrackRecord defaultInstance) {
        super(defaultInstance);
    }

    public final TrackRecordBuilder mergeFrom(TrackRecord message) {
        ParserHelper.INSTANCE.getSchema(this.instance.getClass()).mergeFrom(this.instance, message);
        return this;
    }
}
