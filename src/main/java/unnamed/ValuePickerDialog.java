package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Asks for a number (StateFunction kind 1: a time offset in minutes): the field starts at the
 * current value, the answer is kept within the range and handed to onPick; an empty or unreadable
 * answer picks nothing and runs onCancel. The presets name the units the value steps in.
 */
public final class ValuePickerDialog {
    public final String title;
    public final long value;
    public final List<Preset> presets;
    public final OffsetRange range;
    public final Action onCancel;
    public final Function1<Long, ?> onPick;

    /** A unit of the value: its id, how many of it, its start, its size in the value's units, its name. */
    public static final class Preset {
        public final int id;
        public final int count;
        public final long start;
        public final long step;
        public final String label;

        public Preset(int id, int count, long start, long step, String label) {
            this.id = id;
            this.count = count;
            this.start = start;
            this.step = step;
            this.label = label;
        }

        public Preset(int id, int count, long step, String label) {
            this(id, count, 0L, step, label);
        }
    }

    /** The mask marks the arguments left at their defaults (null). */
    public ValuePickerDialog(String title, long value, List<Preset> presets, OffsetRange range, Action onCancel,
            Object unused1, Function1<Long, ?> onPick, Object unused2, int mask) {
        this.title = title;
        this.value = value;
        this.presets = presets;
        this.range = range;
        this.onCancel = onCancel;
        this.onPick = onPick;
    }

    public final void show(Activity activity) {
        TextInputDialog dialog = new TextInputDialog(title, false, null, null, 14);
        dialog.currentText = String.valueOf(value);
        dialog.buildDialog(activity, null, text -> {
            Long picked = null;
            try {
                picked = text == null ? null : Long.parseLong(text.trim());
            } catch (NumberFormatException e) {
                picked = null;
            }
            if (picked == null) {
                if (onCancel != null) {
                    onCancel.invoke();
                }
            } else if (onPick != null) {
                onPick.invoke(range != null ? range.clamp(picked) : picked);
            }
            return UnitObject.instance;
        });
    }
}
