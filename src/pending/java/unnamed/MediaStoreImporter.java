/*
 * Lists files in shared Downloads whose extension is in the image set, then hands them to the main
 * thread, where a dialog can offer them for import. scanDownloads reads each file's name and size,
 * builds a content URI for each matching row, finishes the result holder and posts a
 * SearchResultsTask. showImportDialog builds an option sheet with one entry for the whole list and
 * one entry per file.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class MediaStoreImporter {

    public static UnitObject scanDownloads(final ActivityContext activityContext, final ResultHolder resultHolder) {
        Exception e = null;
        try {
            final ArrayList arrayList = new ArrayList<>();
            final Context context = activityContext.activity;
            final String[] strArr = {"_id", "_display_name", "_size"};
            // Rows are sorted by display name. The query can return null, which skips the loop and
            // leaves the list empty.
            final Cursor query = context.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, strArr, null, null, "_display_name ASC");
            if (query != null) {
                Cursor cursor = query;
                try {
                    final Cursor cursor2 = cursor;
                    // Throws if the provider lacks a requested column, which lands in the error
                    // path below.
                    final int columnIndexOrThrow = cursor2.getColumnIndexOrThrow("_id");
                    final int columnIndexOrThrow2 = cursor2.getColumnIndexOrThrow("_display_name");
                    final int columnIndexOrThrow3 = cursor2.getColumnIndexOrThrow("_size");
                    while (cursor2.moveToNext()) {
                        final long j = cursor2.getLong(columnIndexOrThrow);
                        final String string = cursor2.getString(columnIndexOrThrow2);
                        final long j2 = cursor2.getLong(columnIndexOrThrow3);
                        String extensionOf = StringUtils.extensionOf('.', string, "");
                        // The extension is prefixed with a dot to match the entries in
                        // IMAGE_EXTENSIONS.
                        if (XspfPlaylistParser.IMAGE_EXTENSIONS.contains("." + extensionOf)) {
                            final Uri uriWithAppendedId = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, j);
                            arrayList.add(new ArchiveTriple(string, uriWithAppendedId, Long.valueOf(j2)));
                        }
                    }
                } catch(Throwable ex) {
                    // Closes the cursor while keeping the original exception, then rethrows it.
                    kotlin.io.CloseableKt.closeFinally(cursor, ex);
                    throw ex;
                }
                cursor.close();
            }
            resultHolder.finish();
            long longValue = Integer.valueOf(-1).longValue();
            final Activity activity = activityContext.activity;
            // The activity is held weakly, so the queued task does not keep it alive.
            SearchResultsTask task = new SearchResultsTask(activity != null ? new WeakReference(activity) : null, arrayList, activityContext);
            // The delay is -1, so the task is posted without delay.
            if (longValue <= 0) {
                ((Handler) TaskUtils.mainHandler.getValue()).post(task);
            } else {
                ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(task, longValue);
            }
            return UnitObject.instance;
        } catch(Exception ex) {
            e = ex;
        }
        // Any failure above is logged, the holder is finished and an error message is shown.
        TaskUtils.logError(e, null);
        resultHolder.finish();
        UiUtils.showMessage(UiUtils.INSTANCE, activityContext.activity, BaseApplication.context.getString(R.string.error_occurred));
        return UnitObject.instance;
    }

    public static final void showImportDialog(final ActivityContext activityContext, final ArrayList arrayList) {
        String string = BaseApplication.context.getString(R.string.select_what_should_be_imported);
        OptionSheet theme = new OptionSheet(12, new ImportAction(activityContext, 0), string, false);
        // The first option covers every scanned file and is labelled with the count.
        OptionSheet.addOption(theme, BaseApplication.context.getString(R.string.category_by_unsorted) + " (" + arrayList.size() + ")", null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new DispatchTask2(activityContext, 7, arrayList), 524286);
        // Files are listed in the order given by TripleComparator(2).
        for (Object item : (Iterable) ListUtils.sortedBy(arrayList, new TripleComparator(2))) {
            ArchiveTriple archiveTriple = (ArchiveTriple) item;
            String str = (String) archiveTriple.first;
            final Uri uri = (Uri) archiveTriple.second;
            final long longValue = ((Number) archiveTriple.third).longValue();
            // Size is shown in whole kilobytes by integer division: 1536 bytes shows 1KB, and
            // anything under 1024 shows 0KB.
            OptionSheet.addOption(theme, str, (longValue / 1024L) + "KB", null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ActionTask2(activityContext, str, uri, longValue, 0), 524284);
        }
        theme.show(activityContext.activity);
    }

}
