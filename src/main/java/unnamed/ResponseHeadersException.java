/*
 * IOException that wraps the cause of a failed response and keeps the response headers it was
 * given, for callers to read.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class ResponseHeadersException extends IOException {
	public final Map<String, List<String>> headers;

	public ResponseHeadersException(DataSpec3 dataSpec, Uri responseUri, Map headers, long length, Exception cause) {
		super(cause);
		this.headers = headers;
	}
}
