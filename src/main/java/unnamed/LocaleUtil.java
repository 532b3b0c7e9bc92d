/*
 * Switches and reads the app's UI language. setLocale applies a language code to the JVM default,
 * to the given context's resources and, for an activity unless mask bit 4 is set, to the activity
 * base and application resources. It then restarts MainActivity in a fresh task and returns a
 * context configured for the locale. getLanguage resolves the language once and keeps it in a
 * static cache. setLocale clears that cache, so the next read resolves again. isEastSlavic
 * compares the resolved code with ru, uk and be.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Arrays;
import java.util.Locale;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;

public final class LocaleUtil {
  public static final LocaleUtil instance = new LocaleUtil();
  public static String cachedLanguage;
  public static String overrideLanguage;

  // i is a mask of defaulted arguments: 4 turns off the resource update and activity restart, 8 clears z
  public static Context setLocale(LocaleUtil localeUtil, Context context, String str, boolean z, int i) {
    // For example, i = 12 sets both bits. The activity resources are left alone, nothing restarts,
    // and the returned context is built from the full updated configuration.
    boolean z2 = (i & 4) == 0;
    if ((i & 8) != 0) {
      z = false;
    }
    Locale locale = new Locale(str);
    // Clearing both statics makes the next getLanguage call resolve the language again instead of
    // returning the old one.
    cachedLanguage = null;
    overrideLanguage = null;
    Locale.setDefault(locale);
    Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();
    LocaleList localeList = new LocaleList(locale);
    LocaleList.setDefault(localeList);
    configuration.setLocales(localeList);
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    // The activity's base context and the application (and its base) keep their own Resources, so
    // each is updated to make strings loaded through them follow the new locale. Any failure is
    // logged and the switch goes on.
    if (z2 && (context instanceof Activity)) {
      try {
        Resources[] resourcesArr = new Resources[3];
        resourcesArr[0] = ((Activity) context).getBaseContext().getResources();
        Context baseApplication = BaseApplication.instance;
        resourcesArr[1] = baseApplication.getResources();
        ContextWrapper baseApplication2 = BaseApplication.instance;
        resourcesArr[2] = baseApplication2.getBaseContext().getResources();
        for (Resources resources2 : Arrays.asList(resourcesArr)) {
          resources2.updateConfiguration(configuration, resources2.getDisplayMetrics());
        }
      } catch (Exception e) {
        TaskUtils.logError(e, null);
      }
    }
    Context createConfigurationContext;
    // When z is set, the returned context gets a fresh Configuration that holds only the locale.
    // Otherwise it gets the whole updated configuration of the context.
    if (z) {
      Configuration localeConfiguration = new Configuration();
      localeConfiguration.setLocale(locale);
      createConfigurationContext = context.createConfigurationContext(localeConfiguration);
    } else {
      createConfigurationContext = context.createConfigurationContext(configuration);
    }
    // The activity is finished and MainActivity is started with NEW_TASK, CLEAR_TOP and
    // CLEAR_TASK, so the old back stack is dropped and rebuilt under the new locale.
    if (((context instanceof Activity) && z2) != false) {
      ((Activity) context).finish();
      createConfigurationContext.startActivity(new Intent(createConfigurationContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
    return createConfigurationContext;
  }

  /**
   * Resolution order: the cached value first. Then the stored UI-language preference, whose
   * default is the "ui-lang" global or, without that global, the JVM default language. The result
   * is cached, so later changes to the preference are not seen until setLocale clears the cache. A
   * null context reads the application's preferences.
   */
  public static String getLanguage(Context context) {
    String str = cachedLanguage;
    if (str != null) {
      return str;
    }
    if (context == null) {
      context = BaseApplication.instance;
    }
    SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    String language = AppGlobals.stringMap.get("ui-lang");
    if (language == null) {
      language = Locale.getDefault().getLanguage();
    }
    String str2 = Strings2.trimToNull(preferences.getString(Prefs.uiLanguage.key, language));
    if (str2 != null) {
      language = str2;
    }
    cachedLanguage = language;
    return language;
  }

  public static boolean isEastSlavic() {
    String language = getLanguage(null);
    return Objects2.equal(language, "ru") || Objects2.equal(language, "uk") || Objects2.equal(language, "be");
  }
}
