/*
 * Resources subclass that only subclasses can build, passing null to super.
 */
package unnamed;

import android.content.res.Resources;

public class FallbackResources extends Resources {

    protected FallbackResources() {
        super(null);
    }

}
