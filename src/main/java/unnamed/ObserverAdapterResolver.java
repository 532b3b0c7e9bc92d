/*
 * Decides for each lifecycle observer class whether its callbacks go through generated adapter
 * classes (result 2) or through reflection on annotated methods (result 1), caching each answer
 * per class. When the answer is 2, resolveCallbackType also stores that class's adapter
 * constructors in constructorCache, where a caller can pass one to instantiateAdapter together
 * with the observer. Supertypes are resolved recursively first, so their cache entries exist
 * before a subclass combines them.
 */
package unnamed;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ObserverAdapterResolver {

    /**
     * Maps a class to its Integer result; written at the end of resolveCallbackType and by the
     * early supertype returns, while the return 0 path stores nothing.
     */
    public static final HashMap callbackTypeCache = new HashMap<>();

    /**
     * Maps a class to its list of adapter constructors, written only when that class resolves to
     * 2.
     */
    public static final HashMap constructorCache = new HashMap<>();

    /**
     * Builds an adapter by passing the observer as the constructor's only argument; each checked
     * reflection failure goes to Helper.rethrow, with null returned after it.
     */
    public static GeneratedAdapter instantiateAdapter(final Constructor constructor, final LifecycleObserver lifecycleObserver) {
        try {
            return (GeneratedAdapter) constructor.newInstance(lifecycleObserver);
        }
        catch (IllegalAccessException ex) {
            Helper.rethrow(ex);
            return null;
        }
        catch (InstantiationException ex2) {
            Helper.rethrow(ex2);
            return null;
        }
        catch (InvocationTargetException ex3) {
            Helper.rethrow(ex3);
            return null;
        }
    }

    // Returns 1 when callbacks are resolved reflectively, 2 when generated adapter constructors are used
    public static int resolveCallbackType(final Class clazz) {
        final HashMap callbackTypeCache = ObserverAdapterResolver.callbackTypeCache;
        final Integer n = (Integer) callbackTypeCache.get(clazz);
        if (n != null) {
            return n;
        }
        // Default answer; it also stands for classes with no canonical name, such as anonymous and
        // local classes, which skip every lookup.
        int n2 = 1;
        final String canonicalName = clazz.getCanonicalName();
        if (canonicalName != null) {
            List<Constructor> list = null;
            Constructor constructor;
            try {
                final Package package1 = clazz.getPackage();
                final String canonicalName2 = clazz.getCanonicalName();
                String s = "";
                if (package1 != null) {
                    s = package1.getName();
                }
                String s2;
                // Builds the adapter name from the nested class path: package a.b and class
                // a.b.Outer.Inner give a.b.Outer_Inner_LifecycleAdapter, and a class in the
                // default package gives Outer_Inner_LifecycleAdapter.
                if (s.length() != 0) {
                    s2 = canonicalName2.substring(s.length() + 1);
                }
                else {
                    s2 = canonicalName2;
                }
                final String s3 = kotlin.text.StringsKt.replace(s2, ".", "_", false).concat("_LifecycleAdapter");
                final String concat = s.length() != 0 ? s + "." + s3 : s3;
                // The adapter must declare a constructor taking exactly the observer class;
                // setAccessible lets a non-public one be called.
                constructor = Class.forName(concat).getDeclaredConstructor(clazz);
                if (!constructor.isAccessible()) {
                    constructor.setAccessible(true);
                }
            }
            catch (final ClassNotFoundException ex) {
                // A missing adapter class is not an error; the code falls back to looking for
                // annotated methods.
                constructor = null;
            }
            catch (final NoSuchMethodException ex2) {
                // An adapter class without the expected constructor goes to Helper.rethrow, and
                // the 0 result is not cached.
                Helper.rethrow(ex2);
                return 0;
            }
            final HashMap constructorCache = ObserverAdapterResolver.constructorCache;
            if (constructor != null) {
                constructorCache.put(clazz, Collections.singletonList(constructor));
                n2 = 2;
            }
            else {
                final ObserverInfoCache observerInfoCache = ObserverInfoCache.instance;
                // Shared per-class memo of whether a class declares annotated lifecycle methods;
                // this method writes only false into it.
                final HashMap b2 = observerInfoCache.hasLifecycleMethods;
                final Boolean b3 = (Boolean) b2.get(clazz);
                boolean b4;
                if (b3 != null) {
                    b4 = b3;
                }
                else {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = clazz.getDeclaredMethods();
                    }
                    catch (final NoClassDefFoundError noClassDefFoundError) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", noClassDefFoundError);
                    }
                    b4 = false;
                    // The first method carrying OnLifecycleEvent is enough, and createInfo then
                    // receives all declared methods of the class.
                    for (final Method method : declaredMethods) {
                        if (method.getAnnotation(OnLifecycleEvent.class) != null) {
                            observerInfoCache.createInfo(clazz, declaredMethods);
                            b4 = true;
                            break;
                        }
                    }
                    if (!b4) {
                        b2.put(clazz, Boolean.FALSE);
                    }
                }
                // A class with its own annotated methods stays at 1 without looking at its
                // supertypes.
                if (!b4) {
                    final Class superclass = clazz.getSuperclass();
                    if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                        // If the superclass resolves reflectively, so does this class; otherwise
                        // the superclass's constructors start the list.
                        if (resolveCallbackType(superclass) == n2) {
                            callbackTypeCache.put(clazz, n2);
                            return n2;
                        }
                        list = new ArrayList<Constructor>((Collection<? extends Constructor>) constructorCache.get(superclass));
                    }
                    // Interfaces follow the same rule, their constructors appended after the
                    // superclass's, so one reflective observer supertype makes the whole class 1.
                    for (final Class clazz2 : clazz.getInterfaces()) {
                        if (clazz2 != null && LifecycleObserver.class.isAssignableFrom(clazz2)) {
                            if (resolveCallbackType(clazz2) == n2) {
                                callbackTypeCache.put(clazz, n2);
                                return n2;
                            }
                            if (list == null) {
                                list = new ArrayList<Constructor>();
                            }
                            list.addAll((Collection<? extends Constructor>) constructorCache.get(clazz2));
                        }
                    }
                    // A non-null list means at least one observer supertype was found and all of
                    // them use adapters; with none found the class stays 1.
                    if (list != null) {
                        constructorCache.put(clazz, list);
                        n2 = 2;
                    }
                }
            }
        }
        callbackTypeCache.put(clazz, n2);
        return n2;
    }
}
