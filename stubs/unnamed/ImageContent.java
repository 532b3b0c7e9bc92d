package unnamed;

import android.os.IInterface;

/**
 * An ad's image as the ad service hands it over (a stand-in for the ad SDK's binder type: the
 * native ad mapper and the ad loader only pass it on, and no caller reads it).
 */
public interface ImageContent extends IInterface {
}
