package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The logo pack (LogoPackTask mode 0): the logos of the folder the setting names are copied, each
 * under its name, into the app's pack folder ("logopack" in the cache, SearchModel.logoFolder) that
 * the logo matching (DefaultValueSupplier kind 4) reads, as BatchTask copies picked pictures there;
 * then they are kept in LogoCache and onDone runs, so that the logos are matched again.
 */
public final class LogoPackManager {
    /** Set while a pack is loaded; LogoPackTask clears it when it removes the pack. */
    public static volatile boolean enabled;

    private LogoPackManager() {
    }

    public static void load(final String folder, final Function1 onDone) {
        TaskUtils.schedule2(new Action<UnitObject>() {
            @Override
            public UnitObject invoke() {
                Context context = BaseApplication.instance;
                File target = SearchModel.logoFolder(null, context);
                target.mkdirs();
                File[] files = new File(folder).listFiles();
                byte[] buffer = new byte[8192];
                if (files != null) {
                    for (File file : files) {
                        if (!file.isFile()) {
                            continue;
                        }
                        try (InputStream in = new FileInputStream(file);
                             OutputStream out = new FileOutputStream(new File(target, file.getName()))) {
                            int read;
                            while ((read = in.read(buffer)) > 0) {
                                out.write(buffer, 0, read);
                            }
                        } catch (Exception e) {
                            TaskUtils.logError(e, null);
                        }
                    }
                }
                LogoCache.instance.clear();
                LogoCache.instance.logos.putAll(SearchModel.load(null, context));
                enabled = true;
                onDone.invoke(null);
                return UnitObject.instance;
            }
        });
    }
}
