/*
 * Builds the SettingsBundle that describes a consent request: app ID, debug overrides, consent
 * extras, the under-age tag, locale, device, screen and package details. buildRequest reads the
 * ConsentRequestParameters first, falling back to default debug settings and to the manifest for
 * the application ID. It then fills the bundle from Build, the application's resources and package
 * manager, and, when an activity is given, its window's display cutout. Its one explicit failure
 * is a ConsentException when no application ID can be found; NameNotFoundException from package
 * lookups is absorbed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ConsentRequestBuilder {

    public final Application application;

    public final ConsentStatusProvider consentStatusProvider;

    public ConsentRequestBuilder(final Application application, final ConsentStatusProvider consentStatusProvider) {
        this.application = application;
        this.consentStatusProvider = consentStatusProvider;
    }

    public final SettingsBundle buildRequest(final Activity activity, final ConsentRequestParameters parameters) throws ConsentException {
        ConsentDebugSettings consentDebugSettings = parameters.getConsentDebugSettings();
        // Defaults are built so the later isTestDevice and getDebugGeography calls never run on
        // null.
        if (consentDebugSettings == null) {
            final ConsentDebugSettings.Builder builder = new ConsentDebugSettings.Builder(this.application);
            consentDebugSettings = builder.build();
        }
        final SettingsBundle completeBundle = new SettingsBundle();
        // Empty defaults keep extras and items non-null until both are replaced below.
        completeBundle.extras = Collections.EMPTY_MAP;
        completeBundle.items = Collections.EMPTY_LIST;

        // An ID from the parameters wins; the manifest is read only when it is null or empty.
        String applicationId = parameters.zza();

        if (TextUtils.isEmpty(applicationId)) {
            BaseBundle metaData = null;
            try {
                final PackageManager packageManager = application.getPackageManager();
                final String packageName = application.getPackageName();
                metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                // A missing application ID is reported below.
            }
            if (metaData != null) {
                applicationId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            }
            if (TextUtils.isEmpty(applicationId)) {
                // Error code 3 is raised when neither the parameters nor the manifest meta-data
                // yields a non-empty ID, including when the package lookup failed.
                throw new ConsentException(3,
                        "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
            }
        }
        completeBundle.title = applicationId;
        // On a test device, geography 1 to 4 adds one override and PREVIEWING_DEBUG_MESSAGES is
        // always appended. Geography 2 gives [GEO_OVERRIDE_NON_EEA, PREVIEWING_DEBUG_MESSAGES]; 0
        // or any other value gives only [PREVIEWING_DEBUG_MESSAGES].
        if (!consentDebugSettings.isTestDevice()) {
            final List items = Collections.EMPTY_LIST;
            completeBundle.items = items;
        } else {
            final ArrayList list = new ArrayList<>();
            int debugGeography = consentDebugSettings.getDebugGeography();
            switch (debugGeography) {
                case 1:
                    final DebugOverride eea = DebugOverride.GEO_OVERRIDE_EEA;
                    list.add(eea);
                    break;
                case 2:
                    final DebugOverride nonEea = DebugOverride.GEO_OVERRIDE_NON_EEA;
                    list.add(nonEea);
                    break;
                case 3:
                    final DebugOverride regulatedUsState = DebugOverride.GEO_OVERRIDE_REGULATED_US_STATE;
                    list.add(regulatedUsState);
                    break;
                default:
                    if (debugGeography == 4) {
                        final DebugOverride other = DebugOverride.GEO_OVERRIDE_OTHER;
                        list.add(other);
                        break;
                    }
            }
            final DebugOverride previewingDebugMessages = DebugOverride.PREVIEWING_DEBUG_MESSAGES;
            list.add(previewingDebugMessages);
            completeBundle.items = list;
        }
        completeBundle.extras = consentStatusProvider.getExtras();
        completeBundle.enabled = parameters.isTagForUnderAgeOfConsent();
        final String languageTag = Locale.getDefault().toLanguageTag();
        completeBundle.url = languageTag;
        final ConsentDeviceInfo device = new ConsentDeviceInfo();
        // kind is overwritten with 2 before the object is stored, so only 2 reaches the bundle.
        device.kind = 1;
        final int version = Build.VERSION.SDK_INT;
        device.sdkVersion = version;
        final String model = Build.MODEL;
        device.model = model;
        device.kind = 2;
        completeBundle.source = device;
        Configuration configuration = application.getResources().getConfiguration();
        application.getResources().getConfiguration();
        EventRecordBuilder eventRecordBuilder = new EventRecordBuilder();
        List<IntValues> boundingRects = Collections.EMPTY_LIST;
        eventRecordBuilder.label = boundingRects;
        // Width and height are in dp from the current configuration; density is the scale factor,
        // such as 2.0 on an xhdpi screen, stored as a double.
        eventRecordBuilder.sourceRef = configuration.screenWidthDp;
        eventRecordBuilder.targetRef = configuration.screenHeightDp;
        eventRecordBuilder.timestampMillis = (double) application.getResources().getDisplayMetrics().density;

        Window window = activity == null ? null : activity.getWindow();

        View decorView = window == null ? null : window.getDecorView();

        // Cutouts are read only for an activity whose decor view has root insets on API 28 or
        // newer, where DisplayCutout exists. Otherwise, or with no cutout, label stays the empty
        // list.
        WindowInsets windowInsets = decorView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? null : decorView.getRootWindowInsets();

        DisplayCutout displayCutout = windowInsets == null ? null : windowInsets.getDisplayCutout();
        if (displayCutout != null) {
            displayCutout.getSafeInsetBottom();
            ArrayList<IntValues> cutoutRects = new ArrayList<>();
            boundingRects = cutoutRects;
            // Null rects are skipped, and coordinates are copied unchanged (left, right, top and
            // bottom in IntValues' four slots).
            for (Rect rect : displayCutout.getBoundingRects()) {
                if (rect != null) {
                    IntValues intValues = new IntValues();
                    intValues.first = rect.left;
                    intValues.second = rect.right;
                    intValues.third = rect.top;
                    intValues.fourth = rect.bottom;
                    cutoutRects.add(intValues);
                }
            }
        }
        eventRecordBuilder.label = boundingRects;
        completeBundle.owner = eventRecordBuilder;

        PackageInfo packageInfo = null;
        try {
            packageInfo = this.application.getPackageManager().getPackageInfo(this.application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info the version code is left unset.
        }
        ConsentAppInfo requestContext = new ConsentAppInfo();
        requestContext.packageName = this.application.getPackageName();
        CharSequence appLabelSequence = this.application.getPackageManager().getApplicationLabel(this.application.getApplicationInfo());
        requestContext.appLabel = (appLabelSequence != null) ? appLabelSequence.toString() : null;
        if (packageInfo != null) {
            // From API 28 the long version code is used; older releases read the int versionCode
            // field. Either way it is stored as a decimal string.
            requestContext.versionCode = Long.toString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
        }
        completeBundle.state = requestContext;
        completeBundle.meta = new SuccessResult(26);
        return completeBundle;
    }
}
