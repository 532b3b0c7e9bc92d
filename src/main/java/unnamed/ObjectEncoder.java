package unnamed;

import java.util.LinkedHashSet;

/** Decodes the object values of a KeyValueStore stored under its tag (a set of strings). */
public interface ObjectEncoder {
    LinkedHashSet decode(int offset, byte[] bytes, int length);
}
