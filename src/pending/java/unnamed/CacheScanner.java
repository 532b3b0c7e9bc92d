/*
 * When the device language is in SpecialLocales.specialLanguages, stores a time under preference
 * "141". It then adds a name from StringTable23 to names and collects the app's cache files that
 * pass CacheFileFilter into files.
 */
package unnamed;

import android.content.Context;

import studio.daldefen.ottnavigator.BaseApplication;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

public final class CacheScanner extends CleanupTask {

    @Override
    public final void scanCache() {
        if (SpecialLocales.specialLanguages.contains(Locale.getDefault().getLanguage())) {
            // The stored value is the current time plus retryDelay plus daysToMillis(30), saved as
            // a decimal string.
            long currentTimeMillis = System.currentTimeMillis() + TaskUtils.retryDelay;
            Long savedDate = AppUtils.daysToMillis(30) + currentTimeMillis;
            SettingsApplier.putPreference("141", savedDate.toString());
        }
        b_3Add();
        Context appContext = BaseApplication.instance;
        File[] lf = appContext.getCacheDir().listFiles(new CacheFileFilter());
        // listFiles returns null when the cache directory cannot be listed, and files is left
        // unchanged in that case.
        if (lf != null) {
            Collection<File> cacheFiles = Arrays.asList(lf);
            this.files.addAll(cacheFiles);
        }
    }

    private void b_3Add() {
        names.add(StringTable23.decode(2));
    }

}
