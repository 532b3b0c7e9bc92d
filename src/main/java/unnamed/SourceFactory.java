package unnamed;

public final class SourceFactory {

    /**
     * The same TimeShiftLabel instance is shared by the LabelProvider and the ChoiceHandler, so
     * both always see one label.
     */
    public static AppLifecycle createSource(Prefs info, int callback, int options, Action action) {
        TimeShiftLabel label = new TimeShiftLabel(callback);
        // The last argument is the mask of arguments left at their defaults.
        return new AppLifecycle(new LabelProvider(2, label), new SwitchableCallback(1, info), null, new HeaderIcon(options), null, info, null, null, null, null, null, null, null, new ChoiceHandler(label, info, action, 1), null, 15695721);
    }

}
