/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package a8;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The parameters of one ad request, as AdRequestFactory turns them into a request parcel: c holds
 * its extras (the network extras, keyed by adapter class name); keywords, test device ids, custom
 * targeting, excluded categories and content urls start empty, child-directed treatment unset
 * (-1), the HTTP timeout at the default 60000 ms, the timestamp unset until the sender sets it.
 */
public final class AdRequestParams {
    public final Bundle c;
    public final Bundle networkExtras;
    public final Set<String> keywords = new HashSet<>();
    public final Set<String> testDeviceIds = new HashSet<>();
    public final Bundle customTargeting = new Bundle();
    public final Set<String> categoryExclusions = new HashSet<>();
    public final List<String> contentUrls = new ArrayList<>();
    public boolean designedForFamilies;
    public int childDirectedTreatment = -1;
    public int httpTimeoutMillis = 60000;
    public long timestamp;

    public AdRequestParams(Bundle extras) {
        this.c = extras;
        this.networkExtras = extras;
    }
}
