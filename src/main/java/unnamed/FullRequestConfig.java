/*
 * Concrete subclass of AppLifecycle that adds no behaviour. Its only constructor forwards all
 * sixteen arguments, unchanged and in the same order, to the superclass.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FullRequestConfig extends AppLifecycle {
    /**
     * Three parameters are typed SettingsOption, Prefs and Labels, one is a list of container
     * views and the last is an int. Every argument is passed by position, so this order must match
     * AppLifecycle's constructor slot for slot.
     */
    public FullRequestConfig(Function1 onGoogleMobileAdsSdkNoBackup, Function1 onGetKidDebugMessage, Function1 onEeaOverrideButtonClicked, Function1 onOnModalButtonClicked, SettingsOption onLinkInfoInputChanged, Prefs onLinkInfoLayoutChanged, Labels onConsentDebugSwitchStateChanged, Function1 onRefreshUi, Function1 onHideConsentDataButtonClicked, Function1 onShowConsentDataButtonClicked, Function1 onClearAllDataButtonClicked, List containerViews, Function1 onResetAdsButtonClicked, Function1 onResetButtonClicked, Function1 onDoneButtonClicked, int loadOptionsDoneButtonClicked) {
        super(onGoogleMobileAdsSdkNoBackup, onGetKidDebugMessage, onEeaOverrideButtonClicked, onOnModalButtonClicked, onLinkInfoInputChanged, onLinkInfoLayoutChanged, onConsentDebugSwitchStateChanged, onRefreshUi, onHideConsentDataButtonClicked, onShowConsentDataButtonClicked, onClearAllDataButtonClicked, containerViews, onResetAdsButtonClicked, onResetButtonClicked, onDoneButtonClicked, loadOptionsDoneButtonClicked);
    }
}
