/*
 * Given a status code, finishes a tracking URL. Any code other than 1 tags the builder's URL with
 * code 10 and returns it at once. Code 1 builds a click URL with marker and code 12, may switch
 * its authority, registers the click with the input event through the attribution reporter's
 * client, and maps the outcome through ClickResultMapper on the environment's executor.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

public final class ClickUrlFetcher implements Converter3 {
    public final TrackingEnvironment owner;
    public final Uri.Builder builder;
    public final String baseUrl;
    public final InputEvent inputEvent;

    public ClickUrlFetcher(TrackingEnvironment environment, Uri.Builder builder, String baseUrl, InputEvent inputEvent) {
        this.owner = environment;
        this.builder = builder;
        this.baseUrl = baseUrl;
        this.inputEvent = inputEvent;
    }

    @Override // unnamed.Converter3
    public ListenableFuture2 convert(Object value) {
        ListenableFuture2 future;
        InputEvent inputEvent = this.inputEvent;
        int code = (Integer) value;
        Uri.Builder builder = this.builder;
        // The non-1 path appends to the builder passed in, so that builder is modified.
        if (code != 1) {
            builder.appendQueryParameter((String) StoreHolder.INSTANCE.tertiaryStore.resolveFlag(FlagKeys.CLICK_CODE_PARAM), "10");
            return FutureUtils.immediate(builder.toString());
        }
        // build().buildUpon() starts a separate builder from the built URI, so the click
        // parameters do not go on the original builder that is later given to ClickResultMapper.
        Uri.Builder clickBuilder = builder.build().buildUpon();
        FeatureFlags featureFlags = StoreHolder.INSTANCE.tertiaryStore;
        clickBuilder.appendQueryParameter((String) featureFlags.resolveFlag(FlagKeys.CLICK_MARKER_PARAM), "1");
        clickBuilder.appendQueryParameter((String) featureFlags.resolveFlag(FlagKeys.CLICK_CODE_PARAM), "12");
        // The authority is replaced only when the base URL contains the configured host marker.
        if (this.baseUrl.contains((CharSequence) featureFlags.resolveFlag(FlagKeys.CLICK_HOST_MARKER))) {
            clickBuilder.authority((String) featureFlags.resolveFlag(FlagKeys.CLICK_AUTHORITY));
        }
        TrackingEnvironment trackingEnvironment = this.owner;
        AttributionReporter reporter = trackingEnvironment.attributionReporter;
        Uri uri = clickBuilder.build();
        // An exception thrown at once by registerClick becomes a failed future, so the chain below
        // still receives a future.
        try {
            future = reporter.client.registerClick(uri, inputEvent);
        } catch (Exception e) {
            future = FutureUtils.failed(e);
        }
        return FutureUtils.transform(ChainedFuture.from(future), new ClickResultMapper(0, builder), trackingEnvironment.executor);
    }
}
