package unnamed;

import android.content.res.Resources;

/** The app graph's resource modules: RESOURCES and STRINGS read the system's resources. */
public final class ResourceFactories {

    public static final Provider2 RESOURCES = new Provider2() {
        @Override
        public Object get() {
            return Resources.getSystem();
        }
    };

    public static final Provider2 STRINGS = RESOURCES;

    private ResourceFactories() {
    }
}
