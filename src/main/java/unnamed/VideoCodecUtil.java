/*
 * Rates how well a device's decoder performance points cover a requested size and frame rate: 0
 * for no usable answer, 1 when points exist but none covers the request, 2 when one does. When
 * nothing covers, a one-time probe of the AVC decoders decides whether reported points are trusted
 * on this device. The verdict is cached in PerformancePointCoverage.shouldIgnore for all later
 * calls.
 */
package unnamed;

import android.media.MediaCodecInfo;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

public final class VideoCodecUtil
{
    /**
     * The frame rate d is truncated to int when the requested point is built, so 29.97 is checked
     * as 29.
     */
    public static int getPerformancePointLevel(MediaCodecInfo.VideoCapabilities videoCapabilities, int i, int i2, double d)
    {
        MediaCodecInfo.VideoCapabilities.PerformancePoint y;
        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints;
        boolean z;
        int level;
        supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
        // Capabilities that report no performance points give 0 without touching the cache.
        if (supportedPerformancePoints == null || supportedPerformancePoints.isEmpty())
        {
            return 0;
        }
        y = new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, (int)d);
        int i1 = 0;
        while (true)
        {
            int sizeSupportedPerformancePoints = supportedPerformancePoints.size();
            z = true;
            // Reaching the end of the list without a covering point gives level 1, and the first
            // covering point ends the scan with level 2.
            if (i1 >= sizeSupportedPerformancePoints)
            {
                level = 1;
                break;
            }
            if (Helper.toPerformancePoint(supportedPerformancePoints.get(i1)).covers(y))
            {
                level = 2;
                break;
            }
            i1++;
        }
        // Nothing covers the request: decide once whether the reported points can be trusted at all
        if (level == 1 && PerformancePointCoverage.shouldIgnore == null)
        {
            int minSdk = 35;
            // Before SDK 35 the points are trusted only when the default AVC probe gives 2 and the
            // secure probe gives 0 or 2. Default 2 with secure 1 marks the points as ignored and
            // this call returns 0, while default 2 with secure 0 keeps them trusted and the call
            // returns 1.
            if (com.google.android.exoplayer2.util.Util.SDK_INT < minSdk)
            {
                int defaultLevel = probeVideoLevel(false);
                int secureLevel = probeVideoLevel(true);
                if (defaultLevel != 0 && (secureLevel == 0 ? defaultLevel == 2 : defaultLevel == 2 && secureLevel == 2))
                    z = false;
                else
                    z = true;
            }
            else
            {
                // From SDK 35 on the points are always trusted.
                z = false;
            }
            PerformancePointCoverage.shouldIgnore = Boolean.valueOf(z);
            if (z)
            {
                return 0;
            }
        }
        // Later calls skip the probe and use the cached verdict, and level 2 results are returned
        // whatever the verdict is.
        if (level == 1 && Boolean.TRUE.equals(PerformancePointCoverage.shouldIgnore))
        {
            return 0;
        }
        return level;
    }

    // Checks whether the first AVC decoder that reports performance points claims 1280x720 at 60 fps
    public static int probeVideoLevel(boolean secure)
    {
        List list;
        com.google.android.exoplayer2.Format.Builder formatBuilder;
        com.google.android.exoplayer2.Format format;
        formatBuilder = new com.google.android.exoplayer2.Format.Builder();
        formatBuilder.setSampleMimeType("video/avc");
        format = formatBuilder.build();
        String str = format.sampleMimeType;
        if (str == null)
        {
            return 0;
        }
        try
        {
            list = MediaCodecUtil.getDecoderInfos(str, secure, false);
            // Decoders for the alternative MIME type, when the format has one, are appended after
            // the primary ones, so primary decoders are examined first.
            String alternativeMimeType = MediaCodecUtil.getAlternativeCodecMimeType(format);
            List alternativeList;
            if (alternativeMimeType == null)
            {
                alternativeList = RegularArrayList.EMPTY2;
            }
            else
            {
                alternativeList = MediaCodecUtil.getDecoderInfos(alternativeMimeType, secure, false);
            }

            ImmutableListIterator empty = ImmutableList.EMPTY;

            ListBuilder builder = new ListBuilder();
            builder.addAll(list);
            builder.addAll(alternativeList);
            RegularArrayList decoders = builder.build();
            for(int index = 0; index < decoders.length; ++index) {
                if (((com.google.android.exoplayer2.mediacodec.MediaCodecInfo)decoders.get(index)).capabilities != null && ((com.google.android.exoplayer2.mediacodec.MediaCodecInfo)decoders.get(index)).capabilities.getVideoCapabilities() != null) {
                    List<MediaCodecInfo.VideoCapabilities.PerformancePoint> points = ((com.google.android.exoplayer2.mediacodec.MediaCodecInfo)decoders.get(index)).capabilities.getVideoCapabilities().getSupportedPerformancePoints();
                    if (points != null && !points.isEmpty()) {
                        MediaCodecInfo.VideoCapabilities.PerformancePoint target = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);

                        for(int pointIndex = 0; pointIndex < points.size(); ++pointIndex) {
                            if (Helper.toPerformancePoint(points.get(pointIndex)).covers(target)) {
                                return 2;
                            }
                        }

                        // Only the first decoder that reports any points decides: 2 if one of its
                        // points covers the target, otherwise 1, even if a later decoder would
                        // cover it.
                        return 1;
                    }
                }
            }
        }
        catch (MediaCodecUtil.DecoderQueryException e)
        {
            // A failed decoder query counts as 0, the same as finding no decoder with points.
            return 0;
        }

        return 0;
    }
}
