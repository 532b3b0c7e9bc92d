/*
 * Two-argument callback whose behavior is picked by kind. Kind 0 stores one of two named provider
 * attributes and saves the settings. Kind 1 builds an intent from a launch target and starts it
 * from the given activity. Any other kind tests whether an id is absent from a set. The target
 * field holds the object each branch works on, cast to the type that branch needs.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import java.util.HashSet;

import studio.daldefen.ottnavigator.MainController;

public final class DispatchFunction7 implements Function2 {
    public final int kind;
    public final Object target;

    public DispatchFunction7(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object p0, Object p1) {
        boolean z;
        int i = this.kind;
        final Object obj2 = this.target;
        switch (i) {
            case 0:
                TrackerEndpointSource trackerEndpointSource = (TrackerEndpointSource) obj2;
                String p02 = (String) p0;
                String p12 = (String) p1;
                ProviderRegistry.ProviderEntry providerEntry = null;
                if (Objects2.areEqual(p02, AttrNames.get(1))) {
                    ProviderRegistry.ProviderEntry providerEntry2 = trackerEndpointSource.settings;
                    if (providerEntry2 != null) {
                        providerEntry = providerEntry2;
                    }
                    providerEntry.setAttr(AttrNames.get(1), p12);
                } else {
                    // Keys other than the two attribute names return without saving, so a save
                    // happens only after an attribute was written.
                    if (!Objects2.areEqual(p02, ExtraAttrNames.get(0))) {
                        return UnitObject.instance;
                    }
                    ProviderRegistry.ProviderEntry providerEntry3 = trackerEndpointSource.settings;
                    if (providerEntry3 != null) {
                        providerEntry = providerEntry3;
                    }
                    providerEntry.setAttr(ExtraAttrNames.get(0), p12);
                }
                trackerEndpointSource.saveSettings();
                return UnitObject.instance;
            case 1:
                final Activity activity = (Activity) p0;
                MainController controller = (MainController) p1;
                final NetworkUtils.LaunchTarget launchTarget = (NetworkUtils.LaunchTarget) obj2;
                // Intent(String) takes an action, so the target's data string becomes the intent
                // action. A component string in package/class form then pins the intent to one
                // component.
                final Intent intent = new Intent(launchTarget.data);
                String str = launchTarget.component;
                if (str != null) {
                    intent.setComponent(ComponentName.unflattenFromString(str));
                }
                String str2 = launchTarget.category;
                if (str2 != null) {
                    intent.addCategory(str2);
                }
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    UiUtils uiUtils = UiUtils.INSTANCE;
                    String message = e.getMessage();
                    if (message == null) {
                        message = "?";
                    }
                    UiUtils.showMessage(uiUtils, activity, message);
                }
                return UnitObject.instance;
            default:
                HashSet hashSet = (HashSet) obj2;
                Long id = (Long) p0;
                // The getClass call makes a null id throw a NullPointerException before the
                // lookup.
                id.getClass();
                // Returns true only for ids not in the set: with the set {3, 5}, id 4 gives true
                // and id 5 gives false.
                if (hashSet.contains(id)) {
                    z = false;
                } else {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
