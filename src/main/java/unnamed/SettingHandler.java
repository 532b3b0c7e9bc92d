package unnamed;

import kotlin.jvm.functions.Function1;

/** A visibility test of a settings entry (AppLifecycle slot 11): whether the entry shows in a context. */
public interface SettingHandler extends Function1<ActivityContext, Boolean> {
}
