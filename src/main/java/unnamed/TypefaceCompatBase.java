package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Method;

/**
 * The part of androidx.core's TypefaceCompatApi26Impl that TypefaceCreator (its API 28 form)
 * builds on: the framework's FontFamily class and Typeface's createFromFamiliesWithDefault
 * method, looked up by reflection once (both null where the platform lacks them).
 */
public abstract class TypefaceCompatBase {
    public final Class<?> fontFamilyClass;
    public final Method createFromFamiliesWithDefaultMethod;

    public TypefaceCompatBase() {
        Class<?> family;
        Method create;
        try {
            family = Class.forName("android.graphics.FontFamily");
            create = obtainCreateMethod(family);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            AdsLogBase.error("Unable to collect necessary methods for class " + e.getClass().getName(), e);
            family = null;
            create = null;
        }
        this.fontFamilyClass = family;
        this.createFromFamiliesWithDefaultMethod = create;
    }

    /** A typeface from one font family object (the framework's FontFamily). */
    public abstract Typeface createFromFamilies(Object familyArray);

    public abstract Method obtainCreateMethod(Class<?> cls) throws NoSuchMethodException;
}
