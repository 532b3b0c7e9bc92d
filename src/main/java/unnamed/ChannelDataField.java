package unnamed;

import android.util.JsonWriter;

import kotlin.jvm.functions.Function2;

/**
 * An extra field of a channel's stored settings (ChannelData.extensions): its serializer writes the
 * field's name and value for a channel after the built-in fields.
 */
public final class ChannelDataField {
    public final Function2<ChannelData, JsonWriter, ?> serializer;

    public ChannelDataField(Function2<ChannelData, JsonWriter, ?> serializer) {
        this.serializer = serializer;
    }
}
