/*
 * Dispatches a two-argument call to one of three behaviours picked by the kind given at
 * construction, casting the stored target to whatever that behaviour needs.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

public final class BiFunctionDispatcher implements BiAction {
    public final int kind;
    public final Object target;

    public BiFunctionDispatcher(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        switch (this.kind) {
            case 0:
                Object parserTarget = this.target;
                Channel channel = (Channel) a1;
                List list = (List) a2;
                EpgXmlParser parser = (EpgXmlParser) parserTarget;
                // Kind 0 forwards the channel and its list to the parser's alias index and returns
                // the unit value.
                parser.aliasIndex.onComplete(channel, list);
                return UnitObject.instance;
            case 1:
                Object functionTarget = this.target;
                DispatchFunction4 result = (DispatchFunction4) functionTarget;
                // Kind 1 ignores both arguments and invokes the target function with null.
                result.invoke(null);
                return UnitObject.instance;
            default:
                Object setTarget = this.target;
                // Any other kind treats the target as a set of Longs and returns true when a1 is
                // absent; a2 is ignored.
                Long l = (Long) a1;
                return !((HashSet) setTarget).contains(l);
        }
    }
}
