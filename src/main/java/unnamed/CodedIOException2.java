package unnamed;

import java.io.IOException;

/**
 * IOException that carries an int code alongside the message and cause. The code is fixed at
 * construction.
 */
public class CodedIOException2 extends IOException {
    public final int code;

    public CodedIOException2(int code) {
        super();
        this.code = code;
    }

    public CodedIOException2(int code, Exception cause) {
        super(cause);
        this.code = code;
    }

    public CodedIOException2(String message, int code) {
        super(message);
        this.code = code;
    }

    /**
     * Note the argument order: here the code comes last.
     */
    public CodedIOException2(String str, Exception cause, int i) {
        super(str, cause);
        this.code = i;
    }
}
