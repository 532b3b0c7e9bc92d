package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class FilterSettings {
    public int firstLimit;
    public int secondLimit;
    public final f79 firstList;
    public final f79 secondList;
    public final f79 thirdList;
    public final f79 fourthList;
    public final SelectionPreferences preferences;
    public f79 fifthList;
    public int flags;
    public final HashMap valueMap;
    public final HashSet valueSet;

    @Deprecated
    public FilterSettings() {
        this.firstLimit = Integer.MAX_VALUE;
        this.secondLimit = Integer.MAX_VALUE;
        d79 listDefault = f79.b;
        this.firstList = i89.e;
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
        this.firstList = trackSelectionParams.firstList;
        this.secondList = trackSelectionParams.secondList;
        this.thirdList = trackSelectionParams.thirdList;
        this.fourthList = trackSelectionParams.fourthList;
        this.preferences = trackSelectionParams.preferences;
        this.fifthList = trackSelectionParams.fifthList;
        this.flags = trackSelectionParams.flags;
        l79 sourceSet = trackSelectionParams.valueSet;
        this.valueSet = new HashSet(sourceSet);
        n89 sourceMap = trackSelectionParams.valueMap;
        this.valueMap = new HashMap(sourceMap);
    }
}
