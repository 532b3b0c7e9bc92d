package unnamed;

import java.util.Comparator;

import studio.daldefen.ottnavigator.recording.Recording;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String stringA = null;
        if (first instanceof Channel) {
            stringA = ((Channel) first).tag;
        } else if (first instanceof ListItem) {
            stringA = ((ListItem) first).getTitle();
        } else if (first instanceof MediaItem3) {
            stringA = ((MediaItem3) first).title;
        } else if (first instanceof VodItem) {
            stringA = ((VodItem) first).info.getTitle();
        } else if (first instanceof Recording){
            stringA = ((Recording) first).title;
        }

        String stringB = null;
        if (second instanceof Channel) {
            stringB = ((Channel) second).tag;
        } else if (second instanceof ListItem) {
            stringB = ((ListItem) second).getTitle();
        } else if (second instanceof MediaItem3) {
            stringB = ((MediaItem3) second).title;
        } else if (second instanceof VodItem) {
            stringB = ((VodItem) second).info.getTitle();
        } else if (second instanceof Recording){
            stringB = ((Recording) second).title;
        }

        return BitOps.compareStrings(stringA, stringB);
    }
}
