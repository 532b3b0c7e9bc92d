/*
 * Walks from a fragment up through its ParentOwner ancestors, calling notifyParent on each one
 * whose shouldNotify is true. It also builds a reuse warning for a fragment with its previous ID
 * and passes it to a log check gated on level 3.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class FragmentUtils
{
    public static final Holder DEFAULT_STATE;

    static {
        DEFAULT_STATE = Holder.INSTANCE;
    }

    public static Holder notifyParents(ParentOwner fragment) {
        while (fragment != null) {
            if (fragment.shouldNotify()) {
                fragment.notifyParent();
            }
            // The walk stops at the first parent that is not a ParentOwner, a null parent
            // included.
            fragment = fragment.getParentFragment() instanceof ParentOwner ? (ParentOwner) fragment.getParentFragment() : null;
        }
        return FragmentUtils.DEFAULT_STATE;
    }

    public static void logTransition(final UsageWarning warning) {
        if (LogGate.isLoggable(3)) {
            warning.details.getClass();
        }
    }

    public static final void warnReuse(final ParentOwner fragment, final String previousId) {
        logTransition(new ReuseWarning(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousId));
        notifyParents(fragment).getClass();
    }

    public static final class Holder
    {
        public static final Holder INSTANCE;

        static {
            INSTANCE = new Holder();
            new LinkedHashMap();
        }
    }
}
