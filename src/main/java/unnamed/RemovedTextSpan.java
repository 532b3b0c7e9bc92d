package unnamed;

/**
 * Marks a range of a timed-text cue that is dropped from the shown text (SubtitleCueBuilder cuts
 * every range so marked before it builds the cue).
 */
public final class RemovedTextSpan {
}
