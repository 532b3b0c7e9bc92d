package unnamed;

/**
 * What ActivityBackupMenu's URL dialog does with the typed text (kind 0, the only kind its caller
 * builds): a blank entry does nothing, anything else is loaded as ResultUriTask loads a picked
 * file's text, through ActivityBackupMenu.startTask with every ConfigFlags flag on.
 */
public final class UrlAction implements UnaryFunction<String, UnitObject> {
    public final int kind;
    public final ActivityBackupMenu menu;

    public UrlAction(int kind, ActivityBackupMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final UnitObject invoke(String input) {
        String url = AppUtils.trimToNull(input);
        if (url != null) {
            ActivityBackupMenu.startTask(this.menu, new ConfigFlags(0), this.menu.activity, url, this.menu.title);
        }
        return UnitObject.instance;
    }
}
