package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;
import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaylistCacheReadTest {

    /**
     * A cached playlist record is read back value by value: strings (also stored as binary),
     * a nil string, any integer width, a string array (nil for a missing one, "" for a nil element)
     * and an array of records through an element reader.
     */
    @Test
    public void cachedRecordReadsBack() throws Exception {
        MessageBufferPacker packer = MessagePack.newDefaultBufferPacker();
        packer.packString("One TV");
        byte[] raw = "Group".getBytes("UTF-8");
        packer.packBinaryHeader(raw.length);
        packer.writePayload(raw);
        packer.packNil();
        packer.packLong(4000000000L);
        packer.packInt(-7);
        packer.packArrayHeader(2).packString("news").packNil();
        packer.packNil();
        packer.packArrayHeader(2).packInt(3).packInt(5);
        packer.close();

        MessageUnpacker reader = new MessageUnpacker(new CacheUnpacker(packer.toByteArray()));
        assertEquals("One TV", reader.readString());
        assertEquals("Group", reader.readString());
        assertNull(reader.readString());
        assertEquals(4000000000L, reader.readInteger());
        assertEquals(-7L, reader.readInteger());
        assertEquals(Arrays.asList("news", ""), reader.readStringArray());
        assertNull(reader.readStringArray());
        ArrayList numbers = reader.readArray(() -> {
            try {
                return reader.unpacker.readInt() * 10;
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals(Arrays.asList(30, 50), numbers);
    }
}
