package unnamed;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A server of the app's web API at a given address (ActionRunner2 builds the list that
 * ServiceLocator.ChainedDispatcher tries in turn; a preferred address that looks like a URL becomes
 * one too). A request goes to the address joined with its server and endpoint paths, its parameters
 * sent as a form; the answer's body reaches onBody, a failure onFailure (status code, error). The
 * server is usable when its address answers at all.
 */
public class UrlEndpoint extends Endpoint {
    public final String url;

    public UrlEndpoint(String url) {
        this.url = url;
    }

    /** The address requests go to; null or blank when none is set. */
    public String baseUrl() {
        return url;
    }

    @Override
    public void dispatch(HttpRequest request, KtFunction2 onFailure, KtFunction1 onBody) {
        TaskUtils.execute(() -> {
            int status = 0;
            try {
                String base = baseUrl();
                if (base == null || base.trim().isEmpty()) {
                    throw new IOException("no address");
                }
                Uri.Builder target = Uri.parse(base).buildUpon();
                if (request.server != null) {
                    target.appendEncodedPath(request.server);
                }
                if (request.endpoint != null) {
                    target.appendEncodedPath(request.endpoint);
                }
                Uri.Builder form = new Uri.Builder();
                if (request.params != null) {
                    for (Map.Entry<String, String> param : request.params.entrySet()) {
                        form.appendQueryParameter(param.getKey(), param.getValue());
                    }
                }
                String encoded = form.build().getEncodedQuery();
                HttpURLConnection connection = (HttpURLConnection) new URL(target.build().toString()).openConnection();
                try {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write((encoded == null ? "" : encoded).getBytes(StandardCharsets.UTF_8));
                    }
                    status = connection.getResponseCode();
                    if (status / 100 != 2) {
                        onFailure.invoke(status, null);
                        return UnitObject.instance;
                    }
                    String body;
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            bytes.write(buffer, 0, read);
                        }
                        body = bytes.toString("UTF-8");
                    }
                    onBody.invoke(body);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                onFailure.invoke(status, e);
            }
            return UnitObject.instance;
        });
    }

    @Override
    public void enqueue(ChainCallback callback) {
        TaskUtils.execute(() -> {
            boolean usable = false;
            try {
                String base = baseUrl();
                if (base != null && !base.trim().isEmpty()) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(base).openConnection();
                    try {
                        usable = connection.getResponseCode() > 0;
                    } finally {
                        connection.disconnect();
                    }
                }
            } catch (Exception e) {
                usable = false;
            }
            callback.invoke(usable);
            return UnitObject.instance;
        });
    }
}
