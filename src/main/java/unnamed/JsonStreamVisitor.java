package unnamed;

import kotlin.jvm.functions.Function1;

import android.util.JsonReader;

import java.util.ArrayList;

/**
 * Reads the fields of a media library's search answer: the videos under "data" become catalogue
 * items in the results, the same way a page of the library reads them (an entry without an id is
 * left out, and so is one without files when strict).
 */
public final class JsonStreamVisitor implements Function1<Object, UnitObject> {
    public final JsonReader reader;
    public final MediaLibraryLoader target;
    public final boolean strict;
    public final ArrayList results;

    public JsonStreamVisitor(JsonReader reader, MediaLibraryLoader target, boolean strict, ArrayList results) {
        this.reader = reader;
        this.target = target;
        this.strict = strict;
        this.results = results;
    }

    @Override
    public UnitObject invoke(Object name) {
        try {
            if (!"data".equals(name)) {
                reader.skipValue();
                return UnitObject.instance;
            }
            reader.beginArray();
            while (reader.hasNext()) {
                MediaLibraryLoader.VideoDetails details = new MediaLibraryLoader.VideoDetails();
                JsonUtils.forEachField(reader, new DispatchFunction2(reader, details, target, 2));
                if (details.index != 0 && (!strict || (details.genres != null && !details.genres.isEmpty()))) {
                    results.add(MediaLibraryLoader.toGroupItem(details));
                }
            }
            reader.endArray();
            return UnitObject.instance;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
