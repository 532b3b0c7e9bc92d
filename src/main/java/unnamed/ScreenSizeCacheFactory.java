package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenSizeCacheFactory implements SizeResolver {
	//region Fields
	public final Context context;
	//endregion

	//region Creator
	public ScreenSizeCacheFactory(Context context) {
		this.context = context;
	}
	//endregion

	//region Operations
	/**
	 * @return a square size whose sides both equal the larger display dimension in pixels
	 */
	@Override
	public Object apply(KtContinuation continuation) {
		// The metrics follow the current configuration, so the result changes with rotation unless
		// the larger side is taken.
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// The larger side covers the display in either orientation, e.g. a 1080x2400 display
		// yields 2400x2400.
		int size = Math.max(metrics.widthPixels, metrics.heightPixels) ;
		Dimension.Pixels pixels = new Dimension.Pixels(size);
		return new TargetSize(pixels, pixels);
	}
	//endregion

	//region Standard implementations
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o instanceof ScreenSizeCacheFactory) {
			ScreenSizeCacheFactory that = (ScreenSizeCacheFactory) o;
			return Objects2.areEqual(this.context, that.context);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// A null context makes this throw.
		return context.hashCode();
	}
	//endregion
}
