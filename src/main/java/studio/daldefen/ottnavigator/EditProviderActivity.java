/*
 * Opens a screen for editing a provider entry, either new from a template or an existing one.
 * EditLauncher.startEdit checks its inputs and parks the optional helper in the static
 * providerRef. It then sends the template's display name and the optional id as extras. onCreate
 * reads those extras back, copies them into the arguments of a ThemeActivity fragment, and puts
 * that fragment in the content view. attachBaseContext swaps in a context carrying the stored
 * language. onConfigurationChanged rebuilds the fragment when the screen density changes.
 */
package studio.daldefen.ottnavigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.ui.views.SafeArea;
import unnamed.AppScreens;
import unnamed.ArgKeys;
import unnamed.BaseActivity;
import unnamed.CastDialogHelper;
import unnamed.DeviceProfileProvider;
import unnamed.DeviceType;
import unnamed.SynchronizedLazyImpl;
import unnamed.LocaleUtil;
import unnamed.ProviderArgKeys;
import unnamed.ProviderConfig;
import unnamed.ProviderRegistry;
import unnamed.TaskUtils;
import unnamed.ThemeActivity;
import unnamed.UiUtils;

public final class EditProviderActivity extends BaseActivity {
    /**
     * Static so the launcher can hand the helper over before the activity exists. Being weak, it
     * does not keep the helper alive. startEdit resets it to null on every launch, so a helper
     * from an earlier launch is never carried over.
     */
    public static WeakReference<CastDialogHelper> providerRef;
    /**
     * Zero until onCreate records the starting density; while it is zero, density changes are
     * ignored.
     */
    public int lastDensityDpi;

    @Override
    public final String screenName() {
        return AppScreens.screenNameLazy.getValue();
    }

    @Override
    public final void onReadyHook() {
        // Padding goes on the first child of the content view; if there is no content view or no
        // child, nothing is done.
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        if (viewGroup != null) {
            View childAt = viewGroup.getChildAt(0);
            if (childAt != null) {
                SafeArea.SafeAreaHelper helper = SafeArea.Helper;
                SafeArea safeArea = this.overlayMode;
                // The TV layout is chosen if the device profile asks for it or the resolved device
                // type is Tv.
                boolean shouldUseTvLayout = DeviceProfileProvider.shouldUseTvLayout();
                DeviceType deviceType = DeviceType.Tv;
                ((SafeArea.SafeAreaHelper) null).applyPadding(childAt, SafeArea.computeInsets(safeArea, shouldUseTvLayout || DeviceProfileProvider.resolveUiConfig().deviceType == deviceType, false, 4));
            }
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        boolean shouldUseTvLayout = DeviceProfileProvider.shouldUseTvLayout();
        DeviceType deviceType = DeviceType.Tv;
        // Same TV test as in onReadyHook; its negation is passed to setLocale along with the saved
        // language.
        boolean isTv = shouldUseTvLayout || DeviceProfileProvider.resolveUiConfig().deviceType == deviceType;
        LocaleUtil localeUtil = LocaleUtil.instance;
        String language2 = LocaleUtil.getLanguage(newBase);
        // The context returned by setLocale replaces newBase before the base class receives it.
        super.attachBaseContext(LocaleUtil.setLocale(localeUtil, newBase, language2, !isTv, 4));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newDensityDpi = newConfig.densityDpi;
        int previousDensityDpi = this.lastDensityDpi;
        // Example: with 320 stored and 480 arriving, the fragment is rebuilt and 480 is stored.
        // With 0 stored, because onCreate returned early or never ran, nothing happens.
        if (newDensityDpi != previousDensityDpi && previousDensityDpi != 0) {
            this.lastDensityDpi = newDensityDpi;
            Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment != null) {
                try {
                    // Detach and re-attach the fragment at once so it is rebuilt for the new density
                    getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
                    getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
                    // The rebuilt view needs the safe-area padding applied again.
                    onReadyHook();
                } catch (Exception e) {
                    SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                    // Errors from the rebuild are logged and not rethrown.
                    TaskUtils.logError(e, null);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the flag set, no fragment is added and lastDensityDpi stays 0.
        if (AppGlobals.disabledFlag) {
            return;
        }
        String providerId = null;
        BaseBundle extras = getIntent().getExtras();
        Fragment editProviderFragment = new ThemeActivity();
        // The keys "prov_tpl" and "prov_id" must match the ones startEdit writes.
        String template = extras != null ? extras.getString("prov_tpl") : null;
        if (extras != null) {
            providerId = extras.getString("prov_id");
        }
        Bundle bundle = new Bundle();
        // Only values that are present are copied, so a missing extra becomes a missing argument
        // rather than a null one.
        if (template != null) {
            bundle.putString(ArgKeys.decode(1), template);
        }
        if (providerId != null) {
            bundle.putString(ProviderArgKeys.decode(3), providerId);
        }
        editProviderFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even if the instance state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, editProviderFragment)
                .commitAllowingStateLoss();
        this.lastDensityDpi = getResources().getConfiguration().densityDpi;
    }

    public static final class EditLauncher {
        public static void startEdit(Activity from, ProviderConfig template, ProviderRegistry.ProviderEntry existing, CastDialogHelper helper) {
            // Without a template, or with the global flag set, no screen opens.
            if (AppGlobals.disabledFlag || template == null) {
                return;
            }
            // An existing entry that is not listed is refused with a message instead.
            if (existing != null && !existing.isListed()) {
                UiUtils uiUtils = UiUtils.INSTANCE;
                Context context = BaseApplication.instance;
                if (context == null) {
                    context = null;
                }
                UiUtils.showMessage(uiUtils, from, context.getString(appnovatica.stbp.R.string.can_not_be_edited));
                return;
            }
            EditProviderActivity.providerRef = null;
            if (helper != null) {
                EditProviderActivity.providerRef = new WeakReference<>(helper);
            }
            Intent intent = new Intent(from, EditProviderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("prov_tpl", template.displayName);
            if (existing != null) {
                // The id travels as a string; a new provider sends no id at all.
                bundle.putString("prov_id", String.valueOf(existing.id));
            }
            intent.putExtras(bundle);
            from.startActivity(intent);
        }
    }
}
