/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package v7;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide ad request settings that MobileAds keeps: the test device ids that an ad request
 * checks this device against (none set).
 */
public final class RequestConfiguration {
    public final List<String> testDeviceIds = new ArrayList<>();
}
