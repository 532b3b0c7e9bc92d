/*
 * A final subclass of AppLifecycle that adds nothing: its one constructor passes all sixteen
 * arguments unchanged to the superclass constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SessionConfig extends AppLifecycle {
    public SessionConfig(Function1 function1, Function1 function2, Function1 function3, Function1 function4, SettingsOption settingsOption, Prefs prefs, Labels labels, Function1 function5, Function1 function6, Function1 function7, Function1 function8, List list, Function1 function9, Function1 function10, Function1 function11, int flags) {
        super(function1, function2, function3, function4, settingsOption, prefs, labels, function5, function6, function7, function8, list, function9, function10, function11, flags);
    }
}
