package unnamed;

import java.util.LinkedHashMap;

/**
 * A no-argument provider chosen by kind.
 * Kind 10: the registry of extra channel-data fields (name to ChannelDataField) that
 * ChannelData.toJson writes after its own fields; it starts empty and keeps insertion order.
 */
public final class ProvisionFactory implements Action<Object> {
    public final int kind;

    public ProvisionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 10:
                return new LinkedHashMap<String, ChannelDataField>();
            default:
                throw new UnsupportedOperationException("ProvisionFactory kind " + this.kind);
        }
    }
}
