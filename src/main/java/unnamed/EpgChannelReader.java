package unnamed;

import kotlin.jvm.functions.Function1;

import android.util.JsonReader;
import android.util.JsonToken;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reads a portal's guide answer for a batch of channels: an object with each channel's id as a
 * key and the channel's programmes (an array) as its value. The programmes of a channel of the
 * batch go to the callback; an answer that holds anything but programme lists (an error) clears
 * ok, so that no further batch is asked for.
 */
public final class EpgChannelReader implements Function1<Object, UnitObject> {
    public final int kind;
    public final Map channels;
    public final JsonReader reader;
    public final BooleanRef ok;
    public final EpgCallback callback;

    public EpgChannelReader(int kind, Map channels, JsonReader reader, BooleanRef ok, EpgCallback callback) {
        this.kind = kind;
        this.channels = channels;
        this.reader = reader;
        this.ok = ok;
        this.callback = callback;
    }

    @Override
    public UnitObject invoke(Object name) {
        try {
            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                ok.value = false;
                reader.skipValue();
                return UnitObject.instance;
            }
            Channel channel = (Channel) channels.get(name);
            if (channel == null) {
                reader.skipValue();
                return UnitObject.instance;
            }
            ArrayList<ProgramEntry> programmes = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                ProgramEntry programme = new ProgramEntry();
                programme.separator = channel.channelKey;
                JsonUtils.forEachField(reader, new TaskInvoker(programme, 3, reader));
                if (programme.endTime > programme.startTime) {
                    programmes.add(programme);
                }
            }
            reader.endArray();
            callback.deliver(channel, programmes);
            return UnitObject.instance;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
