package unnamed;

import java.util.ArrayList;

/**
 * The third of StreamCatalogProvider's channel loads, run beside the category pages when the
 * extra channels are asked for: the portal's radio channels (StreamCatalogProvider.loadRadios) go
 * into the list that loadChannels appends after the others. kind is the number its caller gives
 * this load (5).
 */
public final class ExtraChannelLoader implements Runnable {
    public final StreamCatalogProvider provider;
    public final int kind;
    public final ArrayList target;

    public ExtraChannelLoader(StreamCatalogProvider provider, int kind, ArrayList target) {
        this.provider = provider;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        target.addAll(provider.loadRadios());
    }
}
