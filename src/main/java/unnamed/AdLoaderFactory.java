package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stands in for the Google Mobile Ads SDK's ad loader factory (the SDK is not served): the graph
 * builds it from its inputs and the ad creators read its in-process creators, which this stand-in
 * leaves unset, as no ad manager is built here; the fallback hooks log which ad format fell back.
 */
public final class AdLoaderFactory {
    private static final String TAG = "AdLoaderFactory";

    public final Object[] inputs;
    /** The in-process app-open loader creator: none, no ad service runs here. */
    public final Object loaderProvider = null;
    /** The in-process ad manager creator: none, no ad service runs here. */
    public final Object creator = null;

    public AdLoaderFactory(Object module, Object input1, Object input2, Object input3, Object input4) {
        this.inputs = new Object[] {module, input1, input2, input3, input4};
    }

    public static void logAdFallback(Context context, String format) {
        Log.i(TAG, "Using the fallback ad for " + format);
    }

    public static void recordFallback(Context context, String format) {
        logAdFallback(context, format);
    }
}
