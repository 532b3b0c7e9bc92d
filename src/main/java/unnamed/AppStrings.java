package unnamed;

/** Names that the main screen reports with its analytics events. */
public final class AppStrings {
    /** The main activity's screen name, the one its main controller reports. */
    public static final SynchronizedLazyImpl<String> screenName = new SynchronizedLazyImpl<>(new Action<String>() {
        @Override
        public String invoke() {
            return studio.daldefen.ottnavigator.MainController.SCREEN_NAME;
        }
    });

    private AppStrings() {
    }
}
