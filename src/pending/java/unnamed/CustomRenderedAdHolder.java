/*
 * Remote stub that identifies itself with the ICustomRenderedAd interface name and keeps the
 * AdRenderer callback, creative id and snippet it was built with.
 */
package unnamed;

public final class CustomRenderedAdHolder extends RemoteStub {
    public final AdRenderer callback;
    public final String creativeId;
    public final String snippet;

    public CustomRenderedAdHolder(AdRenderer callback, String creativeId, String snippet) {
        super("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
        this.callback = callback;
        this.creativeId = creativeId;
        this.snippet = snippet;
    }
}
