package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * File extensions by kind, each with its leading dot, as the folder scan (SwitchAction) compares
 * them and SwitchSupplier strips them again. VIDEO holds the library's video extensions
 * (TitleScorer.videoExtensions) in that form.
 */
public final class Extensions {
    public static final List<String> VIDEO;

    static {
        ArrayList<String> list = new ArrayList<>();
        for (String extension : TitleScorer.videoExtensions) {
            list.add("." + extension);
        }
        VIDEO = Collections.unmodifiableList(list);
    }

    private Extensions() {
    }

    /**
     * Runs an activity's pending action (SettingsLambda2's last kind hands in ActivityContext.payload):
     * a one-argument function gets the activity, a no-argument action is invoked. Shape only.
     */
    public static void runAction(Object action, android.app.Activity activity, Object extra) {
        if (action instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1) action).invoke(activity);
        } else if (action instanceof Action) {
            ((Action) action).invoke();
        }
    }
}
