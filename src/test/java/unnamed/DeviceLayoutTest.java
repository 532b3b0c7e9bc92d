package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class DeviceLayoutTest {

    private static DeviceClassification.Result traits(boolean tablet) {
        return new DeviceClassification.Result(false, false, false, tablet, false, !tablet, false);
    }

    /**
     * The layout follows the scored detection, the user's override and the build's switches:
     * a TV detection lays out for TV without a navigation bar, an override to phone wins on a
     * tablet, and a build without touch layout always uses TV.
     */
    @Test
    public void layoutFollowsDetectionOverrideAndBuild() {
        DeviceClassification.Detection tv = new DeviceClassification.Detection(DeviceClassification.Category.Tv, 80, Collections.<String>emptyList());
        DeviceClassification.Detection touch = new DeviceClassification.Detection(DeviceClassification.Category.Touch, -60, Collections.<String>emptyList());

        DeviceClassification.UiConfig onTv = DeviceClassification.resolve(traits(false), tv, null, false, false, false);
        assertEquals(DeviceType.Tv, onTv.deviceType);
        assertFalse(onTv.hasNavigationBar);

        assertEquals(DeviceType.Tablet, DeviceClassification.resolve(traits(true), touch, null, false, false, false).deviceType);
        DeviceClassification.UiConfig phone = DeviceClassification.resolve(traits(true), touch, DeviceType.Phone, false, false, false);
        assertTrue(phone.phone);
        assertTrue(phone.hasNavigationBar);
        assertEquals(DeviceType.Tv, DeviceClassification.resolve(traits(true), touch, DeviceType.Tv, false, false, false).deviceType);

        assertEquals(DeviceType.Phone, DeviceClassification.resolve(traits(false), tv, null, false, true, false).deviceType);
        assertEquals(DeviceType.Tv, DeviceClassification.resolve(traits(false), touch, null, false, false, true).deviceType);
    }
}
