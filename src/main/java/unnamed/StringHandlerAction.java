/*
 * Receives a string and posts a HandleStringTask holding it, the result holder and the settings
 * screen to the handler from TaskUtils.mainHandler. Returns the unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.os.Handler;

public final class StringHandlerAction implements Function1 {
    public final ResultHolder resultHolder;
    public final SettingsScreen2 screen;

    @Override // unnamed.Function1
    public final Object invoke(Object p0) {
        // The argument must be a String; any other type fails this cast.
        String text = (String) p0;
        // This always evaluates to -1, so the task is always posted without delay.
        long delay = Integer.valueOf(-1).longValue();
        HandleStringTask handleStringTask = new HandleStringTask(text, this.resultHolder, this.screen);
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(handleStringTask);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(handleStringTask, delay);
        }
        return UnitObject.instance;
    }

    public StringHandlerAction(ResultHolder resultHolder, SettingsScreen2 settingsScreen2) {
        this.resultHolder = resultHolder;
        this.screen = settingsScreen2;
    }
}
