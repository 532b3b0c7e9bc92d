package unnamed;

import android.content.Context;

/**
 * The app's one image loader, made on first use: the application builds it when it is an
 * ExecutorProvider, otherwise it gets the default loader.
 */
public final class ImageLoaders {
    private static AdComponentFactory loader;

    private ImageLoaders() {
    }

    public static synchronized AdComponentFactory get(Context context) {
        AdComponentFactory current = loader;
        if (current == null) {
            Context app = context.getApplicationContext();
            current = app instanceof ExecutorProvider
                    ? ((ExecutorProvider) app).createAdapter()
                    : new AdComponentFactory.Builder(app).build();
            loader = current;
        }
        return current;
    }

    public static AdComponentFactory of(Context context) {
        return get(context);
    }

    public static AdComponentFactory factoryFor(Context context) {
        return get(context);
    }

    public static AdComponentFactory forApp(Context context) {
        return get(context);
    }

    public static AdComponentFactory loaderFor(Context context) {
        return get(context);
    }
}
