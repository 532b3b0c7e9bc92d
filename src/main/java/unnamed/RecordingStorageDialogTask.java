/*
 * Builds and shows an option sheet for choosing where recordings go: one entry per detected
 * storage, then a folder picker, entries for the SMB and WebDAV strings and, when a location is
 * saved, an off entry. The saved location from RecordingStorage.getStoragePath decides which
 * entries get a check mark and which one is preselected. Each entry carries its own action object
 * holding the host activity and callback, so the choice is handled there. Any exception while
 * building or showing the sheet is logged and swallowed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.format.Formatter;

import appnovatica.stbp.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.RecordingStorage;
import studio.daldefen.ottnavigator.recording.StorageMigrationAction;

public final class RecordingStorageDialogTask implements Runnable {
    /**
     * Optional; when set, the sheet is only shown while the referenced activity exists and is not
     * finishing.
     */
    public final WeakReference activityRef;
    public final List storages;
    /**
     * Used to format sizes, to build each entry's action and to show the sheet, independently of
     * activityRef.
     */
    public final Activity activity;
    public final Action callback;

    public RecordingStorageDialogTask(WeakReference weakReference, List list, Activity activity, Action action) {
        this.activityRef = weakReference;
        this.storages = list;
        this.activity = activity;
        this.callback = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int labelRes;
        List list = this.storages;
        try {
            Reference reference = this.activityRef;
            // A null reference skips this check, so the sheet is still built.
            if (reference != null) {
                Activity current = (Activity) reference.get();
                if (current == null || current.isFinishing()) {
                    return;
                }
            }
            // Null when no location is saved; every check mark and selection below compares
            // against this value.
            String storagePath = RecordingStorage.getStoragePath();
            Context context = BaseApplication.instance;
            if (context == null) {
                context = null;
            }
            OptionSheet optionSheet = new OptionSheet(14, null, context.getString(R.string.recording_setup_title), false);
            Context context2 = BaseApplication.instance;
            if (context2 == null) {
                context2 = null;
            }
            OptionSheet.addSummary$default(optionSheet, context2.getString(R.string.recording_storage_app_warning), null, 2);
            Iterator it = list.iterator();
            int index = 0;
            Action action = this.callback;
            Activity hostActivity = this.activity;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // The index only goes negative after wrapping past Integer.MAX_VALUE, which is
                // reported as an index overflow.
                if (index < 0) {
                    CollectionsHelper.throwIndexOverflow();
                    throw null;
                }
                RecordingStorage.StorageInfo storageInfo = (RecordingStorage.StorageInfo) next;
                Context labelContext;
                // The first storage in the list is labelled and iconed as internal, every later
                // one as external.
                if (index == 0) {
                    labelRes = R.string.recording_storage_internal;
                    labelContext = BaseApplication.instance;
                    if (labelContext == null) {
                        labelContext = null;
                    }
                } else {
                    labelRes = R.string.recording_storage_external;
                    labelContext = BaseApplication.instance;
                    if (labelContext == null) {
                        labelContext = null;
                    }
                }
                String string = labelContext.getString(labelRes);
                Context context5 = BaseApplication.instance;
                if (context5 == null) {
                    context5 = null;
                }
                String string2 = context5.getString(R.string.recording_storage_free);
                Object[] objArr = new Object[1];
                long freeBytes = storageInfo.freeBytes;
                String path = storageInfo.path;
                // Free bytes are formatted as a short size string and inserted into the
                // recording_storage_free text.
                objArr[0] = Formatter.formatShortFileSize(hostActivity, freeBytes);
                String format = String.format(string2, Arrays.copyOf(objArr, 1));
                Integer icon = index == 0 ? 713 : 1362;
                // The check mark is set only on the storage whose path equals the saved path; null
                // leaves it off.
                Boolean bool = Objects2.equal(storagePath, path) ? Boolean.TRUE : null;
                // Without a saved path the last storage is preselected
                boolean selected = true;
                // Example with three storages: no saved path selects index 2 only; a saved path
                // equal to storage 0's path selects storage 0 only; a saved path matching none
                // selects nothing.
                if (!Objects2.equal(storagePath, path) && (storagePath != null || index != list.size() - 1)) {
                    selected = false;
                }
                // Choosing a storage hands the host activity, its StorageInfo and the callback to
                // a StorageMigrationAction.
                OptionSheet.addOption$default(optionSheet, string, format, null, false, false, null, icon, null, null, null, bool, selected, null, null, false, null, null, null, new StorageMigrationAction(hostActivity, storageInfo, action), 521148);
                index = nextIndex;
            }
            Context context6 = BaseApplication.instance;
            if (context6 == null) {
                context6 = null;
            }
            String string3 = context6.getString(R.string.recording_storage_pick_folder);
            Integer folderIcon = 1902;
            Boolean bool2 = storagePath != null && kotlin.text.StringsKt.startsWith(storagePath, "content://", false) ? Boolean.TRUE : null;
            OptionSheet.addOption$default(optionSheet, string3, null, null, false, false, null, folderIcon, null, null, null, bool2, false, null, null, false, null, null, null, new OpenDocumentTreeAction(hostActivity, 1, action), 523198);
            Context context7 = BaseApplication.instance;
            if (context7 == null) {
                context7 = null;
            }
            String string4 = context7.getString(R.string.recording_storage_smb);
            String smbLocation = storagePath != null && kotlin.text.StringsKt.startsWith(storagePath, "", true) ? RecordingStorage.getDisplayName(storagePath, "", "") : null;
            Integer smbIcon = 3163;
            Boolean smbSelected = storagePath != null && kotlin.text.StringsKt.startsWith(storagePath, "", true) ? Boolean.TRUE : null;
            // The SMB entry's action receives the callback, the host activity and the saved path,
            // which may be null.
            OptionSheet.addOption$default(optionSheet, string4, smbLocation, null, false, false, null, smbIcon, null, null, null, smbSelected, false, null, null, false, null, null, null, new RecordingShareAction(action, hostActivity, storagePath), 523196);
            Context context8 = BaseApplication.instance;
            if (context8 == null) {
                context8 = null;
            }
            String string5 = context8.getString(R.string.recording_storage_webdav);
            // The WebDAV entry shows the saved location's display name and a check mark only when
            // RecordingStorage.isHttpUrl accepts the saved path.
            String webdavLocation = storagePath != null && RecordingStorage.isHttpUrl(storagePath) ? RecordingStorage.getDisplayName(storagePath, "", "") : null;
            OptionSheet.addOption$default(optionSheet, string5, webdavLocation, null, false, false, null, 1164, null, null, null, storagePath != null && RecordingStorage.isHttpUrl(storagePath) ? Boolean.TRUE : null, false, null, null, false, null, null, null, new NasAddressDialogAction(action, hostActivity, storagePath), 523196);
            // The off entry, run by ConfigResetAction, appears only when a location is saved.
            if (storagePath != null) {
                Context context9 = BaseApplication.instance;
                OptionSheet.addOption$default(optionSheet, (context9 != null ? context9 : null).getString(R.string.recording_storage_off), null, null, false, false, null, 345, null, null, null, null, false, null, null, false, null, null, null, ConfigResetAction.INSTANCE, 524222);
            }
            optionSheet.show(hostActivity);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
