/*
 * Fills each "%s" in the template, in order, with the string form of the next argument. A null
 * argument becomes "null", and a toString that throws is logged and replaced by a marker naming
 * the object and the exception, so formatting goes on.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter {

    public static String format(String template, Object... args) {
        int argIndex = 0;
        int index = 0;
        while (true) {
            if (index >= args.length) {
                break;
            }
            Object arg = args[index];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception exception) {
                    String objectName = StringConcat.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    StringBuilder message = new StringBuilder();
                    message.append("Exception during lenientFormat for ");
                    message.append(objectName);
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", message.toString(), (Throwable) exception);
                    // The marker has the form <ClassName@hexIdentityHash threw ExceptionClass>.
                    text = StringConcat.concat("<", objectName, " threw ", exception.getClass().getName(), ">");
                }
            }
            // The converted text is written back into args, so an array passed in by the caller is
            // overwritten with strings.
            args[index] = text;
            index++;
        }
        // The capacity guesses 16 chars per argument on top of the template length.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int templateStart = 0;
        while (true) {
            if (argIndex >= args.length) {
                break;
            }
            // Stops at the first missing placeholder, and any "%s" left after the arguments run
            // out stays as literal text; for example, ("%s and %s", "a") gives "a and %s".
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in brackets
        if (argIndex < args.length) {
            // For example, ("x=%s", 1, 2) gives "x=1 [2]".
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int remaining = argIndex + 1; remaining < args.length; remaining++) {
                builder.append(", ");
                builder.append(args[remaining]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
