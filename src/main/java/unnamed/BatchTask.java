package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Imports pictures picked from the Downloads collection (MediaStoreImporter's list: name, address,
 * size) into the logo pack folder that the logo picker reads (SearchModel.logoFolder), in the
 * background: each is copied under its name. Then progress (a ResultHolder) is released and the
 * owner's page, when it is a settings page, is redrawn (ActivityContext.onComplete). kind is the
 * callers' tag (2).
 */
public final class BatchTask implements KtFunction0<UnitObject> {
    public final List items;
    public final Object progress;
    public final Object owner;
    public final int kind;

    public BatchTask(List items, Object progress, Object owner, int kind) {
        this.items = items;
        this.progress = progress;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        Context context = BaseApplication.instance;
        File folder = SearchModel.logoFolder(null, context);
        folder.mkdirs();
        byte[] buffer = new byte[8192];
        for (Object item : this.items) {
            ArchiveTriple picture = (ArchiveTriple) item;
            String name = (String) picture.first;
            Uri uri = (Uri) picture.second;
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(new File(folder, name))) {
                int read;
                while (in != null && (read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
        if (this.progress instanceof ResultHolder) {
            ((ResultHolder) this.progress).complete();
        }
        if (this.owner instanceof ActivityContext) {
            final Action<UnitObject> onComplete = ((ActivityContext) this.owner).onComplete;
            if (onComplete != null) {
                TaskUtils.mainHandler.getValue().post(onComplete::invoke);
            }
        }
        return UnitObject.instance;
    }
}
