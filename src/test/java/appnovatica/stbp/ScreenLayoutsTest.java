package appnovatica.stbp;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import np.NPFog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A screen inflates a layout named in the code (QrCodeDialog's w_qr) and one pinned by number
 * (SpeedOverlay's), and finds the views that the code looks up there, of the types it casts to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenLayoutsTest {

    @Test
    public void namedAndPinnedLayoutsHoldTheirViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        activity.setContentView(R.layout.w_qr);
        assertNotNull((TextView) activity.findViewById(R.id.wTitle));
        assertNotNull((TextView) activity.findViewById(R.id.wBody));
        assertNotNull((ImageView) activity.findViewById(R.id.wCoe));

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        dialog.setContentView(NPFog.d(2137415977));
        for (int id : new int[] {2137090791, 2137090790, 2137091103, 2137091102, 2137092573}) {
            assertNotNull((TextView) dialog.findViewById(NPFog.d(id)));
        }
        View view = dialog.findViewById(NPFog.d(2137091353));
        assertNotNull(view);
        dialog.show();
    }
}
