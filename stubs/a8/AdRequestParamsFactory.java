/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package a8;

import android.content.Context;
import android.os.Bundle;

public final class AdRequestParamsFactory {
    private AdRequestParamsFactory() {
    }

    /** Request parameters for a request's extras, copied so that later changes stay apart. */
    public static AdRequestParams a(Context context, Bundle extras) {
        return new AdRequestParams(extras == null ? new Bundle() : new Bundle(extras));
    }
}
