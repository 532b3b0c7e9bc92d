package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's internals: where a click URL gets its signals appended, the custom
 * decorator when one is set, else the default one, with the context they read from.
 */
public class ClickUrlSource {
    public Context context;
    public ClickUrlDecorator decorator;
    public ClickUrlDecorator defaultDecorator;
}
