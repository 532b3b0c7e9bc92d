/*
 * Groups the exception types of an HTTP data source, each carrying an integer error code through
 * ExoDataSourceException. It also holds a lazily snapshotted header map and a factory that creates
 * the source.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface HttpException extends DataSource2 {

    public static final class CleartextNotPermittedException extends BaseHttpException {
        public CleartextNotPermittedException(String str, Exception exc, int i) {
            super(str, exc, i);
        }
    }

    public static class BaseHttpException extends ExoDataSourceException {
        public BaseHttpException(int i, int i2, IOException iOException) {
            // Code 2000 with type 1 is stored as 2001; every other pair keeps i unchanged.
            super((i == 2000 && i2 == 1) ? 2001 : i, iOException);
        }

        public static BaseHttpException fromIOException(int i, IOException iOException) {
            // Maps an IOException to an error code: SocketTimeoutException gives 2002, any other
            // InterruptedIOException 1004, a message matching cleartext…not permitted in US-locale
            // lower case 2007, and anything else 2001. The timeout test comes first because
            // SocketTimeoutException is itself an InterruptedIOException. Code 2007 yields a
            // CleartextNotPermittedException; the other codes give a BaseHttpException with i as
            // its type.
            String message = iOException.getMessage();
            int i2 = iOException instanceof SocketTimeoutException ? 2002 : iOException instanceof InterruptedIOException ? 1004 : (message == null || !message.toLowerCase(java.util.Locale.US).matches("cleartext.*not permitted.*")) ? 2001 : 2007;
            return i2 == 2007 ? new CleartextNotPermittedException("Cleartext HTTP traffic not permitted. See https://exoplayer.dev/issues/cleartext-not-permitted", iOException, 2007) : new BaseHttpException(i2, i, iOException);
        }

        public BaseHttpException(int i) {
            super(i);
        }

        public BaseHttpException(String str, int i) {
            super(str, i);
        }

        public BaseHttpException(String str, Exception exc, int i) {
            super(str, exc, i);
        }
    }

    public static final class InvalidResponseCodeException extends BaseHttpException {
        public final Map<String, List<String>> headers;
        public final int responseCode;

        /**
         * Stores the response status and headers. The message reads "Response code: " plus the
         * code, for example "Response code: 404", and the error code is fixed at 2004.
         */
        public InvalidResponseCodeException(int i, ExoDataSourceException codedIOException2, Map map) {
            super("Response code: " + i, codedIOException2, 2004);
            this.responseCode = i;
            this.headers = map;
        }
    }

    public static final class UnexpectedDataException extends BaseHttpException {
        protected UnexpectedDataException() {
            super(0);
        }
    }

    public static final class HeadersHolder {
        public Map<String, String> cachedHeaders;
        public final HashMap headers = new HashMap();

        /**
         * The snapshot is copied once and kept while cachedHeaders is non-null, so later puts into
         * headers don't appear in it. The method is synchronized so concurrent callers share one
         * snapshot.
         */
        public final synchronized Map<String, String> getHeaders() {
            if (this.cachedHeaders == null) {
                this.cachedHeaders = Collections.unmodifiableMap(new HashMap(this.headers));
            }
            return this.cachedHeaders;
        }
    }

    public interface Factory extends DataSource2.Factory {
        HttpException create();
    }
}
