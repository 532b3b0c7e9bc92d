package unnamed;

/**
 * An option of the just-started channels' menu (JsonFieldParser2 kind 1). The files make one kind,
 * 4: "clear modifications", which empties the stored list of removed entries
 * (SettingsDefaults2.recentEntries, that LiveChannelAdapter.addRecent appends to), so that every
 * removed channel and category shows again.
 */
public final class OptionCallback implements Action {
    public final int kind;

    public OptionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SettingsDefaults2.recentEntries.set(null);
        return UnitObject.instance;
    }
}
