/*
 * Declares an abstract base that keeps a key format and requires subclasses to create a gz from a
 * key template, possibly throwing GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class ph9 {
    public final KeyFormatInfo keyFormat;

    public ph9(KeyFormatInfo keyFormat) {
        this.keyFormat = keyFormat;
    }

    public abstract gz createPrimitive(KeyTemplateData keyTemplate) throws GeneralSecurityException;
}
