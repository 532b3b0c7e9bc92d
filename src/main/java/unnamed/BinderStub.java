/*
 * Abstract Binder base that also implements IAdIdentity and IInterface, with a VERSION constant
 * set to 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder
    implements IAdIdentity, IInterface {

  public static final int VERSION;

  static {
    VERSION = 0;
  }
}
