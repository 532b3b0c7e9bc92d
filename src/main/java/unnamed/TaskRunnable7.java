/*
 * Wraps one deferred call in a Runnable: kind picks which of five actions run performs, and target
 * and argument are cast to the types that action needs. Kinds 0 to 3 act on an AppLovin fullscreen
 * activity, a DpadPivotController, a JobInfoSchedulerService and a BrowseRowsController; any other
 * kind takes the default branch.
 */
package unnamed;

import android.app.job.JobParameters;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The caller must pair kind with matching target and argument types, or run fails with a
     * ClassCastException.
     */
    public DeferredActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppLovinFullscreenActivity.e((AppLovinFullscreenActivity) this.target, (Long) this.argument);
                return;
            case 1:
                final DpadPivotController dpadPivotController = (DpadPivotController) this.target;
                final View view = (View) this.argument;
                dpadPivotController.scroller.scrollTo(view);
                return;
            case 2:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // false tells the job scheduler that the job needs no reschedule.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 3:
                BrowseRowsController browseRowsController = (BrowseRowsController) this.target;
                RecyclerView recyclerView = (RecyclerView) this.argument;
                // The width is read before the view is set to GONE, while its laid-out size is
                // still the current one.
                browseRowsController.totalWidth = recyclerView.getWidth();
                recyclerView.setVisibility(View.GONE);
                // Runs only after totalWidth is stored and the list hidden.
                browseRowsController.applyRowWidths();
                return;
            default:
                com.applovin.impl.x4.d((com.applovin.impl.x4) this.target, (com.applovin.impl.x4.b) this.argument);
                return;
        }
    }
}
