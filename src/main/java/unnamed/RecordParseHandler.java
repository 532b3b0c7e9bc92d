package unnamed;

import java.util.HashMap;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/**
 * EpgRepository.refresh's test of one stored guide block (its source id and channel id, from the
 * block's path "epgb/source/channel"): true when the block is to be dropped, that is when its
 * source is not among the records still in use. Each source's answer is kept in results, so a
 * source is looked up once.
 */
public final class RecordParseHandler implements Function2 {
    public final HashMap results;
    public final Set ids;
    public final ActionDispatcher8 dispatcher;
    public final Long timeLimit;
    public final EpgRepository repository;

    public RecordParseHandler(HashMap results, Set ids, ActionDispatcher8 dispatcher, Long timeLimit, EpgRepository repository) {
        this.results = results;
        this.ids = ids;
        this.dispatcher = dispatcher;
        this.timeLimit = timeLimit;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object source, Object channel) {
        Boolean drop = (Boolean) results.get(source);
        if (drop == null) {
            drop = !ids.contains(source);
            results.put(source, drop);
        }
        return drop;
    }
}
