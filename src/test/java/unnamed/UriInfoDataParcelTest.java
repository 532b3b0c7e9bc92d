/*
 * Writes a UriInfoData into a Parcel, rewinds it and reads it back through CREATOR, checking that
 * the copy equals the original, has version code 1 and keeps the address and height.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UriInfoDataParcelTest {

    @Test
    public void castImageSurvivesTheParcel() {
        UriInfoData image = new UriInfoData(Uri.parse("http://127.0.0.1:8080/poster.jpg"), 320, 180);
        Parcel parcel = Parcel.obtain();
        try {
            image.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so without rewinding,
            // createFromParcel would start reading past what was written.
            parcel.setDataPosition(0);
            UriInfoData read = UriInfoData.CREATOR.createFromParcel(parcel);
            assertEquals(image, read);
            assertEquals(1, read.versionCode);
            assertEquals("http://127.0.0.1:8080/poster.jpg", read.url.toString());
            assertEquals(180, read.height);
        } finally {
            // This sits in finally so that the parcel is released even when an assertion fails.
            parcel.recycle();
        }
    }
}
