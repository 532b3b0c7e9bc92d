/*
 * Builds one-element sets, each holding an Adapter that pairs the given RequestContext with the
 * shared default executor from ServiceExecutors. Both create methods build the same kind of set,
 * and neither reads the stored factory or config fields.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public class ContextSetFactory {

    public final ComponentFactory factory;
    public final WebViewHost config;

    public ContextSetFactory(ComponentFactory factory, WebViewHost config) {
        this.factory = factory;
        this.config = config;
    }

    public Set createPrimarySet(RequestContext context) {
        Executor2 executor = ServiceExecutors.defaultExecutor;
        // Collections.singleton returns an immutable set, so callers cannot add more adapters to
        // it.
        return Collections.singleton(new Adapter(context, executor));
    }

    public Set createSecondarySet(RequestContext context) {
        Executor2 executor = ServiceExecutors.defaultExecutor;
        return Collections.singleton(new Adapter(context, executor));
    }
}
