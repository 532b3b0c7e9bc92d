package unnamed;

/**
 * Functions of no argument, one per kind. Kind 7: the dismiss callback a list binder starts with
 * (BaseItemBinder.onDismiss), which does nothing until a caller sets its own.
 */
public final class NoOpDismissCallback implements KtFunction0<KotlinUnit> {
    public final int kind;

    public NoOpDismissCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public KotlinUnit invoke() {
        if (this.kind == 7) {
            return KotlinUnit.INSTANCE;
        }
        throw new IllegalStateException("NoOpDismissCallback has no kind " + this.kind);
    }
}
