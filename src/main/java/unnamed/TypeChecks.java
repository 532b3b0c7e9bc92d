/*
 * Kotlin-style checked casts. Each confirms that an object matches a Kotlin collection or function
 * type, and otherwise throws a ClassCastException naming the object's class and the wanted type. A
 * function's arity comes from FunctionBase when the object is one; otherwise it comes from
 * whichever FunctionN-style interface the object implements.
 */
package unnamed;

import kotlin.jvm.functions.*;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.markers.KMutableCollection;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TypeChecks {
    public static List asMutableList(Object obj) {
        // Objects carrying the IterMarker mark count as mutable only if they also carry
        // KMutableCollection. Other Lists, and null, go straight to the cast.
        if (obj instanceof IterMarker && !(obj instanceof KMutableCollection)) {
            throwCastException(obj, "kotlin.collections.MutableList");
            // Never reached, since throwCastException always throws; it satisfies the compiler's
            // flow checks.
            throw null;
        }

        try {
            return (List) obj;
        } catch (ClassCastException e) {
            Objects2.trimStackTrace(e, TypeChecks.class.getName());
            throw e;
        }
    }

    public static void checkFunction2(Object obj) {
        // Null is accepted. Anything else must report arity 2, so a lambda implementing only
        // Function1 fails with "... cannot be cast to kotlin.jvm.functions.Function2".
        if (obj != null && !isFunctionOfArity(2, obj)) {
            throwCastException(obj, "kotlin.jvm.functions.Function2");
            throw null;
        }
    }

    public static boolean isFunctionOfArity(int arity, Object obj) {
        // The first matching interface wins, checked from zero arguments upward. A kotlin.Function
        // that matches none of these gives -1, so it matches no arity.
        return obj instanceof kotlin.Function && (obj instanceof FunctionBase ? ((FunctionBase) obj).getArity()
                : obj instanceof Action ? 0
                : obj instanceof Function1 ? 1
                : obj instanceof Function2 ? 2
                : obj instanceof TripleHandler ? 3
                : obj instanceof Function4 ? 4
                : obj instanceof FiveArgFunction ? 5
                : obj instanceof Function6 ? 6
                : obj instanceof Function7 ? 7
                : obj instanceof Function8 ? 8
                : obj instanceof Function9 ? 9
                : obj instanceof Function10 ? 10
                : obj instanceof Function11 ? 11
                : obj instanceof Function12 ? 12
                : obj instanceof Function13 ? 13
                : obj instanceof Function14 ? 14
                : obj instanceof Function15 ? 15
                : obj instanceof Function16 ? 16
                : obj instanceof Function17 ? 17
                : obj instanceof Function18 ? 18
                : obj instanceof Function19 ? 19
                : obj instanceof Function20 ? 20
                : obj instanceof Function21 ? 21
                : obj instanceof Function22 ? 22 : -1)
                == arity;
    }

    public static void throwCastException(Object obj, String str) {
        String className = obj == null ? "null" : obj.getClass().getName();
        ClassCastException e = new ClassCastException(ConfigFunctions.concat3(className, " cannot be cast to ", str));
        Objects2.trimStackTrace(e, TypeChecks.class.getName());
        throw e;
    }
}
