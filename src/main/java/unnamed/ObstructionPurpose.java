package unnamed;

/** Why a view over an ad is a friendly obstruction (the Open Measurement SDK's purposes). */
public enum ObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
