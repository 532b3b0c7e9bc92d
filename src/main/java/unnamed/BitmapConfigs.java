/*
 * Static helpers and constants for loading images. The static block fills the fields once, when
 * the class loads: the bitmap configs, an empty header set, and a table of ImageView.ScaleType
 * values. The methods do not depend on each other. They cover MIME lookup from a URL, one request
 * manager per view, a test for asset URIs, resolving a dimension, and closing a stream while
 * ignoring checked failures.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import appnovatica.stbp.R;

import java.io.Closeable;

public final class BitmapConfigs {
	public static final Bitmap.Config[] allowedConfigs;
	public static final okhttp3.Headers defaultOptions;
	public static final Bitmap.Config hardwareConfig;
	/** No request headers: what a request built without any carries. */
	public static final okhttp3.Headers EMPTY_EXTRAS = new okhttp3.Headers.Builder().build();
	/**
	 * By an ImageView.ScaleType's ordinal: 1 to 4 for the types that fit the whole image inside the
	 * view (FIT_START, FIT_CENTER, FIT_END, CENTER_INSIDE), 0 for those that fill it.
	 */
	public static final int[] SCALE_TYPE_INDEX = new int[android.widget.ImageView.ScaleType.values().length];

	static {
		allowedConfigs = new Bitmap.Config[] {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
		hardwareConfig = Bitmap.Config.HARDWARE;
		defaultOptions = new okhttp3.Headers.Builder().build();
		android.widget.ImageView.ScaleType[] fitting = {android.widget.ImageView.ScaleType.FIT_START,
				android.widget.ImageView.ScaleType.FIT_CENTER, android.widget.ImageView.ScaleType.FIT_END,
				android.widget.ImageView.ScaleType.CENTER_INSIDE};
		// Each fitting type gets its position in the array plus one, so FIT_START is 1 and
		// FIT_CENTER is 2. Every other type stays 0 because a new int array starts zeroed.
		for (int i = 0; i < fitting.length; i++) {
			SCALE_TYPE_INDEX[fitting[i].ordinal()] = i + 1;
		}
	}

	/*
	 * Drops the fragment and the query, then looks up the MIME type from the extension of the last path segment.
	 */
	public static final String getMimeType(final MimeTypeMap $this$getMimeType, String url) {
		// A null or empty URL returns null without querying the map.
		if (url != null && !StringUtils.isEmpty(url)) {
			String useUrl = StringUtils.substringBeforeOr('#', url, url);
			url = StringUtils.substringBeforeOr('?', useUrl, useUrl);
			return $this$getMimeType.getMimeTypeFromExtension(StringUtils.substringAfterLastOr('.', StringUtils.substringAfterLastOr('/', url, url), ""));
		} else {
			return null;
		}
	}

	public static final ViewTargetRequestManager requestManagerOf(final View $this$requestManagerOf) {
		Object tag = $this$requestManagerOf.getTag(R.id.coil_request_manager);
		ViewTargetRequestManager rm = tag instanceof ViewTargetRequestManager ? (ViewTargetRequestManager)tag : null;
		if (rm != null) return rm;

		// Double-checked lookup. The first read takes no lock. The second, under the view's
		// monitor, stops two threads from each attaching a manager to the same view.
		synchronized ($this$requestManagerOf) {
			tag = $this$requestManagerOf.getTag(R.id.coil_request_manager);
			rm = tag instanceof ViewTargetRequestManager ? (ViewTargetRequestManager)tag : null;
			if (rm == null) {
				rm = new ViewTargetRequestManager($this$requestManagerOf);
				// The listener is registered before the tag is stored, so any manager another
				// caller can find is already listening.
				$this$requestManagerOf.addOnAttachStateChangeListener(rm);
				$this$requestManagerOf.setTag(R.id.coil_request_manager, rm);
			}
		}

		return rm;
	}

	public static final boolean isAndroidAssetUri(final Uri $this$isAndroidAssetUri) {
		return  Objects2.equal($this$isAndroidAssetUri.getScheme(), "file") &&
				   Objects2.equal(ListUtils.firstOrNull($this$isAndroidAssetUri.getPathSegments()), "android_asset");
	}

	public static final int toDimension(final Dimension $this$toDimension, final ScaleType scale) {
		// A Pixels dimension returns its value whatever the scale.
		if ($this$toDimension instanceof Dimension.Pixels) return ((Dimension.Pixels)$this$toDimension).value;

		// Any other dimension maps scale ordinal 0 to Integer.MIN_VALUE and ordinal 1 to
		// Integer.MAX_VALUE, and throws for any other ordinal.
		switch (scale.ordinal()) {
			case 0:
				return Integer.MIN_VALUE;
			case 1:
				return Integer.MAX_VALUE;
			default:
				throw new kotlin.NoWhenBranchMatchedException();
		}
	}

	public static final void closeQuietly(final Closeable $this$closeQuietly) {
		try {
			$this$closeQuietly.close();
		} catch (final RuntimeException e) {
			throw e;
		} catch (final Exception ignore) {}
	}
}
