package unnamed;

import android.content.Context;
import android.net.Uri;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * A one-argument function chosen by kind. Kind 27 is WallpaperUtils.uriResolver: a built-in
 * wallpaper's index to the Uri of its image. The tree names no place the images come from, so
 * they are the app's drawable resources named wallpaper_<index>; an index with no such resource
 * gives null, which every caller treats as "no wallpaper".
 */
public final class IndexedFunction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 27: {
                Context context = BaseApplication.instance;
                if (context == null) {
                    return null;
                }
                int index = ((Number) arg).intValue();
                int id = context.getResources().getIdentifier("wallpaper_" + index, "drawable", context.getPackageName());
                return id == 0 ? null : Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
            }
            default:
                throw new IllegalStateException("IndexedFunction: unknown kind " + kind);
        }
    }
}
