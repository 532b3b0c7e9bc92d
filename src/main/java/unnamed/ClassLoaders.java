/*
 * Loads a class by name relative to another class's loader, returning null instead of throwing
 * when it cannot be found.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;

public final class ClassLoaders {
   /**
    * Returns null when the anchor's loader cannot find the name. When the anchor has no loader,
    * Class.forName is used, and any exception it throws also becomes null.
    */
   public static Class loadClass(Class anchor, String className) {
      try {
         ClassLoader loader = anchor.getClassLoader();
         if (loader != null) {
            return loader.loadClass(className);
         }
         // Without a class loader (bootstrap classes), load through the privileged context
         return (Class) AccessController.doPrivileged(new PrivilegedAction() {
            @Override
            public final Object run() {
               try {
                  return Class.forName(className);
               } catch (Exception e) {
                  return null;
               }
            }
         });
      } catch (ClassNotFoundException e) {
         return null;
      }
   }
}
