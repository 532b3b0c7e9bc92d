/*
 * Provides one function object with two behaviours, chosen by mode. Mode 0 writes a resize-mode
 * name into a ChannelData, paired with "resize". Any other mode tests whether an ActiveRecording's
 * id equals value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Map;

import studio.daldefen.ottnavigator.recording.RecordingManager;

public final class ResizeOrMatchFunction implements Function1 {
    public final int mode;
    public final int value;

    public ResizeOrMatchFunction(int i2, int i3) {
        this.value = i2;
        this.mode = i3;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i2 = this.mode;
        int i3 = this.value;
        switch (i2) {
            case 0:
                ChannelData channelData = (ChannelData) obj;
                Prefs.INSTANCE.getClass();
                LazyValue resizeModeNames = Prefs.resizeModeNames;
                // i3 is autoboxed to an Integer key; an unknown key falls back to the map's first
                // entry in iteration order, and an empty map would make next() throw
                // NoSuchElementException.
                String str = (String) ((Map) resizeModeNames.getValue()).get(i3);
                if (str == null) {
                    str = (String) ((Map.Entry) ((Map) resizeModeNames.getValue()).entrySet().iterator().next()).getValue();
                }
                channelData.putValue(str, "resize");
                return UnitObject.instance;
            default:
                RecordingManager.ActiveRecording activeRecording = (RecordingManager.ActiveRecording) obj;
                // Every non-zero mode takes this branch and returns a Boolean.
                return Boolean.valueOf(activeRecording.id == i3);
        }
    }
}
