package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * What the devices that one discovery builds share: the filter that picks the icons whose images
 * are fetched. By default none is fetched.
 */
public final class DeviceContext {
    public static final Function1<List<ImageInfo>, List<ImageInfo>> NO_ICONS = new Function1<List<ImageInfo>, List<ImageInfo>>() {
        @Override
        public List<ImageInfo> invoke(List<ImageInfo> icons) {
            return Collections.emptyList();
        }
    };

    public volatile Function1<List<ImageInfo>, List<ImageInfo>> iconFilter = NO_ICONS;
}
