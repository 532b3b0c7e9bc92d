/*
 * Mutable set of track selection values (two limits, five lists, preferences, flags, and a map and
 * a set), filled either with defaults or copied from a TrackSelectionParams.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.HashMap;
import java.util.HashSet;

public class FilterSettings {
    public int firstLimit;
    public int secondLimit;
    public final ImmutableList firstList;
    public final ImmutableList secondList;
    public final ImmutableList thirdList;
    public final ImmutableList fourthList;
    public final SelectionPreferences preferences;
    public ImmutableList fifthList;
    public int flags;
    public final HashMap valueMap;
    public final HashSet valueSet;

    @Deprecated
    public FilterSettings() {
        // Defaults: both limits at Integer.MAX_VALUE, every list the same empty ImmutableList,
        // DEFAULT preferences, zero flags, and a new empty map and set.
        this.firstLimit = Integer.MAX_VALUE;
        this.secondLimit = Integer.MAX_VALUE;
        UnmodifiableListIterator listDefault = ImmutableList.of().listIterator();
        this.firstList = ImmutableList.of();
        // Chaining shares one empty instance across all list fields, which works because an
        // ImmutableList cannot be changed.
        this.secondList = this.firstList;
        this.thirdList = this.secondList;
        this.fourthList = this.thirdList;
        this.preferences = SelectionPreferences.DEFAULT;
        this.fifthList = this.fourthList;
        this.flags = 0;
        this.valueMap = new HashMap();
        this.valueSet = new HashSet();
    }

    public FilterSettings(TrackSelectionParams trackSelectionParams) {
        this.firstLimit = trackSelectionParams.firstLimit;
        this.secondLimit = trackSelectionParams.secondLimit;
        // Lists are shared with the source since they are immutable, whereas the set and map below
        // are copied into new HashSet and HashMap instances, so edits here leave the source's
        // collections untouched.
        this.firstList = trackSelectionParams.firstList;
        this.secondList = trackSelectionParams.secondList;
        this.thirdList = trackSelectionParams.thirdList;
        this.fourthList = trackSelectionParams.fourthList;
        this.preferences = trackSelectionParams.preferences;
        this.fifthList = trackSelectionParams.fifthList;
        this.flags = trackSelectionParams.flags;
        ImmutableSet sourceSet = trackSelectionParams.valueSet;
        this.valueSet = new HashSet(sourceSet);
        ImmutableMap sourceMap = trackSelectionParams.valueMap;
        this.valueMap = new HashMap(sourceMap);
    }
}
