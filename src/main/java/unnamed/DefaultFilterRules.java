/*
 * Configures the shared lifecycle base with only a title function and a skip function, every other
 * slot null, plus a fixed int.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DefaultFilterRules extends AppLifecycle {

    /**
     * Supplies a SettingsItemFactory(15) as the skip function.
     */
    public DefaultFilterRules(Function1 old_title) {
        this(
                old_title,
                new SettingsItemFactory(15)
        );
    }

    public DefaultFilterRules(
            Function1<? super ActivityContext, String> old_title,
            Function1<? super ActivityContext, Boolean> skip) {
        super(
                old_title,
                null, null, null, null, null, null, null, null, null, skip, null, null, null, null,
                16773116
        );
    }


}
