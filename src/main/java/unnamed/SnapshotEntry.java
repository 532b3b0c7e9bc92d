package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a stored snapshot: the watched items that the taste statistics weigh
 * ({@link TagWeightStats}) and the entries that a snapshot writes out field by field.
 */
public class SnapshotEntry {
    // Taste seed: what was watched, how much, and what it is about.
    public boolean isChannelSubscription;
    public boolean series;
    public boolean isFavorite;
    public int count;
    public float ratio;
    public int tabAvgViews;
    public int watchedFromLive;
    public int recordedEpochSec;
    public int year;
    public String title;
    public String tags;
    public String note;
    public List<String> genres = new ArrayList<>();
    public List<String> sources = new ArrayList<>();
    public List<String> actors = new ArrayList<>();
    public List<String> directors = new ArrayList<>();
    /** The seed's cast and crew (the recommender checks whether a seed names any person). */
    public List<String> people = new ArrayList<>();
    /** How much the seed counts when the rows are laid out, its label (title as listed), attributes and whether it is the primary one. */
    public float weight;
    public String label;
    public List<String> attributes = new ArrayList<>();
    public boolean primary;

    // Stored entry: the fields a snapshot writes, in its order.
    public String key;
    public long timestamp;
    public boolean hidden;
    public boolean locked;
    public boolean cached;
    public boolean pinned;
    public String name;
    public String logo;
    public String group;
    public int position;
    public int total;
    public long size;
    public int limit;
    public int start;
    public int end;
    public int checksum;
}
