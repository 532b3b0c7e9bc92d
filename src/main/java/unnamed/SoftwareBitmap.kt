package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import studio.daldefen.ottnavigator.BaseApplication

/**
 * The drawable that SoftwareBitmapFetcher puts in place of a hardware bitmap: it draws a software
 * (ARGB_8888) copy of that bitmap, which canvases and pixel reads accept.
 */
class SoftwareBitmap(bitmap: Bitmap) :
    BitmapDrawable(BaseApplication.instance!!.resources, bitmap.copy(Bitmap.Config.ARGB_8888, false))
