package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback chosen by kind. Kind 0 is the default channel cache's writer
 * (CacheStore.DefaultCacheSpec): a channel goes in the one channel form, ChannelSerializer, as the
 * custom caches' writer (FunctionAdapter 0) writes it.
 */
public final class Factory3 implements Function2 {
    public final int kind;

    public Factory3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        switch (this.kind) {
            case 0:
                ChannelSerializer.write((ProtoWriter) receiver, (Channel) argument);
                return UnitObject.instance;
            default:
                throw new IllegalStateException("Factory3 kind " + this.kind);
        }
    }
}
