/*
 * Builds a message by replacing each "%s" in the template, in order, with the string form of the
 * matching argument. A toString that throws is caught, logged, and replaced by a placeholder, so
 * formatting itself does not fail on a bad argument.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter2 {

    public static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            // If toString throws, the result takes the form "<com.example.Foo@1b6d3586 threw
            // java.lang.IllegalStateException>", built from the class name and the identity hash
            // in hex.
            String objectToString = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            Logger.getLogger("com.google.common.base.Strings")
                .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for " + objectToString, e);
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }

    public static String format(String template, Object... args) {
        int argCount = 0;

        int templateStart = 0;
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);

        int placeholderStart;
        // Substitution stops when either the arguments or the placeholders run out. For example,
        // format("a %s b %s", 1) gives "a 1 b %s".
        while (argCount < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(lenientToString(args[argCount++]));
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        // Arguments left over are appended in brackets. For example, format("x=%s", 1, 2, 3) gives
        // "x=1 [2, 3]".
        if (argCount < args.length) {
            builder.append(" [");
            builder.append(lenientToString(args[argCount++]));

            while (argCount < args.length) {
                builder.append(", ");
                builder.append(lenientToString(args[argCount++]));
            }
            builder.append(']');
        }
        return builder.toString();
    }

}
