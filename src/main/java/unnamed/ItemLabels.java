package unnamed;

/**
 * The text a multi-select list shows for an item, by kind. Kind 16: a system intent of the
 * launcher's "System intents" choice (SettingsLambda 16) is shown by its title, the LaunchTarget
 * field that SwitchTask5 6 also reads as its label.
 */
public final class ItemLabels implements KtFunction1<Object, String> {
    public final int kind;

    public ItemLabels(int kind) {
        this.kind = kind;
    }

    @Override
    public final String invoke(Object item) {
        switch (this.kind) {
            case 16:
                return ((NetworkUtils.LaunchTarget) item).className;
            default:
                throw new IllegalStateException("ItemLabels kind " + this.kind);
        }
    }
}
