package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/** Something that opens its own list dialog (ActionRunnable3 kind 1 hands it to ListDialogs.open). */
public interface ListOwner {
    void openList(Activity activity, Action callback, Function1 message);
}
