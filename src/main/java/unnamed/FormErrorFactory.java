package unnamed;

import com.google.android.ump.FormError;

/** Makes the consent SDK's FormError from its code and message. */
public final class FormErrorFactory {
    public final int code;
    public final String message;

    public FormErrorFactory(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError build() {
        return new FormError(code, message);
    }
}
