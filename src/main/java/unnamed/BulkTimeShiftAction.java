package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function2;

/**
 * Kind 0 (StreamJsonHandler 0, the bulk time shift): stores the picked shift in the "tz" extra of
 * the ticked channels as the channel menu's TimeShiftAction does (0 removes the extra); the
 * channels left unticked keep theirs.
 */
public final class BulkTimeShiftAction implements Function2<Collection, Collection, UnitObject> {
    public final int kind;
    public final Integer hours;

    public BulkTimeShiftAction(int kind, Integer hours) {
        this.kind = kind;
        this.hours = hours;
    }

    @Override
    public final UnitObject invoke(Collection picked, Collection unpicked) {
        Integer value = hours == null || hours.intValue() == 0 ? null : hours;
        for (Channel channel : (Collection<Channel>) picked) {
            channel.getCachedInfo().apply(data -> {
                data.putValue(value, "tz");
                return UnitObject.instance;
            });
        }
        return UnitObject.instance;
    }
}
