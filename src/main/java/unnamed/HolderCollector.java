package unnamed;

import java.io.Reader;

/**
 * Kind 1 (PlaylistProvider.sendRequest): handed the answer's reader, it keeps the answer's text,
 * trimmed (null when blank), in the holder: the address the request asked for.
 */
public final class HolderCollector implements KtFunction1<Object, UnitObject> {
    public final Holder holder;
    public final int kind;

    public HolderCollector(Holder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke(Object answer) {
        holder.value = AppUtils.trimToNull(kotlin.io.TextStreamsKt.readText((Reader) answer));
        return UnitObject.instance;
    }
}
