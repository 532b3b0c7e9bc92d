package unnamed;

/**
 * Gives the text of the studio's one-time prompt (mode 23). The text is a hidden string: it is given
 * its own name ("PromptTextSupplier" and the mode) and nothing is decoded.
 */
public final class PromptTextSupplier implements Action {
    public final int mode;

    public PromptTextSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        return "PromptTextSupplier_" + this.mode;
    }
}
