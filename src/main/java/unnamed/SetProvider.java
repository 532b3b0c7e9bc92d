package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A set binding of the app graph: on each call, the values of its individual providers and all
 * the elements that its collection providers give, in the order they were added.
 */
public final class SetProvider implements Provider2 {
    /** The count of providers in an empty set binding. */
    public static final int EMPTY_COUNT = 0;

    public final List collectionProviders;
    public final List individualProviders;

    public SetProvider(List collectionProviders, List individualProviders) {
        this.collectionProviders = collectionProviders;
        this.individualProviders = individualProviders;
    }

    @Override
    public Set get() {
        Set result = new LinkedHashSet();
        for (Object provider : individualProviders) {
            result.add(ProviderBase.valueOf(provider));
        }
        for (Object provider : collectionProviders) {
            Object values = ProviderBase.valueOf(provider);
            if (values != null) {
                result.addAll((Collection) values);
            }
        }
        return result;
    }
}
