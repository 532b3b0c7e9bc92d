package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import appnovatica.stbp.R;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;

/**
 * Styles the VOD player's subtitle view from the subtitle settings, the same way
 * VideoPlayerController styles its caption view: size, bottom padding, text, background and edge
 * colours and the subtitle font.
 */
public final class SubtitleStyler {
    private SubtitleStyler() {
    }

    public static void apply(Context context, SubtitleView view) {
        view.setApplyEmbeddedStyles(false);
        // The scale setting is a percentage of 18 sp.
        view.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, SettingsDefaults.subtitleScale.intValue() / 100.0F * 18.0F);
        // The setting is a percentage, so 8 becomes 0.08.
        view.setBottomPaddingFraction(SettingsDefaults.subtitleBottomPadding.intValue() / 100.0F);
        ColorPreset.Registry.Entry textColor = ColorPreset.Registry.find(SettingsDefaults.subtitleTextColor.value());
        int foreground = ColorUtils.withAlpha(textColor != null ? textColor.color : 16777215, 100);
        SettingOption backgroundSetting = SettingsDefaults.subtitleBackgroundColor;
        ColorPreset.Registry.Entry backgroundColor = ColorPreset.Registry.find(backgroundSetting.value());
        SettingOption opacitySetting = SettingsDefaults.subtitleBackgroundOpacity;
        int background = ColorUtils.withAlpha(backgroundColor != null ? backgroundColor.color : 0, opacitySetting.intValue());
        // Edge alpha is the midpoint between the background opacity and 100.
        int edge = ColorUtils.withAlpha(backgroundColor != null ? backgroundColor.color : 0, (opacitySetting.intValue() + 100) / 2);
        Typeface typeface = FontLoader.load(R.font.clear, context);
        view.setStyle(new CaptionStyleCompat(foreground, background, 0, CaptionStyleCompat.EDGE_TYPE_OUTLINE, edge, typeface));
    }
}
