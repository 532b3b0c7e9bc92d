/*
 * Converter whose kind picks the case: kind 0 checks a web view host and returns the stored value
 * as LoadResults; any other kind passes the input stream with the stored LaunchInfo, as a
 * StreamResult, to FutureUtils.immediate.
 */
package unnamed;

import java.io.InputStream;

public final class ValueConverter implements Converter3 {
    public final int kind;
    public final Object value;

    public ValueConverter(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final ListenableFuture2 convert(Object input) throws ApiException {
        switch (kind) {
            case 0:
                WebViewHost host = (WebViewHost) input;
                // A null host, or a host without a video view, fails with ApiException code 1.
                if (host == null || host.getVideoView() == null) {
                    throw new ApiException(1, "Retrieve video view in html5 ad response failed.");
                }
                return (LoadResults) this.value;
            default:
                InputStream stream = (InputStream) input;
                LaunchInfo launchInfo = (LaunchInfo) this.value;
                return FutureUtils.immediate(new StreamResult(stream, launchInfo));
        }
    }
}
