package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import studio.daldefen.ottnavigator.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ShowMessageTest {

    /**
     * The app's message bar (a material Snackbar, as the premium gates show it) comes up on the main
     * activity with its text: material's R class is built and the app's theme is a MaterialComponents one.
     */
    @Test
    public void messageShowsOnMainActivity() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        String text = activity.getString(appnovatica.stbp.R.string.feature_requires_premium);
        UiUtils.showMessage(UiUtils.INSTANCE, activity, text);
        ShadowLooper.idleMainLooper();
        TextView shown = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(text, shown.getText().toString());
        assertTrue(shown.isShown());
    }
}
