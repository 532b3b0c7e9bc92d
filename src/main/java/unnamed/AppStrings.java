package unnamed;

/** Names that the main screen reports with its analytics events. */
public final class AppStrings {
    /** The main activity's screen name, the one its main controller reports. */
    public static final LazyValue2<String> screenName = new LazyValue2<>(new Action<String>() {
        @Override
        public String invoke() {
            return studio.daldefen.ottnavigator.MainController.SCREEN_NAME;
        }
    });

    private AppStrings() {
    }
}
