/*
 * Answers one of two questions about the stored int value, depending on the id. With id 0 it
 * resolves the value as a string resource; with any other id it tests whether a VOD item sits at
 * that position with index 0. The constructor takes the value first and the id second.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import studio.daldefen.ottnavigator.BaseApplication;

public final class TextOrResourceProvider implements Function1 {
    public final int id;
    public final int value;

    public TextOrResourceProvider(int value, int id) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.id) {
            default: {
                final VodItem vodItem = (VodItem) o;
                // Both conditions must hold, so an item at the matching position with a non-zero
                // index gives false.
                return vodItem.position == this.value && vodItem.index == 0;
            }
            case 0: {
                final ActivityContext activityContext = (ActivityContext) o;
                String string;
                // A value of 0 is treated as "no resource" and yields an empty string without
                // calling getString.
                if (this.value == 0) {
                    string = "";
                }
                else {
                    string = ((Context)BaseApplication.instance).getString(this.value);
                }
                return string;
            }
        }
    }
}
