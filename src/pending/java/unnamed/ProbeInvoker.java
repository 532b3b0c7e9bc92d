/*
 * Loads one VodItem for a single offset through the source's fetcher, asking with a one-element
 * array of offsets and taking the first result, then hands it, with count and callback, to the
 * source's dispatcher as a CacheFetchAction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProbeInvoker implements Action {
    public final CacheOwner source;
    public final int index;
    public final int count;
    public final Function1 callback;

    public ProbeInvoker(CacheOwner source, int index, int count, Function1 callback) {
        this.source = source;
        this.index = index;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        CacheOwner cacher = this.source;
        int offset = this.index;
        VodItem item = null;

        // An empty result gives null; any exception, a bad cast included, is swallowed so the
        // dispatch below still runs with a null item.
        try {
            Object first = ArrayUtils.getOrNull(0, (Object[]) cacher.fetcher.invoke(
                    new int[]{offset},
                    new DefaultValueSupplier2(24)
            ));
            item = (VodItem) first;
        } catch (Exception ignored) {
        }

        cacher.dispatcher.invoke(new CacheFetchAction(this.count, cacher, item, offset, this.callback));
        return UnitObject.instance;
    }
}
