package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.Map;

/**
 * Applies parsed stream attributes: it stores the resolved value in the holder and copies named
 * attributes onto the channel and the VOD item, either of which may be null.
 */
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
        LazyValue2 lazyValue2 = StreamAttributes.lazyInstance;
        this.holder.value = StreamAttributes.Companion.resolve(id, attributes);
        // Keys without an attribute name, or with no value in the map, are not copied.
        for (StreamAttributes.Key key : (Iterable<StreamAttributes.Key>) StreamAttributes.Key.entries) {
            String str = key.attributeName;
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
