package unnamed;

/** Told the outcome of a native ad load: the result, or the error it failed with. */
public interface NativeAdResultSink {
    void onResult(NativeAdResult result);

    void onFailure(AdError error);
}
