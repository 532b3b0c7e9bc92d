/*
 * Frame layout that hosts a centred close button for an interstitial ad. A click on either the
 * frame or the button sets the owner's close reason to 2 and finishes its activity. The button's
 * image comes from a stored style flag, and its padding and size come from the AdSpec in dp. A
 * second flag holds an optional fade-in duration, and a third decides whether a FadeListener is
 * attached to that animation.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import np.NPFog;

public final class InterstitialCloseButton extends FrameLayout implements View.OnClickListener {
    public final InterstitialAdController owner;
    public final ImageButton closeButton;

    public InterstitialCloseButton(Context context, AdSpec adSpec, InterstitialAdController ownerController) {
        super(context);

        owner = ownerController;
        setOnClickListener(this);
        closeButton = new ImageButton(context);

        StringFlagParameter styleFlag = FlagKeys.closeButtonStyle;
        StoreHolder storeHolder = StoreHolder.INSTANCE;
        // The style flag picks the image. "white" and "black" each select a drawable from the ad
        // resources. An empty value, "default", any other value, a null Resources or a
        // NotFoundException all fall back to android.R.drawable.btn_dialog.
        String buttonStyle = (String) storeHolder.tertiaryStore.get(styleFlag);

        if (!TextUtils.isEmpty(buttonStyle) && !"default".equals(buttonStyle)) {
            Resources adResources = App.instance.resourceProvider.getResources();
            if (adResources != null) {
                Drawable closeDrawable = null;
                try {
                    if ("white".equals(buttonStyle)) {
                        closeDrawable = adResources.getDrawable(NPFog.d(2137219337));
                    } else if ("black".equals(buttonStyle)) {
                        closeDrawable = adResources.getDrawable(NPFog.d(2137219338));
                    }
                } catch (Resources.NotFoundException notFound) {
                    AdsLogBase.warn("Close button resource not found, falling back to default.");
                }

                if (closeDrawable != null) {
                    closeButton.setImageDrawable(closeDrawable);
                    // CENTER draws the custom drawable unscaled in the middle of the button.
                    closeButton.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    closeButton.setImageResource(android.R.drawable.btn_dialog);
                }
            } else {
                closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        } else {
            closeButton.setImageResource(android.R.drawable.btn_dialog);
        }

        // A transparent background leaves only the image visible. The button gets the same click
        // listener as the frame, so both paths close the ad.
        closeButton.setBackgroundColor(0);
        closeButton.setOnClickListener(this);

        DisplayUtils displayHelper = ServiceContainer.instance.displayUtils;
        // Padding is converted from dp to px: left from paddingLeft, top fixed at 0, right from
        // paddingRight and bottom from paddingBottom.
        int pad_right = DisplayUtils.dpToPx(adSpec.paddingLeft, context);
        int resLeft = DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 0);
        int resTop = DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), adSpec.paddingRight);
        int resRight = DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), adSpec.paddingBottom);
        closeButton.setPadding(pad_right, resLeft, resTop, resRight);
        closeButton.setContentDescription("Interstitial close button");

        // The slot is buttonSize plus both side paddings wide and buttonSize plus paddingBottom
        // tall. For example, size 30 with 5 dp on each side and 5 dp at the bottom gives 40 by 35
        // dp before conversion.
        int contentSize = DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), adSpec.buttonSize + adSpec.paddingLeft + adSpec.paddingRight);
        int paddingSize = DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), adSpec.buttonSize + adSpec.paddingBottom);

        // Gravity 17 is Gravity.CENTER, so the slot is centred in this frame.
        LayoutParams layoutParams = new LayoutParams(contentSize, paddingSize, 17);
        addView(closeButton, layoutParams);

        LongFlag closeDelay = FlagKeys.closeButtonFadeInDuration;
        // A value of 0 or less shows the button at once. A positive value fades the alpha from 0
        // to 1 over that many milliseconds.
        long showAfter = (Long) storeHolder.tertiaryStore.get(closeDelay);

        if (showAfter > 0) {
            BooleanFlagDefinition fadeIn = FlagKeys.closeButtonFadeListenerEnabled;
            // The FadeListener is attached only when its flag is on; passing null otherwise clears
            // any listener set earlier on this animator.
            boolean shouldFade = ((Boolean) storeHolder.tertiaryStore.get(fadeIn)).booleanValue();
            FadeListener fadeListener;

            if (shouldFade) {
                fadeListener = new FadeListener(this);
            } else {
                fadeListener = null;
            }

            closeButton.setAlpha(0.0F);
            closeButton.animate().alpha(1.0F).setDuration(showAfter).setListener(fadeListener);
        }
    }

    @Override
    public final void onClick(View v) {
        // With a null owner, clicks do nothing.
        if (owner != null) {
            owner.closeReason = 2;
            owner.activity.finish();
        }
    }
}
