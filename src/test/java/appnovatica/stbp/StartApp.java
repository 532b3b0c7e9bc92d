/*
 * The Runner settles the global config before the test runs. start() then builds an intent from
 * the start.* properties and resolves an activity when no component is given. It drives that
 * activity to resumed and focused, replays the listed keys through press(), prints the visible
 * texts with printTexts and draws the decor view into a bitmap. The main looper is idled after the
 * launch and after each key, so posted work finishes before the screen is read.
 */
package appnovatica.stbp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric as the system would: the application from the manifest, then one
 * activity. Not part of the test suite; the README's start command runs it:
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.component=CLASS]
 * [-Dstart.action=ACTION] [-Dstart.data=URI] [-Dstart.extras=k=v,k=v] [-Dstart.keys=DPAD_DOWN,ENTER]
 * [-Dstart.png=target/start.png]
 * It prints the visible texts of the screen and saves a PNG screenshot.
 */
@RunWith(StartApp.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Falls back to a plain Application, and says so, when the manifest's one is not in the build. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            // The injector binds GlobalConfigProvider to globalConfig, so the Config it returns is
            // the base config for the test this runner executes.
            super(testClass, defaultInjector().bind(GlobalConfigProvider.class, Runner::globalConfig).build());
        }

        private static Config globalConfig() {
            try {
                // Passing false as the initialize argument checks that the class can be loaded
                // without running its static initialisers.
                Class.forName("appnovatica.stbp.AppOttPlayer", false, StartApp.class.getClassLoader());
                // An empty Config leaves the application class to the manifest.
                return new Config.Builder().build();
            } catch (ClassNotFoundException e) {
                System.out.println("pending: appnovatica.stbp.AppOttPlayer is not in the build yet; a plain Application stands in");
                return new Config.Builder().setApplication(android.app.Application.class).build();
            }
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // The action defaults to ACTION_MAIN; a start.action property replaces it.
        Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN));
        String data = System.getProperty("start.data");
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        String component = System.getProperty("start.component");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        if (component == null) {
            // Only a bare MAIN intent gets the LAUNCHER category, so a custom action or a data URI
            // resolves against the activities' own intent filters.
            if (data == null && Intent.ACTION_MAIN.equals(intent.getAction())) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
            }
            // Limiting the query to the app's package keeps other packages' activities out of the
            // result.
            intent.setPackage(pkg);
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                System.out.println("no activity answers " + intent);
                return;
            }
            // When several activities match, the first one the package manager returns is started.
            component = found.get(0).activityInfo.name;
        }
        intent.setComponent(new ComponentName(pkg, component));
        // Splitting an empty property gives one empty string. The check eq > 0 skips that, any
        // pair without '=' and any pair starting with '='. Only the first '=' splits, so "a=b=c"
        // gives extra a with the value "b=c".
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Class<? extends Activity> activityClass;
        try {
            // asSubclass throws ClassCastException for a class that is not an Activity. Only a
            // class that cannot be loaded is reported here, and the method then returns.
            activityClass = Class.forName(component).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("pending: " + component + " is not in the build yet (src/pending/java)");
            return;
        }
        // windowFocusChanged(true) gives the window focus after resume, as a real launch does; key
        // dispatch and focus moves work on the focused window.
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().windowFocusChanged(true).get();
        ShadowLooper.idleMainLooper();
        for (String key : System.getProperty("start.keys", "").split(",")) {
            if (!key.isEmpty()) {
                // "KEYCODE_" is prefixed to form the constant's name, so DPAD_DOWN becomes
                // KEYCODE_DPAD_DOWN. An unknown name gives KEYCODE_UNKNOWN.
                press(activity, KeyEvent.keyCodeFromString("KEYCODE_" + key));
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        printTexts(root);
        // A view that has not been laid out has size 0, and createBitmap rejects a zero width or
        // height, so each side is at least 1.
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile resolves the path against the working directory, so the printed path is
        // absolute.
        File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless; the quality value 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    /**
     * Presses a key as a device does: through the window's input path (ViewRootImpl), which hands it
     * to the activity and then, when nothing takes it, moves focus for the arrow keys.
     */
    public static void press(Activity activity, int code) {
        View root = activity.getWindow().getDecorView();
        // Down comes before up and both go through the same ViewRootImpl, so they count as one
        // press.
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        // Idling runs what the key handlers posted, so the next key or the screenshot sees the
        // result.
        ShadowLooper.idleMainLooper();
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out. Buttons and edit fields are TextViews too, so their texts
        // print as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, depth first, so the output follows the view
            // tree.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
