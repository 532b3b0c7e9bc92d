/*
 * Holds optional technical details of a channel stream and turns them into one short styled label.
 * The QUALITY_FORMAT preference picks the style: "hd" gives tier names and a DVR mark, "num" gives
 * exact sizes, track counts and a recording length, and any other value gives an empty label. Each
 * detail becomes one text piece or null, and the ten pieces go in a fixed order to
 * UiUtils.joinSpanned with two theme colors. buildLabel and toLabel give the same result.
 */
package unnamed;

import android.content.Context;

import appnovatica.stbp.R;

import java.util.List;
import java.util.Locale;

public final class ChannelQualityLabel {
    public final KotlinPair<Integer, Integer> resolution;
    public final Integer bitrate;
    public final Double frameRate;
    public final Integer audioChannels;
    public final Integer audioTracks;
    public final Integer videoTracks;
    public final Integer subtitleTracks;
    public final String extraInfo;
    public final String language;
    public final Long durationMs;

    /**
     * Each set bit of i forces one of the first seven arguments to null, e.g. i = 6 (bits 2 and 4)
     * drops the bitrate and frame rate. extraInfo, language and durationMs are always null here.
     */
    public ChannelQualityLabel(KotlinPair pair2, Integer num, Double d, Integer num2, Integer num3, Integer num4, Integer num5, int i) {
        this((i & 1) != 0 ? null : pair2, (i & 2) != 0 ? null : num, (i & 4) != 0 ? null : d, (i & 8) != 0 ? null : num2, (i & 16) != 0 ? null : num3, (i & 32) != 0 ? null : num4, (i & 64) != 0 ? null : num5, (String) null, (String) null, (Long) null);
    }

    public ChannelQualityLabel(KotlinPair<Integer, Integer> pair2, Integer num, Double d, Integer num2, Integer num3, Integer num4, Integer num5, String str, String str2, Long l) {
        this.resolution = pair2;
        this.bitrate = num;
        this.frameRate = d;
        this.audioChannels = num2;
        this.audioTracks = num3;
        this.videoTracks = num4;
        this.subtitleTracks = num5;
        this.extraInfo = str;
        this.language = str2;
        this.durationMs = l;
    }

    /** The label, under the name ShowDescriptionUpdater2 calls it by. */
    public final CharSequence buildLabel(Context context) {
        return toLabel(context);
    }

