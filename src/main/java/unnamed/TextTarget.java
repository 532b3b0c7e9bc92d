package unnamed;

/** Takes a piece of text (TrackLabelFormatter's mode 6 hands its string to it). */
public interface TextTarget {
    void apply(String text);
}
