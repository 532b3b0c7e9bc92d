package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Adds nothing to AppLifecycle and passes all sixteen arguments through in the same order. Several
 * parameters share the Function1 type, so swapping two of them still compiles but mixes up the
 * settings.
 */
public final class ProxyPipeline extends AppLifecycle {
    public ProxyPipeline(
            Function1 callbackGroup,
            Function1 boolGroup,
            Function1 stringGroup,
            Function1 counterGroup,
            SettingsOption counterKey,
            Prefs floatGroup,
            Labels labelGroup,
            Function1 durationGroup,
            Function1 sizeGroup,
            Function1 intGroup,
            Function1 frequencySupplier,
            List dependencies,
            Function1 stringGroup2,
            Function1 boolGroup2,
            Function1 durationGroup2,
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