    public final CharSequence toLabel(Context context) {
        String mode = Prefs.QUALITY_FORMAT.get(true);
        // Only the two known formats go on; anything else, including null, is turned into null so
        // the next check ends the method.
        if (!Objects2.areEqual(mode, "hd") && !Objects2.areEqual(mode, "num")) {
            mode = null;
        }
        if (mode == null) {
            return "";
        }
        UiUtils uiUtils = UiUtils.INSTANCE;
        String resolutionText = null;
        KotlinPair<Integer, Integer> pair2 = this.resolution;
        if (pair2 != null) {
            Object width = pair2.first;
            Object height = pair2.second;
            Number number = (Number) width;
            // A zero or negative width or height leaves the resolution piece null in both modes.
            if (number.intValue() >= 1 && ((Number) height).intValue() >= 1) {
                if (mode.equals("hd")) {
                    int[] resolutionTable = VideoResolutions.BITRATE_TABLE;
                    int heightValue = ((Number) height).intValue();
                    String tier;
                    // Only the height picks the tier, e.g. 1920×1080 and 1440×1080 both give
                    // "FHD", 1280×720 gives "HD", and 720×576 gives "SD".
                    if (heightValue >= 4320) {
                        tier = "8k";
                    } else if (heightValue >= 2160) {
                        tier = "4k";
                    } else if (heightValue >= 1440) {
                        tier = "2k";
                    } else if (heightValue >= 1080) {
                        tier = "fhd";
                    } else if (heightValue >= 720) {
                        tier = "hd";
                    } else {
                        tier = "sd";
                    }
                    resolutionText = tier.toUpperCase(Locale.ROOT);
                } else if (mode.equals("num")) {
                    // Only exact standard pairs get a "p" name; anything else prints raw, e.g.
                    // 1920×800 gives "1920×800", not "1080p".
                    resolutionText = number.intValue() == 1280 && ((Number) height).intValue() == 720 ? "720p" : number.intValue() == 1920 && ((Number) height).intValue() == 1080 ? "1080p" : number.intValue() == 2560 && ((Number) height).intValue() == 1440 ? "1440p" : number.intValue() == 3840 && ((Number) height).intValue() == 2160 ? "2160p" : number.intValue() == 7680 && ((Number) height).intValue() == 4320 ? "4320p" : width + "×" + height;
                }
            }
        }
        String extraText = !mode.equals("num") ? null : this.extraInfo;
        Double d = this.frameRate;
        // The frame rate shows in both modes, but only above 1.0.
        String frameRateText = (d == null || d.doubleValue() <= 1.0d) ? null : String.valueOf(Numbers2.format(d.doubleValue()));
        Integer num = this.bitrate;
        // Bits per second are divided by 1024 twice and rounded to one decimal, e.g. 5,000,000
        // gives 4.768…, then 47.68 rounds to 48, printed as "4.8Mbps".
        String bitrateText = (num == null || num.intValue() <= 1024) ? null : (Math.rint((num.intValue() / 1024.0d) / 1024.0d * 10.0d) / 10.0d) + "Mbps";
        String channelsText = null;
        // Channel text exists only in "num" mode. A count of 1 gives "mono", a count that
        // RangeHolder(2, 5, 1) contains gives nothing, a count in RangeHolder(6, 7, 1) gives "5.1"
        // and 8 gives "7.1". Any other count, or null, gives nothing.
        if (mode.equals("num")) {
            Integer num2 = this.audioChannels;
            if (num2 != null && num2.intValue() == 1) {
                channelsText = "mono";
            } else {
                RangeHolder twoToFive = new RangeHolder(2, 5, 1);
                if (num2 == null || !twoToFive.contains(num2)) {
                    RangeHolder sixToSeven = new RangeHolder(6, 7, 1);
                    if (num2 != null && sixToSeven.contains(num2)) {
                        channelsText = "5.1";
                    } else if (num2 != null && num2.intValue() == 8) {
                        channelsText = "7.1";
                    }
                }
            }
        }
        String languageText = !mode.equals("num") ? null : this.language;
        Integer num4;
        // A stream with a single track of a kind gets no track piece; only counts above 1 are
        // shown, each after its own symbol prefix.
        String videoTracksText = (!mode.equals("num") || (num4 = this.videoTracks) == null || num4.intValue() <= 1) ? null : "📹" + num4;
        Integer num3;
        String audioTracksText = (!mode.equals("num") || (num3 = this.audioTracks) == null || num3.intValue() <= 1) ? null : "🔉" + num3;
        Integer num5;
        String subtitleTracksText = (!mode.equals("num") || (num5 = this.subtitleTracks) == null || num5.intValue() <= 1) ? null : "\ud834\udf41" + num5;
        String dvrText = null;
        Long l = this.durationMs;
        // A duration below 1 ms, or null, gives no recording piece. In "hd" mode any longer
        // duration only shows "DVR".
        if (l != null && l.longValue() >= 1) {
            if (mode.equals("hd")) {
                dvrText = "DVR";
            } else {
                // Integer division drops the seconds, e.g. 5,400,000 ms is 90 minutes, which is 1
                // h and 30 m and takes the first branch. 7,200,000 ms is 2 h with 0 m left and
                // takes the hours-only branch. 30,000 ms gives 0 minutes and takes the minutes
                // branch.
                int minutes = (int) (l.longValue() / 60000);
                int hours = minutes / 60;
                int restMinutes = minutes % 60;
                if (hours > 0 && restMinutes > 0) {
                    dvrText = Preconditions4.format("«", hours, "h", restMinutes, "m");
                } else if (hours > 0) {
                    dvrText = InsetsListener.formatWithInt(hours, "«", "h");
                } else {
                    dvrText = InsetsListener.formatWithInt(restMinutes, "«", "m");
                }
            }
        }
        // The order here is the order on screen. Pieces that stay null are passed on in the list
        // as null.
        List listAsList = ArrayUtils.asList(new String[]{resolutionText, extraText, frameRateText, bitrateText, channelsText, languageText, videoTracksText, audioTracksText, subtitleTracksText, dvrText});
        uiUtils.getClass();
        // Foreground and background come from the theme attributes fg_normal and bg_light of the
        // given context.
        return UiUtils.joinSpanned(uiUtils, listAsList, null, UiUtils.getThemeColor(R.attr.fg_normal, context), UiUtils.getThemeColor(R.attr.bg_light, context), 0.3d, null, 146);
    }
}
