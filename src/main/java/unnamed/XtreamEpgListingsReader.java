package unnamed;

import kotlin.jvm.functions.Function1;

import android.util.JsonReader;
import android.util.JsonToken;

import java.util.ArrayList;

/**
 * Reads a portal's guide answer for one channel, field by field: the programmes of its
 * "epg_listings" array go into the list, read as EpgChannelReader reads a batch's, those that
 * start before the loader's end time (none when it is not positive); other fields are skipped.
 */
public final class XtreamEpgListingsReader implements Function1<Object, UnitObject> {
    public final long time;
    public final Channel channel;
    public final JsonReader reader;
    public final ArrayList list;

    public XtreamEpgListingsReader(long time, Channel channel, JsonReader reader, ArrayList list) {
        this.time = time;
        this.channel = channel;
        this.reader = reader;
        this.list = list;
    }

    @Override
    public UnitObject invoke(Object name) {
        try {
            if (!"epg_listings".equals(name) || reader.peek() != JsonToken.BEGIN_ARRAY) {
                reader.skipValue();
                return UnitObject.instance;
            }
            reader.beginArray();
            while (reader.hasNext()) {
                ProgramEntry programme = new ProgramEntry();
                programme.separator = channel.channelKey;
                JsonUtils.forEachField(reader, new TaskInvoker(programme, 3, reader));
                if (programme.endTime > programme.startTime && (time <= 0 || programme.startTime < time)) {
                    list.add(programme);
                }
            }
            reader.endArray();
            return UnitObject.instance;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
