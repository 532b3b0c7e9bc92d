/*
 * Creates a Typeface through Typeface's non-public createFromFamiliesWithDefault method, reached
 * by reflection. obtainCreateMethod looks the method up using a one-element array of the family
 * class as its first parameter type and makes it accessible. createFromFamilies puts a single
 * family into such an array and invokes the method statically.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCreator extends TypefaceCompatBase {

    @Override
    public final Typeface createFromFamilies(Object familyArray) {
        try {
            Object arr = Array.newInstance(fontFamilyClass, 1);
            Array.set(arr, 0, familyArray);
            // Passes the family array, the fallback name "sans-serif", and -1 for both int
            // parameters; the null receiver marks a static call.
            return (Typeface) createFromFamiliesWithDefaultMethod.invoke(null, new Object[]{arr, "sans-serif", -1, -1});
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures go to Helper.rethrow. The null return is reached only if rethrow
            // returns normally.
            Helper.rethrow(e);
            return null;
        }
    }

    @Override
    public final Method obtainCreateMethod(Class<?> cls) throws NoSuchMethodException {
        Method m = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                Array.newInstance(cls, 1).getClass(), String.class, int.class, int.class);
        m.setAccessible(true);
        return m;
    }
}
