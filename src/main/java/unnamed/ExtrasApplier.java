/*
 * Resolves an M3U entry from an id and its attribute map into the holder. It then copies each
 * attribute that carries an extra key onto the channel and the VOD item, whichever of them are
 * non-null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class ExtrasApplier implements Function2 {
    public final Holder holder;
    public final Channel channel;
    public final VodItem vodItem;

    public ExtrasApplier(Holder holder, Channel channel, VodItem vodItem) {
        this.holder = holder;
        this.channel = channel;
        this.vodItem = vodItem;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Map attributes = (Map) obj;
        String id = (String) obj2;
        SynchronizedLazyImpl lazyValue2 = M3uEntry.lazyValue;
        this.holder.value = M3uEntry.Companion.resolve(id, attributes);
        // Only attributes whose enum entry has a non-null extraKey and whose map value is present
        // are copied; when both targets are set, each gets the same value.
        for (M3uEntry.Attr key : (Iterable<M3uEntry.Attr>) M3uEntry.Attr.entries) {
            String str = key.extraKey;
            if (str != null) {
                String attrValue = (String) attributes.get(key);
                if (attrValue != null) {
                    Channel channel = this.channel;
                    if (channel != null) {
                        channel.setAttribute(str, attrValue);
                    }
                    VodItem vodItem = this.vodItem;
                    if (vodItem != null) {
                        vodItem.setAttribute(str, attrValue);
                    }
                }
            }
        }
        return UnitObject.instance;
    }
}
