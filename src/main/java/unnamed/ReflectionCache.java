package unnamed;

import java.lang.reflect.Method;

/** A method looked up once by reflection; none is looked up in the tree, so it stays null (DispatchTask7 kind 1 reads it). */
public final class ReflectionCache {
    public static Method cachedMethod;

    private ReflectionCache() {
    }
}
