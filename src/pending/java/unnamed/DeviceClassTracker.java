/*
 * Records, once, how the device class was resolved by comparing the legacy UI settings with the
 * current profile. The result is saved into SettingsDefaults2.optionS0.
 */
package unnamed;

public final class DeviceClassTracker extends StartupTask {
   @Override
   public final void updateDeviceClass() {
      Labels option = SettingsDefaults2.optionS0;
      // Once a value is stored, later runs stop here, so the first recorded state is kept.
      if (option.getValue() != null) {
         return;
      }

      UiConfig.Settings legacySettings = DeviceProfileProvider.getUiConfigProvider();
      UiConfig.Profile currentProfile = DeviceProfileProvider.resolveUiConfig();
      String state;
      if (legacySettings.phone == currentProfile.phone && legacySettings.tablet == currentProfile.tablet && legacySettings.tv == currentProfile.tv) {
         state = "new";
      } else {
         // Lists only the flags set in the legacy settings. For example, phone and tv give
         // "legacy:phone,tv", and no flags give "legacy:none".
         String joined = ListUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{legacySettings.phone ? "phone" : null, legacySettings.tablet ? "tablet" : null, legacySettings.tv ? "tv" : null}), ",", null, null, null, 62);
         state = "legacy:" + (joined.length() == 0 ? "none" : joined);
      }

      // Read only for its side effect of loading TaskUtils.
      SynchronizedLazyImpl handler = TaskUtils.mainHandler;
      option.setValue(state);
   }
}
