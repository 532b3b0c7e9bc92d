/*
 * A Function1 that does one of two things, chosen by id. With id 0 it filters a path: it strips a
 * prefix, splits the rest into group and name at a slash, and returns true when the pair should be
 * dropped. With any other id, its argument is a collection of channels: it stores the trimmed
 * label as each channel's category, then runs an optional callback.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Collection;

public final class DispatchFunction6 implements Function1 {
    public final int id;
    public final Object action;
    public final Object arg;

    public DispatchFunction6(Object action, Object arg, int id) {
        this.id = id;
        this.action = action;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object first) {
        switch(this.id) {
            case 0: {
                Function2 include = (Function2) this.action;
                Function2 exclude = (Function2) this.arg;
                String path = StringUtils.removePrefix((String) first, "epgb/");
                boolean result = false;
                // Only a positive index gives a group; a result of 0 or less, for example when the
                // path starts with a slash, makes the result true.
                int slash = StringUtils.indexOf(path, '/', 0, 6);
                if(slash > 0) {
                    String group = path.substring(0, slash);
                    String name = path.substring(slash + 1);
                    // True when include rejects the pair or exclude accepts it; for example,
                    // include true and exclude false gives false, so the path is kept.
                    if(!(Boolean) include.invoke(group, name) || (Boolean) exclude.invoke(group, name)) {
                        result = true;
                    }
                }
                else {
                    result = true;
                }

                return result;
            }
            default: {
                Action callback = (Action) this.action;
                String label = (String) this.arg;
                // An empty collection sets no categories, but the callback still runs.
                for(Channel channel : (Collection<Channel>) first) {
                    Analytics.Companion.getClass();
                    Analytics.store.setChannelCategory(channel, StringUtils.trim(label).toString());
                }

                // callback may be null; the category updates above happen either way.
                if(callback != null) {
                    callback.invoke();
                }

                return UnitObject.instance;
            }
        }
    }
}
