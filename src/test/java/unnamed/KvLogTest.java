/*
 * Checks KvLog's Parcel encoding under Robolectric, where a real android.os.Parcel is available,
 * by reading an object header back int by int; it also checks two helpers, one that trims trailing
 * slashes and one that measures how far two byte positions match.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KvLogTest {
    @Test
    public void objectHeaderGetsTheSizeOfItsFields() {
        Parcel parcel = Parcel.obtain();
        try {
            // The object id goes in the low half of the first int and 0xFFFF in the high half, as
            // the first assertion below checks.
            int start = KvLog.beginObjectHeader(parcel, 20293);
            KvLog.writeHeader(parcel, 2, 4);
            parcel.writeInt(7);
            KvLog.writeString(parcel, 3, null);
            // The int after the first must equal the end position minus the position that
            // beginObjectHeader returned.
            KvLog.finishObjectHeader(parcel, start);
            int end = parcel.dataPosition();

            parcel.setDataPosition(0);
            assertEquals(0xFFFF0000 | 20293, parcel.readInt());
            assertEquals(end - start, parcel.readInt());
            // A field header packs the length into the high 16 bits and the field number into the
            // low ones; for field 2 of 4 bytes this is 0x40002.
            assertEquals((4 << 16) | 2, parcel.readInt());
            assertEquals(7, parcel.readInt());
            // The null string wrote no field.
            assertEquals(end, parcel.dataPosition());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void pathsCompareWithoutTrailingSlashes() {
        assertEquals("dav/dir", KvLog.trimSlash("dav/dir//"));
        // "abcabcab" repeats every three bytes, so the bytes from index 3 equal those from index
        // 0, and the match runs to the limit of 5.
        assertEquals(5, KvLog.matchLength("abcabcab".getBytes(), 3, 3, 0, 5));
    }
}
