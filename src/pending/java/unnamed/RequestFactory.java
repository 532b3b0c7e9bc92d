/*
 * Turns an image request into a decode options object and adjusts those options later:
 * createRequest settles the bitmap config, scale type and RGB-565 permission from the request and
 * target size, using canUseHardware to rule out unusable hardware bitmaps. fallbackFromHardware
 * consults the shared MemoryPressureListener's online state to rewrite the network policy, and
 * createErrorResult builds the failure result from the request's error drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

public final class RequestFactory {
   public final RequestConverter requestConverter;
   public final MemoryPressureListener hardwareState;

   public RequestFactory(RequestConverter requestConverter, MemoryPressureListener hardwareState) {
      this.requestConverter = requestConverter;
      this.hardwareState = hardwareState;
   }

   public static DrawableResult createErrorResult(ImageRequest request, Throwable error) {
      Drawable drawable;
      if (error instanceof NoDataException) {
         // Both branches pass request.errorResId; the getClass calls here only throw
         // NullPointerException early when request or its defaults is null.
         request.getClass();
         RequestDefaults defaults = request.defaults;
         defaults.getClass();
         RequestDefaults sharedDefaults = RequestDefaults.DEFAULTS;
         Integer errorResId = request.errorResId;
         defaults.getClass();
         drawable = RequestDrawables.getDrawable(request, errorResId);
      } else {
         drawable = RequestDrawables.getDrawable(request, request.errorResId);
      }

      return new DrawableResult(drawable, request, error);
   }

   // Whether a hardware bitmap may be used for this request and config.
   public static boolean canUseHardware(ImageRequest request, Bitmap.Config config) {
      if (config != Bitmap.Config.HARDWARE) {
         return true;
      } else if (!request.useMemoryCache) {
         return false;
      } else {
          DrawableCallbacks target = request.target;
          TransitionTarget viewTarget;
          if (target instanceof TransitionTarget) {
             viewTarget = (TransitionTarget)target;
              View view = viewTarget.getView();
              // Only an attached view that isn't hardware-accelerated blocks hardware bitmaps;
              // detached views and non-view targets pass.
              if (view.isAttachedToWindow() && !view.isHardwareAccelerated()) {
                  return false;
              }
          }

          return true;
      }
   }

   public final ExtractionContext createRequest(ImageRequest request, TargetSize size) {
      List<BitmapTransform> transformations = request.transformations;
      Bitmap.Config config = request.bitmapConfig;
      // Falls back to ARGB_8888 when transformations exist and the config isn't in allowedConfigs,
      // or when HARDWARE is requested but refused; e.g. HARDWARE with useMemoryCache false becomes
      // ARGB_8888.
      if (!transformations.isEmpty() && !ArrayUtils.contains(BitmapConfigs.allowedConfigs, config) || config == Bitmap.Config.HARDWARE && !canUseHardware(request, config)) {
         config = Bitmap.Config.ARGB_8888;
      }

      Dimension width = size.width;
      Dimension.Undefined undefined = Dimension.Undefined.INSTANCE;
      ScaleType scaleType;
      // If either target dimension is Undefined, FIT replaces the request's scale type.
      if (Objects2.areEqual(width, undefined) || Objects2.areEqual(size.height, undefined)) {
         scaleType = ScaleType.FIT;
      } else {
         scaleType = request.scaleType;
      }

      boolean allowRgb565;
      Bitmap.Config finalConfig;
      // finalConfig always equals config; the block only decides allowRgb565, which is true just
      // when the disk cache is on, there are no transformations and the config isn't ALPHA_8.
      label31: {
         finalConfig = config;
         if (request.useDiskCache) {
            finalConfig = config;
            if (transformations.isEmpty()) {
               finalConfig = config;
               if (config != Bitmap.Config.ALPHA_8) {
                  allowRgb565 = true;
                  break label31;
               }
            }
         }

         allowRgb565 = false;
      }

      return new ExtractionContext(request.context, finalConfig, (ColorSpace)null, size, scaleType, RequestDrawables.allowInexactSize(request), allowRgb565, request.allowHardware, (String)null, request.extras, request.parameters, request.headers, request.targetWidth, request.targetHeight, request.sampleSize);
   }

   // Returns a copy with the network policy set to 4 when that policy is enabled but the device is offline.
   public final ExtractionContext fallbackFromHardware(ExtractionContext options) {
      Bitmap.Config config = options.config;
      int policy = options.networkPolicy;
      boolean changed;
      Bitmap.Config hardware = Bitmap.Config.HARDWARE;
      int newPolicy;
      if (PolicyFlags.isEnabled(policy)) {
         MemoryPressureListener listener = this.hardwareState;
         boolean online;
         // startMonitoring and the read of online are both done under the listener's own lock.
         synchronized(listener) {
            listener.startMonitoring();
            online = listener.online;
         }

         if (!online) {
            newPolicy = 4;
            changed = true;
         } else {
            newPolicy = 0;
            changed = false;
         }
      } else {
         newPolicy = 0;
         changed = false;
      }

      // With the policy enabled and the device offline, a copy with network policy 4 is returned;
      // in every other case the same options object comes back unchanged.
      return (ExtractionContext)(changed
         ? new ExtractionContext(options.context, config, options.colorSpace, options.size, options.scaleType, options.allowInexactSize, options.allowRgb565, options.allowHardware, options.cacheKey, options.headers, options.tags, options.parameters, options.memoryPolicy, options.diskPolicy, newPolicy)
         : options);
   }
}
