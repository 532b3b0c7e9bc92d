package unnamed;

/**
 * Runs after an item left the favourites while the favourites list showed it: the details
 * request's primary action brings that list up to date.
 */
public final class AutoReturnTask implements Runnable {
    public final MediaDetailsMenus.DetailsRequest request;

    public AutoReturnTask(MediaDetailsMenus.DetailsRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        Action<UnitObject> onPrimary = request.onPrimary;
        if (onPrimary != null) {
            onPrimary.invoke();
        }
    }
}
