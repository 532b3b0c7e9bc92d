package unnamed;

/**
 * A posted step of a list screen; kind decides what target and argument are: 6 lists the provider
 * editor's (ThemeActivity) templates again with the given Theme taking the focus.
 */
public final class ListLambda implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ListLambda(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                ThemeActivity editor = (ThemeActivity) this.target;
                if (editor.isActive()) {
                    editor.render((ThemeActivity.Theme) this.argument);
                }
                return;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
