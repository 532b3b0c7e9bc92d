package unnamed;

import java.util.regex.Pattern;

/**
 * Cast message namespaces: "urn:x-cast:" followed by a name, at most 128 characters in all.
 * pattern matches a namespace that needs no escaping in a cast route category (letters, digits
 * and "_-.:"); SharedUtils percent-escapes every other character.
 */
public final class CastNamespaces {
    public static final String PREFIX = "urn:x-cast:";
    public static final int MAX_LENGTH = 128;
    public static final Pattern pattern = Pattern.compile("[A-Za-z0-9_.:-]*");

    private CastNamespaces() {
    }

    public static void validate(String namespace) throws IllegalArgumentException {
        if (namespace == null || namespace.length() == 0) {
            throw new IllegalArgumentException("Namespace cannot be null or empty");
        }
        if (namespace.length() > MAX_LENGTH) {
            throw new IllegalArgumentException("Invalid namespace length");
        }
        if (!namespace.startsWith(PREFIX) || namespace.length() == PREFIX.length()) {
            throw new IllegalArgumentException("Namespace must begin with the prefix \"" + PREFIX + "\" and name something after it");
        }
    }
}
