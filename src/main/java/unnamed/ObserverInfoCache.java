/*
 * Builds, for each observer class, the map of its @OnLifecycleEvent methods and the event each one
 * handles. createInfo fills both maps for the class it is given, replacing any earlier entry, and
 * returns the handler map.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Per observer class: whether it has @OnLifecycleEvent methods, and those methods with the event
 * each one handles.
 */
public final class ObserverInfoCache {
    public static final ObserverInfoCache instance = new ObserverInfoCache();

    public final HashMap hasLifecycleMethods = new HashMap();
    public final HashMap<Class, HashMap<Method, Lifecycle.Event>> callbackMap = new HashMap<>();

    public final HashMap<Method, Lifecycle.Event> createInfo(Class klass, Method[] declaredMethods) {
        HashMap<Method, Lifecycle.Event> handlers = new HashMap<>();
        for (Method method : declaredMethods) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation != null) {
                // Lets a non-public handler method be invoked reflectively later.
                method.setAccessible(true);
                handlers.put(method, annotation.value());
            }
        }
        callbackMap.put(klass, handlers);
        // A class with no annotated method is still recorded, as false, so the lookup need not be
        // repeated for it.
        hasLifecycleMethods.put(klass, !handlers.isEmpty());
        return handlers;
    }
}
