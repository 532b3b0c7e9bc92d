package unnamed;

import java.util.List;

/**
 * Adds nothing to AppLifecycle and passes all sixteen arguments through in the same order. Several
 * parameters share the OptionGroup type, so swapping two of them still compiles but mixes up the
 * settings.
 */
public final class ProxyPipeline extends AppLifecycle {
    public ProxyPipeline(
            OptionGroup callbackGroup,
            OptionGroup boolGroup,
            OptionGroup stringGroup,
            OptionGroup counterGroup,
            SettingsOption counterKey,
            Prefs floatGroup,
            Labels labelGroup,
            OptionGroup durationGroup,
            OptionGroup sizeGroup,
            OptionGroup intGroup,
            OptionGroup frequencySupplier,
            List dependencies,
            OptionGroup stringGroup2,
            OptionGroup boolGroup2,
            OptionGroup durationGroup2,
            int index) {
        super(
                callbackGroup,
                boolGroup,
                stringGroup,
                counterGroup,
                counterKey,
                floatGroup,
                labelGroup,
                durationGroup,
                sizeGroup,
                intGroup,
                frequencySupplier,
                dependencies,
                stringGroup2,
                boolGroup2,
                durationGroup2,
                index);
    }
}
