package unnamed;

import android.os.Build;

/**
 * What the running build is: the platform level the code branches on (level, sdkInt), and the
 * build's id that a heap dump's metadata is checked against (TaskRunner3 1). This build carries no
 * such id, so current has none (null).
 */
public final class BuildInfo {
    public static final int level = Build.VERSION.SDK_INT;
    public static final int sdkInt = level;
    public static final BuildInfo current = new BuildInfo(null);

    public final String buildUuid;

    public BuildInfo(String buildUuid) {
        this.buildUuid = buildUuid;
    }
}
