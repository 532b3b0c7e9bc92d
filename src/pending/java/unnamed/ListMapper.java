/*
 * Function whose kind picks the mapping: kind 0 wraps a List in a TaskBatch, and any other kind
 * turns a media period's track groups into an immutable list through TrackGroupMapper.
 */
package unnamed;

import java.util.List;

public final class ListMapper implements MapFunction {
    public final int kind;

    public ListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object _arg) {
        TrackGroupList trackGroupArray;
        switch (this.kind) {
            case 0:
                // The list is handed to TaskBatch as is; the input must be a List, or the cast
                // throws.
                List inputList = (List) _arg;
                return new TaskBatch(inputList);
            default:
                // Maps the period's track groups lazily and copies the result into an immutable list.
                ExoMediaPeriod mediaPeriod = (ExoMediaPeriod) _arg;
                trackGroupArray = mediaPeriod.getTrackGroups();
                TrackGroupMapper selector = new TrackGroupMapper();
                return ImmutableListUtil.copyOf(
                        GeneralUtil.lazyView(
                                trackGroupArray.groups,
                                selector
                        )
                );
        }
    }
}
