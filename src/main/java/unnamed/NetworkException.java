/*
 * Network failure exception that carries an int type beside its code, with a factory that maps an
 * IOException to a code. Every constructor that takes a code turns 2000 into 2001 when type is 1:
 * code 2000 with type 1 gives 2001, and with type 3 stays 2000.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkException extends CodedIOException {
    public final int type;

    public NetworkException() {
        this.type = 1;
    }

    public NetworkException(int code, int type, IOException cause) {
        super(code == 2000 ? type != 1 ? 2000 : 2001 : code, cause);
        this.type = type;
    }

    public NetworkException(String message, int code, int type) {
        super(message, code == 2000 ? type != 1 ? 2000 : 2001 : code);
        this.type = type;
    }

    public NetworkException(String message, IOException cause, int code, int type) {
        super(message, cause, code == 2000 ? type != 1 ? 2000 : 2001 : code);
        this.type = type;
    }

    public static NetworkException fromIOException(int type, IOException io) {
        String message = io.getMessage();
        int errorCode;
        // Checked before InterruptedIOException because SocketTimeoutException is its subclass and
        // would otherwise get 1004.
        if (io instanceof SocketTimeoutException) {
            errorCode = 2002;
        } else if (io instanceof InterruptedIOException) {
            errorCode = 1004;
        } else if (message != null) {
            message = StringUtils.toLowerAscii(message);
            // matches must cover the whole lower-cased message, so the message has to start with
            // cleartext.
            if (message.matches("cleartext.*not permitted.*")) {
                errorCode = 2007;
            } else {
                errorCode = 2001;
            }
        } else {
            errorCode = 2001;
        }

        if (errorCode == 2007) {
            // This branch ignores the type argument and always uses type 1.
            return new CleartextTrafficException("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", io, 2007, 1);
        }
        return new NetworkException(errorCode, type, io);
    }
}
