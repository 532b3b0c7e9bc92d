/*
 * Kotlin platform hook that attaches suppressed exceptions. It calls Throwable.addSuppressed
 * directly when the Android SDK level is unknown or at least 19, and otherwise leaves the work to
 * the Kotlin base implementation.
 */
package unnamed;

public class SuppressingStrategy extends kotlin.internal.PlatformImplementations {

    public static final class SdkVersion {
        // Android SDK level read by reflection; null when it is unavailable or not positive.
        public static final Integer sdkInt;

        static {
            Integer version;
            try {
                // Reflection avoids a hard link to android.os.Build. Any failure, such as the
                // class being absent, leaves the level null.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                } else {
                    version = null;
                }
            } catch (Throwable e) {
                version = null;
            }
            sdkInt = version != null && version.intValue() > 0 ? version : null;
        }
    }

    @Override
    public final void addSuppressed(Throwable first, Throwable second) {
        Integer sdkInt = SdkVersion.sdkInt;
        // A null level also takes the direct call, so an SDK of 18 falls back to super while an
        // unknown one does not.
        if (sdkInt == null || sdkInt.intValue() >= 19) {
            first.addSuppressed(second);
        } else {
			super.addSuppressed(first, second);
        }
    }
}
