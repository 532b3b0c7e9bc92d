package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function2;

/**
 * The channel choice of the codec sheet (SearchNavigationTask kind 0, "switch codec"): each
 * picked channel gets the codec of the chosen entry (the entry is the codec's (mode, label)
 * pair of Prefs.codecMap) as its own (SettingsApplier.setCodecPreference); channels left
 * unpicked keep theirs. kind is the caller's tag.
 */
public final class OptionsDialogListener implements Function2<Collection<?>, Collection<?>, UnitObject> {
    public final int kind;
    public final KotlinPair codec;

    public OptionsDialogListener(int kind, KotlinPair codec) {
        this.kind = kind;
        this.codec = codec;
    }

    @Override
    public UnitObject invoke(Collection<?> selected, Collection<?> others) {
        Integer mode = ((Number) codec.first).intValue();
        for (Object channel : selected) {
            SettingsApplier.setCodecPreference((Channel) channel, mode);
        }
        return UnitObject.instance;
    }
}
