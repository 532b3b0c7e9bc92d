package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import studio.daldefen.ottnavigator.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AceStreamLinksTest {

    /** An acestream:// link is special and opens in the app that handles it, with its address. */
    @Test
    public void aceStreamLinkOpensItsAddress() {
        String link = "acestream://0123456789abcdef";
        String type = AceStreamLinks.resolveSpecialLink(link);
        assertNotNull(type);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AceStreamLinks.openLink(link, type, activity);

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(link, started.getDataString());
    }

    /** Text without a scheme is no link at all. */
    @Test
    public void textWithoutSchemeIsNoLink() {
        assertNull(AceStreamLinks.resolveSpecialLink("0123456789abcdef"));
        assertNull(AceStreamLinks.resolveSpecialLink(null));
    }
}
