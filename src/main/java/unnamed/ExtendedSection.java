package unnamed;

import java.util.Arrays;

/**
 * A section of the settings root (ActionMenus.buildRootItems, slot 6, left out of a reduced menu):
 * the extended settings, titled settings_extended (ResourceLabelProvider2 15, its glyph 16). It
 * holds the app's language (Prefs.LANGUAGE): its label names the chosen language (17, glyph 18),
 * its choices are "Auto" and every language (ProviderLabelResolver 18), and a change restarts the
 * app in the chosen language (SettingsLambda 15). These kinds follow one another and nothing else
 * builds them.
 */
public final class ExtendedSection extends AppLifecycle {
    public ExtendedSection() {
        super(new ResourceLabelProvider2(15), null, null, new ResourceLabelProvider2(16), null, null, null, null, null, null, null,
                Arrays.asList(new AppLifecycle[]{
                        new AppLifecycle(new ResourceLabelProvider2(17), null, null, new ResourceLabelProvider2(18), null, Prefs.LANGUAGE, null, new ProviderLabelResolver(18), null, null, null, null, new SettingsLambda(15), null, null, 16760173)}),
                null, null, null, 16769005);
    }
}
