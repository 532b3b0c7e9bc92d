/*
 * Base for objects whose ASN.1 form a subclass builds. Each form-building method here routes to
 * overriddenForm, which looks up by reflection the listed public method names and calls the first
 * one declared outside this class and its interfaces. getEncoded, hashCode and equals all go
 * through toDerObject and so reach that same override. When a subclass overrides none of the
 * names, every one of these methods throws IllegalStateException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base of the objects that have an ASN.1 form. The sources name the step that builds the primitive
 * form differently (toDerObject, toPrimitive, toASN1Primitive, toAsnObject); each subclass overrides
 * one of them and every other name reaches that one.
 */
public abstract class Asn1Object implements Asn1Encodable {
    /**
     * Searched in this order, so when a subclass overrides several of these names, the earliest
     * one listed is the one that runs.
     */
    private static final String[] FORM_NAMES = {
            "toDerObject", "toPrimitive", "toASN1Primitive", "toAsnObject",
            "readBody", "openStreamOrNull", "loadUnchecked"
    };

    private AsnObject overriddenForm() {
        for (String name : FORM_NAMES) {
            Method method;
            try {
                // getMethod finds public methods, inherited ones included; a name the class lacks
                // is skipped.
                method = getClass().getMethod(name);
            } catch (NoSuchMethodException e) {
                continue;
            }
            // Skips the versions declared in this class, which would call overriddenForm again
            // without end. Also skips those an interface declares, so only a subclass's own
            // override is invoked.
            if (method.getDeclaringClass() == Asn1Object.class || method.getDeclaringClass().isInterface()) {
                continue;
            }
            try {
                // The result is cast to AsnObject, so an override that returns another type ends
                // in ClassCastException.
                return (AsnObject) method.invoke(this);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the override's own unchecked
                // exception; a checked cause is wrapped in IllegalStateException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException(getClass().getName() + " gives no ASN.1 object");
    }

    @Override
    public AsnObject toDerObject() {
        // Each call repeats the reflective search; the other form methods below do the same.
        return overriddenForm();
    }

    public AsnObject toPrimitive() {
        return overriddenForm();
    }

    public AsnObject toASN1Primitive() {
        return overriddenForm();
    }

    public AsnObject toAsnObject() {
        return overriddenForm();
    }

    @Override
    public AsnObject readBody() {
        return overriddenForm();
    }

    @Override
    public AsnObject openStreamOrNull() {
        return overriddenForm();
    }

    @Override
    public AsnObject loadUnchecked() {
        return overriddenForm();
    }

    /**
     * The DER bytes of the primitive form, tag and length included.
     */
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes the primitive form through CharMatcher into the in-memory buffer, whose bytes are
        // returned whole.
        new CharMatcher(bytes).writeObject(toDerObject());
        return bytes.toByteArray();
    }

    @Override
    public int hashCode() {
        // Hashes the primitive form, so objects that equals treats as equal hash alike.
        return toDerObject().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any Asn1Encodable can match, not only an Asn1Object: the two are equal when their
        // primitive forms are equal.
        return o instanceof Asn1Encodable && toDerObject().equals(((Asn1Encodable) o).toDerObject());
    }
}
