package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Takes the attributes of a playlist's #EXTM3U header for the source that loads it. Kind 5, the OTT
 * player source: the guide address (url-tvg), which is both its XMLTV guide and the base of its
 * per-channel JSON guide, and the depth of the archive in days (catchup-days).
 */
public final class ProviderCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public ProviderCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object header) {
        Map attributes = (Map) header;
        OttPlayerSource source = (OttPlayerSource) target;
        String guide = AppUtils.trimToNull((String) attributes.get(TvgKeys.Attribute.URL_TVG));
        if (guide != null) {
            source.playlistUrl = guide;
            source.baseUrl = guide;
        }
        String days = AppUtils.trimToNull((String) attributes.get(TvgKeys.Attribute.CATCHUP_DAYS));
        if (days != null) {
            try {
                source.archiveDays = Integer.parseInt(days);
            } catch (NumberFormatException e) {
                source.archiveDays = 0;
            }
            source.seekable = source.archiveDays > 0;
        }
        return UnitObject.instance;
    }
}
