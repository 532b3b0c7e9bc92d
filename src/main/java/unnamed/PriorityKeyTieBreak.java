package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The second sort key of a failed load (kind 12, ContentLoader's main item): its problem, in
 * LoadProblem's order.
 */
public final class PriorityKeyTieBreak implements Function1<LoadItem, Comparable<?>> {
    public final int kind;

    public PriorityKeyTieBreak(int kind) {
        this.kind = kind;
    }

    @Override
    public final Comparable<?> invoke(LoadItem item) {
        LoadProblem problem = item.problem;
        return problem != null ? problem.ordinal() : Integer.MAX_VALUE;
    }
}
