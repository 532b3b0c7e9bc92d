package unnamed;

import android.app.Activity;
import android.widget.Toast;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

/**
 * Run on the main thread once DeferredTask3 kind 4 has tried to load the wallpaper address the user
 * typed: ends the progress indicator; an address that loaded becomes the custom wallpaper and the
 * main screen redraws with it (as StopClickListener does for a stock one), otherwise the load's
 * error is shown.
 */
public final class OpenInputTask implements Runnable {
    public final ResultHolder holder;
    public final ImageLoadResult result;
    public final Activity activity;
    public final String url;

    public OpenInputTask(ResultHolder holder, ImageLoadResult result, Activity activity, String url) {
        this.holder = holder;
        this.result = result;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        holder.awaitResult();
        if (result instanceof ImageResult) {
            SettingsDefaults.customWallpaper.setValue(url);
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (mainActivity != null) {
                MainController currentPlayer = mainActivity.getCurrentPlayer();
                if (currentPlayer != null) {
                    MainController.refresh(currentPlayer);
                }
            }
        } else if (result instanceof DrawableResult && ((DrawableResult) result).error != null) {
            Toast.makeText(activity, String.valueOf(((DrawableResult) result).error.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
