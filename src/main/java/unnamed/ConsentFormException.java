package unnamed;

import com.google.android.ump.FormError;

/** Stand-in for the consent SDK's internals: a consent form failure with its error code; toFormError gives the form error callers hand on. */
public final class ConsentFormException extends Exception {
    public final int errorCode;

    public ConsentFormException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public FormError toFormError() {
        return new FormError(errorCode, getMessage());
    }
}
