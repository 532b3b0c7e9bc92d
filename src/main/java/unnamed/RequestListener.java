package unnamed;

/**
 * A stand-in for the ad SDK's and Cast SDK's internals: told the handle of a request once it is made
 * (SubtitleCueBuilder.bindView), and, for a media-channel request, that it was sent with its id and
 * status code or how far it has got (BillingEventLogger kind 3 forwards both). A listener hears only
 * the calls it overrides.
 */
public interface RequestListener {
    default void accept(RequestHandle handle) {
    }

    default void onSend(Object request, long requestId, int statusCode) {
    }

    default void onProgress(long requestId) {
    }
}
