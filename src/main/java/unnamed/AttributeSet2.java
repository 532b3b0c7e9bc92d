/*
 * Holds a string-to-string attribute map filled through the nested Builder and reports
 * SharedUtils.coreTag as its transport; build hands the builder to the constructor, which takes
 * the entries through MapUtils.copy.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AttributeSet2 implements TransportProvider {

    public final Map<String, String> attributes;
    public final int unsetIndex;

    public AttributeSet2(Builder builder) {
        this.attributes = MapUtils.copy(builder.entries);
        // unsetIndex is -1 for every instance built through this constructor.
        this.unsetIndex = -1;
    }

    @Override
    public final TracerFeature getTransport() {
        return SharedUtils.coreTag;
    }

    public static final class Builder {
        public final LinkedHashMap entries = new LinkedHashMap();

        public Builder() {}

        public final AttributeSet2 build() {
            return new AttributeSet2(this);
        }
    }
}
