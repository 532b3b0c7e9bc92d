package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import appnovatica.stbp.R;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.Map;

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
        view.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, SettingsDefaults.subtitleScale.getCount() / 100.0F * 18.0F);
        // The setting is a percentage, so 8 becomes 0.08.
        view.setBottomPaddingFraction(SettingsDefaults.subtitleBottomPadding.getCount() / 100.0F);
        ThemePalette.Registry.ProgramTheme textColor = (ThemePalette.Registry.ProgramTheme) ((Map) ThemePalette.themes.getValue()).get(SettingsDefaults.subtitleTextColor.get());
        int foreground = ColorUtils.withAlpha(textColor != null ? textColor.accentColor : 16777215, 100);
        Labels backgroundSetting = SettingsDefaults.subtitleBackgroundColor;
        ThemePalette.Registry.ProgramTheme backgroundColor = (ThemePalette.Registry.ProgramTheme) ((Map) ThemePalette.themes.getValue()).get(backgroundSetting.get());
        Labels opacitySetting = SettingsDefaults.subtitleBackgroundOpacity;
        int background = ColorUtils.withAlpha(backgroundColor != null ? backgroundColor.accentColor : 0, opacitySetting.getCount());
        // Edge alpha is the midpoint between the background opacity and 100.
        int edge = ColorUtils.withAlpha(backgroundColor != null ? backgroundColor.accentColor : 0, (opacitySetting.getCount() + 100) / 2);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.clear);
        view.setStyle(new CaptionStyleCompat(foreground, background, 0, CaptionStyleCompat.EDGE_TYPE_OUTLINE, edge, typeface));
    }
}
