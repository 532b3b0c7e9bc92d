package unnamed;


/** Gives the view that shows an ad (a part of WebViewHost). */
public interface ViewProvider {
    android.view.View getView();
}
