package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Shows the recommender's taste summary (TasteSummaryProvider): one line per row of a sheet, as a
 * recording's history is listed; closing the sheet runs the callback.
 */
public final class SummaryDialogTask implements Runnable {
    public final Action callback;
    public final Activity activity;
    public final List lines;

    public SummaryDialogTask(Action callback, Activity activity, List lines) {
        this.callback = callback;
        this.activity = activity;
        this.lines = lines;
    }

    @Override
    public final void run() {
        try {
            OptionSheet sheet = new OptionSheet(9, callback, null, false);
            for (Object line : lines) {
                OptionSheet.addOption$default(sheet, (String) line, null, null, false, false, null, null, null, null, null, null, false, null,
                        null, false, null, null, null, null, 524286);
            }
            sheet.show(activity);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
