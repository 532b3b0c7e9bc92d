/*
 * ViewResolver that wraps a fixed view and always reports itself enabled; equality and hash follow
 * the wrapped view.
 */
package unnamed;

import android.view.View;

public final class ViewWrapper<T extends View> implements ViewResolver<T> {

	public final T view;

	public ViewWrapper(View v) {
		// Unchecked cast: a view of the wrong subtype fails later, where T is used, not here.
		this.view = (T)v;
	}

	@Override
	public final boolean isEnabled() {
		return true;
	}

	@Override
	public final T getView() {
		return this.view;
	}

	@Override
	public final boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		return o instanceof ViewWrapper
				&& Objects2.areEqual(this.view,
						((ViewWrapper)o).view)
				&& true;
	}

	@Override
	public final int hashCode() {
		// The hash is 31 times the view's hash plus the hash of true; a null view throws
		// NullPointerException here.
		int i1 = this.view.hashCode() * 0x1F;
		return Boolean.hashCode(true) + i1;
	}
}
