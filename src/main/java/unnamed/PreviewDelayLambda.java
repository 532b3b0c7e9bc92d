package unnamed;

/**
 * The delay before a description view starts its video preview, in ms (ShowDescriptionView's
 * previewDelayLazy); 0 or less starts it at once.
 */
public final class PreviewDelayLambda implements Action<Long> {
    /** The preview delay setting; unset, the preview starts at once. */
    public static final Prefs.Setting<Long> previewDelay = new Prefs.Setting<>("preview_delay", 0L);

    public final int kind;

    public PreviewDelayLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Long invoke() {
        return previewDelay.getLong(true);
    }
}
