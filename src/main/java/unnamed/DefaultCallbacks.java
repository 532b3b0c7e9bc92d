package unnamed;

import java.util.Collections;

/**
 * The callbacks that stand where a caller gave none, by kind: 10 a provider's parameter list
 * (ProviderConfig.channelsLoader) that has no parameters, 11 the enabled check of the channel
 * providers (each is offered), 29 the filter of a queued CacheOwner request (every id is kept).
 */
public final class DefaultCallbacks implements Action, KtFunction1 {
    public final int kind;

    public DefaultCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 10:
                return Collections.emptyList();
            case 11:
                return Boolean.TRUE;
            default:
                return UnitObject.instance;
        }
    }

    @Override
    public Object invoke(Object id) {
        return Boolean.TRUE;
    }
}
