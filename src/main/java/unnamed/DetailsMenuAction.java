/*
 * Action that, when invoked, builds the media details menu for the stored activity and request,
 * then returns the shared unit object.
 */
package unnamed;

import android.app.Activity;

import java.text.DecimalFormat;

public final class DetailsMenuAction implements Action {
  public final Activity activity;

  public final MediaDetailsMenus.DetailsRequest request;

  public DetailsMenuAction(Activity activity, MediaDetailsMenus.DetailsRequest detailsRequest) {
    this.activity = activity;
    this.request = detailsRequest;
  }

  @Override
  public final Object invoke() {
    DecimalFormat decimalFormat = MediaDetailsMenus.ratingFormat;
    MediaDetailsMenus.buildDetailsMenu(this.activity, this.request);
    return UnitObject.instance;
  }
}
