/*
 * Click listener that ignores every click.
 */
package unnamed;

import android.view.View;

/** Minimal no-op View.OnClickListener. */
public final class NoOpClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {}
}
