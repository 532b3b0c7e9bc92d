package unnamed;

/**
 * Makes the renderer discovery that CastInitTask keeps in CastController.
 */
public final class CastFactory {
    private CastFactory() {
    }

    public static DiscoveryManager createDiscovery() {
        return new DiscoveryManager();
    }
}
