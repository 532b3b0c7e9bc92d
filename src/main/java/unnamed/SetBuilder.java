/*
 * Accumulates providers into two lists through chained add calls, rejecting null with
 * DependencyProvider2.requireNonNull. The build method then passes both lists through
 * ProviderSet.frozen and hands them to a new ProviderSet.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects the providers of a {@link ProviderSet}: single providers give one element each,
 * collection providers a collection of elements.
 */
public final class SetBuilder {
    private final ArrayList<Object> individualProviders;
    private final ArrayList<Object> collectionProviders;

    /**
     * The counts only set the lists' starting capacity, so adding more providers than were given
     * still works.
     */
    public SetBuilder(int individualCount, int collectionCount) {
        this.individualProviders = new ArrayList<>(individualCount);
        this.collectionProviders = new ArrayList<>(collectionCount);
    }

    public SetBuilder addProvider(Object provider) {
        individualProviders.add(DependencyProvider2.requireNonNull(provider, "provider"));
        return this;
    }

    public SetBuilder addCollectionProvider(Object provider) {
        collectionProviders.add(DependencyProvider2.requireNonNull(provider, "provider"));
        return this;
    }

    public ProviderSet build() {
        return new ProviderSet(ProviderSet.frozen(individualProviders), ProviderSet.frozen(collectionProviders));
    }
}
