package unnamed;

import android.util.JsonReader;

/**
 * Reads the "movie_data" object of a portal's VOD info answer into its VodInfo: the stream's own
 * fields, under the keys the portal's stream lists use (JsonFieldParser2 reads them there); the
 * "info" object's fields are JsonFieldHandler's. Unknown keys are skipped to keep the reader
 * aligned.
 */
public final class MovieDataReader implements UnaryFunction {
    public final VodApiClient.VodInfo info;
    public final JsonReader reader;
    public final String key;

    public MovieDataReader(VodApiClient.VodInfo info, JsonReader reader, String key) {
        this.info = info;
        this.reader = reader;
        this.key = key;
    }

    @Override
    public final Object invoke(Object fieldName) {
        try {
            VodApiClient.VodInfo info = this.info;
            JsonReader reader = this.reader;
            switch ((String) fieldName) {
                case "stream_id":
                    info.streamId = AppUtils.trimToNull(JsonUtils.readStringValue(reader, null, null));
                    return UnitObject.instance;
                case "name":
                    info.name = AppUtils.trimToNull(JsonUtils.readStringValue(reader, null, null));
                    return UnitObject.instance;
                case "added":
                    info.added = AppUtils.trimToNull(JsonUtils.readStringValue(reader, null, null));
                    return UnitObject.instance;
                case "category_id":
                    info.categoryId = AppUtils.trimToNull(JsonUtils.readStringValue(reader, null, null));
                    return UnitObject.instance;
                case "container_extension":
                    info.containerExt = AppUtils.trimToNull(JsonUtils.readStringValue(reader, null, null));
                    return UnitObject.instance;
                case "direct_source":
                    info.directSource = AppUtils.trimToNull(JsonUtils.readStringValue(reader, null, null));
                    return UnitObject.instance;
                default:
                    reader.skipValue();
                    return UnitObject.instance;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
