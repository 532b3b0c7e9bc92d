package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class DeviceLayoutTest {

    private static DeviceType2.Result traits(boolean tablet) {
        return new DeviceType2.Result(false, false, false, tablet, false, !tablet, false);
    }

    /**
     * The layout follows the scored detection, the user's override and the build's switches:
     * a TV detection lays out for TV without a navigation bar, an override to phone wins on a
     * tablet, and a build without touch layout always uses TV.
     */
    @Test
    public void layoutFollowsDetectionOverrideAndBuild() {
        DeviceType2.Detection tv = new DeviceType2.Detection(DeviceType2.Category.Tv, 80, Collections.<String>emptyList());
        DeviceType2.Detection touch = new DeviceType2.Detection(DeviceType2.Category.Touch, -60, Collections.<String>emptyList());

        DeviceType2.UiConfig onTv = DeviceType2.resolve(traits(false), tv, null, false, false, false);
        assertEquals(DeviceType.Tv, onTv.deviceType);
        assertFalse(onTv.hasNavigationBar);

        assertEquals(DeviceType.Tablet, DeviceType2.resolve(traits(true), touch, null, false, false, false).deviceType);
        DeviceType2.UiConfig phone = DeviceType2.resolve(traits(true), touch, DeviceType.Phone, false, false, false);
        assertTrue(phone.phone);
        assertTrue(phone.hasNavigationBar);
        assertEquals(DeviceType.Tv, DeviceType2.resolve(traits(true), touch, DeviceType.Tv, false, false, false).deviceType);

        assertEquals(DeviceType.Phone, DeviceType2.resolve(traits(false), tv, null, false, true, false).deviceType);
        assertEquals(DeviceType.Tv, DeviceType2.resolve(traits(false), touch, null, false, false, true).deviceType);
    }
}
