/*
 * Action with two behaviours chosen by mode. Mode 0 with a null or blank key removes the logo
 * pack: it deletes the cached files, clears the in-memory logo cache, turns the manager off and
 * schedules a follow-up. Mode 0 with a key loads that pack instead. Any other mode asks the
 * callbacks registered under the key and reports whether one of them answered true.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import studio.daldefen.ottnavigator.BaseApplication;

public final class LogoPackTask implements Action{
        /**
         * Only 0 selects pack handling; every other value runs the callback query in the default
         * branch.
         */
        public final int mode;
        public final String packKey;

        public LogoPackTask(String str, int mode) {
            this.mode = mode;
            this.packKey = str;
        }

        @Override
        public final Object invoke() {
            kotlin.jvm.functions.Function1 onDone;
            BaseApplication baseApplication;
            switch(mode) {
                case 0:
                String str = this.packKey;
                // A null or blank key means "no pack", so the current one is removed rather than
                // loaded.
                if (str == null || (StringUtils.isBlank(str))) {
                    if (BaseApplication.instance != null) {
                        baseApplication = BaseApplication.instance;
                    } else {
                        baseApplication = null;
                    }
                    File savedir = baseApplication.getCacheDir();
                    File logoCacheDir = new File(savedir, "logopack");
                    if (logoCacheDir.exists()) {
                        // listFiles returns null when the directory can't be listed, in which case
                        // the loop is skipped. The children are deleted first because File.delete
                        // fails on a directory that still has entries.
                        File[] listFiles = logoCacheDir.listFiles();
                        if (listFiles != null) {
                            for (File file2 : listFiles) {
                                file2.delete();
                            }
                        }
                        logoCacheDir.delete();
                    }
                    // Memory state is reset along with the files, so the cache and the enabled
                    // flag match the emptied directory.
                    LogoCache.instance.clear();
                    LogoPackManager.enabled = false;
                    // A follow-up task is scheduled with a delay of 500 once the pack is gone.
                    // the logo matching (DefaultValueSupplier kind 4)
                    Analytics.schedule(500, new DefaultValueSupplier(4));
                    return UnitObject.instance;
                } else {
                    // the logos are matched again once the pack is in, as after a logo mapping load
                    onDone = new SettingsLabelFunction(5);
                    // Loading is left to the manager, which is handed onDone to run after the pack
                    // is in.
                    LogoPackManager.load(str, onDone);
                    return UnitObject.instance;
                }


                default:
                    String packKey = this.packKey;
                    Object callbacks = null;
                    boolean result = false;
                    // The entry's list is read while the lock is held and walked after it is
                    // released, so the callbacks run without the lock.
                    synchronized(CallbackRegistry.lock) {
                        CallbackRegistry.Entry data = CallbackRegistry.entries.get(packKey);
                        if(data != null) {
                            ArrayList<Action<Boolean>> registered = data.callbacks;
                            if(registered != null) {
                                callbacks = ListUtils.toList(registered);
                            }
                        }
                    }
                    if(callbacks != null) {
                        Iterable iterable = (Iterable) callbacks;
                        // An empty collection skips the loop, and result stays false, as it does
                        // when the key has no entry.
                        if (!((iterable instanceof Collection) && ((Collection)iterable).isEmpty())) {
                            Iterator iterator = iterable.iterator();
                            while (iterator.hasNext()) {
                                Object element = iterator.next();
                                // The walk stops at the first true. Example: callbacks answering
                                // false, true, true make the second one end the loop, so the third
                                // never runs and true is returned.
                                if ((Boolean) ((Action) element).invoke()) {
                                    result = true;
                                    break;
                                }
                            }
                        }
                    }
                    return result;

            }
        }
    }
