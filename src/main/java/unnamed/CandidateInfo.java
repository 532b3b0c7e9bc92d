package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What the recommender matches a seed by, against each material's rows: its terms (genres), its
 * primary and secondary names, its year, whether it is flagged, and further names (people).
 */
public final class CandidateInfo {
    public final List<String> terms;
    public final String primaryName;
    public final int year;
    public final boolean flagged;
    public final String secondaryName;
    public final ArrayList extraNames;

    public CandidateInfo(List<String> terms, String primaryName, int year, boolean flagged, String secondaryName, List extraNames) {
        this.terms = terms;
        this.primaryName = primaryName;
        this.year = year;
        this.flagged = flagged;
        this.secondaryName = secondaryName;
        this.extraNames = new ArrayList(extraNames);
    }
}
