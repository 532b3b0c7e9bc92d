/*
 * Opens a URL through an OkHttp client and returns the status code, content type, body stream,
 * final URL and body length in an OpenResult. Each caller header passes through
 * HttpUtils.cleanHeaderValue before it is set. A Range header is added when start or end asks for
 * a partial read. When an OpenRequestInfo is given, its cancelAction is set to cancel the OkHttp
 * call before the call runs, so a cancel from another thread can stop a blocking request. The
 * request runs synchronously on the calling thread.
 */
package unnamed;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpClientWrapper implements DataSourceOpener {
    public final OkHttpClient client;

    public HttpClientWrapper(OkHttpClient httpClient2) {
        this.client = httpClient2;
    }

    /**
     * The caller owns the returned stream and must close it so OkHttp can release the connection;
     * a negative end means the range is open-ended.
     */
    @Override
    public final DataSourceOpener.OpenResult open(String url, HashMap headers, long start, OpenRequestInfo openRequestInfo, long end) throws java.io.IOException {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            HttpUtils.instance.getClass();
            String cleanedValue = HttpUtils.cleanHeaderValue(value);
            requestBuilder.header(name, cleanedValue);
        }
        // start=100, end=-1 gives "bytes=100-"; start=0, end=499 gives "bytes=0-499"; start=0,
        // end=-1 sends no Range header, so the whole resource is fetched.
        if (start > 0 || end >= 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("bytes=");
            sb.append(start);
            sb.append('-');
            sb.append(end >= 0 ? Long.valueOf(end) : "");
            String rangeValue = sb.toString();
            requestBuilder.header("Range", rangeValue);
        }
        OkHttpClient httpClient2 = this.client;
        Request request = requestBuilder.build();
        Call call = httpClient2.newCall(request);
        if (openRequestInfo != null) {
            Invokable cancelAction = new Invokable() {
                @Override
                public Object invoke() {
                    call.cancel();
                    return UnitObject.instance;
                }
            };
            openRequestInfo.cancelAction = cancelAction;
            // Checked after the action is stored, so a cancellation flagged before the call
            // existed still cancels it and execute then fails rather than downloading.
            if (openRequestInfo.cancelled) {
                cancelAction.invoke();
            }
        }
        Response response = call.execute();
        int code = response.code();
        String contentType = response.header("Content-Type");
        ResponseBody body = response.body();
        InputStream stream = body != null ? body.byteStream() : null;
        ResponseBody lengthBody = response.body();
        // The URL comes from the response's request, which reflects any redirects OkHttp followed;
        // contentLength is -1 when the length is unknown.
        return new DataSourceOpener.OpenResult(code, contentType, stream, response.request().url().toString(), lengthBody != null ? lengthBody.contentLength() : -1L);
    }
}
