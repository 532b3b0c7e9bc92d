package unnamed;

import android.os.IInterface;

/** The ad service's binder interface for a native ad's AdChoices info (AdInterface.getAdChoices). */
public interface AdChoices extends IInterface {
}
