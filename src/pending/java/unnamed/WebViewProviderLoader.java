/*
 * Fetches the provider factory of the WebView support library by reflection, through the installed
 * WebView's class loader. FactoryHolder runs this once, when the JVM first initializes it. It
 * wraps the returned handler as a WebViewProviderFactoryBoundaryInterface and hands it to la. If
 * the glue class is missing it uses SharedUtils(6) instead, and other reflection failures go to
 * Helper.rethrow.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public final class WebViewProviderLoader {
    public static InvocationHandler loadProviderFactoryHandler() throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        // The glue class is loaded without initialization through the WebView's class loader.
        // Its static factory method is then invoked with no receiver.
        return (InvocationHandler) Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                android.webkit.WebView.getWebViewClassLoader())
                .getDeclaredMethod("createWebViewProviderFactory")
                .invoke(null);
    }

    public static final class FactoryHolder {
        public static final WebViewProviderFactory FACTORY;

        static {
            // A local is used so the final FACTORY is assigned exactly once, after every catch
            // path, as Java requires for a static final field.
            WebViewProviderFactory factory = null;

            try {
                InvocationHandler handler = loadProviderFactoryHandler();
                WebViewProviderFactoryBoundaryInterface boundary = (WebViewProviderFactoryBoundaryInterface)
                        BoundaryReflection.castToSuppLibClass(WebViewProviderFactoryBoundaryInterface.class, handler);
                factory = new la(boundary);
            } catch (IllegalAccessException e) {
                Helper.rethrow(e);
            } catch (InvocationTargetException e) {
                Helper.rethrow(e);
            } catch (ClassNotFoundException e) {
                // No support library glue in the installed WebView.
                factory = new SharedUtils(6);
            } catch (NoSuchMethodException e) {
                Helper.rethrow(e);
            }

            FACTORY = factory;
        }
    }
}
