/*
 * Freezes the values of a FilterSettings builder into a value object. The constructor copies each
 * field, taking immutable copies of the map and set. equals and hashCode cover every field, so two
 * instances made from equal builder states are equal and hash alike.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

/**
 * The track selection constraints that a FilterSettings builder holds, frozen: the viewport size
 * (firstLimit wide, secondLimit high; Integer.MAX_VALUE when unset), the preference lists, the
 * selection preferences, the flags, the overrides (valueMap) and the disabled track types
 * (valueSet). FilterSettings(TrackSelectionParams) reads them back into a builder.
 */
public class BaseSelectionParams {
    public final int firstLimit;
    public final int secondLimit;
    public final ImmutableList firstList;
    public final ImmutableList secondList;
    public final ImmutableList thirdList;
    public final ImmutableList fourthList;
    public final SelectionPreferences preferences;
    public final ImmutableList fifthList;
    public final int flags;
    public final ImmutableMap valueMap;
    public final ImmutableSet valueSet;

    public BaseSelectionParams(FilterSettings builder) {
        this.firstLimit = builder.firstLimit;
        this.secondLimit = builder.secondLimit;
        this.firstList = builder.firstList;
        this.secondList = builder.secondList;
        this.thirdList = builder.thirdList;
        this.fourthList = builder.fourthList;
        this.preferences = builder.preferences;
        this.fifthList = builder.fifthList;
        this.flags = builder.flags;
        // ImmutableMap.copyOf and ImmutableSet.copyOf throw NullPointerException on null keys,
        // values or elements, so the builder's map and set must hold none. Later changes to the
        // builder's collections do not reach this object.
        this.valueMap = ImmutableMap.copyOf(builder.valueMap);
        this.valueSet = ImmutableSet.copyOf(builder.valueSet);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a BaseSelectionParams, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseSelectionParams other = (BaseSelectionParams) obj;
        return firstLimit == other.firstLimit
                && secondLimit == other.secondLimit
                && flags == other.flags
                && firstList.equals(other.firstList)
                && secondList.equals(other.secondList)
                && thirdList.equals(other.thirdList)
                && fourthList.equals(other.fourthList)
                && fifthList.equals(other.fifthList)
                && preferences.equals(other.preferences)
                && valueMap.equals(other.valueMap)
                && valueSet.equals(other.valueSet);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31. With firstLimit 1920 and secondLimit 1080, result
        // goes from 1 to 31+1920=1951, then to 31*1951+1080=61561, and so on for each later field.
        // Every list, preferences, the map and the set must be non-null, or this throws.
        int result = 1;
        result = 31 * result + firstLimit;
        result = 31 * result + secondLimit;
        result = 31 * result + firstList.hashCode();
        result = 31 * result + secondList.hashCode();
        result = 31 * result + thirdList.hashCode();
        result = 31 * result + fourthList.hashCode();
        result = 31 * result + preferences.hashCode();
        result = 31 * result + fifthList.hashCode();
        result = 31 * result + flags;
        result = 31 * result + valueMap.hashCode();
        result = 31 * result + valueSet.hashCode();
        return result;
    }
}
