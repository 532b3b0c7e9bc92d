package unnamed;

import java.text.DateFormat;

/** The app graph's formatter modules: DEFAULT formats dates and times in the device's locale. */
public final class FormatterFactories {

    public static final Provider2 DEFAULT = new Provider2() {
        @Override
        public Object get() {
            return DateFormat.getDateTimeInstance();
        }
    };

    private FormatterFactories() {
    }
}
