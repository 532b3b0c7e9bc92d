package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.recording.Recording;

/** A recording's title as the recordings screen shows it; an untitled one shows its channel. */
public final class DisplayTitleMapper implements Function1<Object, String> {
    @Override
    public final String invoke(Object item) {
        Recording recording = (Recording) item;
        String title = recording.title;
        return title != null && !StringExt.isBlank(title) ? title : recording.channelName;
    }
}
