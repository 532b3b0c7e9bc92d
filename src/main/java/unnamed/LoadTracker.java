package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Takes the programmes that one guide source gives for each channel while it is parsed, and when
 * the source is done stores them in the guide storage, one record list per channel and day (UTC),
 * ordered by start. The source's load item counts the programmes stored. A provider's own guide
 * API hands its programmes one channel at a time and mostly tells no end of its batch, so each
 * delivery is stored at once.
 */
public final class LoadTracker implements EpgLoader.Callback, EpgCallback {
    public final SessionState session;
    public final StreamInfo source;
    private final HashMap<String, HashMap<String, ArrayList<ProgramEntry>>> byChannel = new HashMap<>();
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    public LoadTracker(SessionState session, StreamInfo source) {
        this.session = session;
        this.source = source;
        dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public synchronized void onComplete(Channel channel, List<? extends ProgramEntry> programs) {
        HashMap<String, ArrayList<ProgramEntry>> days = byChannel.get(channel.channelKey);
        if (days == null) {
            days = new HashMap<>();
            byChannel.put(channel.channelKey, days);
        }
        for (ProgramEntry program : programs) {
            String day = dayFormat.format(program.startTime);
            ArrayList<ProgramEntry> list = days.get(day);
            if (list == null) {
                list = new ArrayList<>();
                days.put(day, list);
            }
            list.add(program);
        }
    }

    @Override
    public void deliver(Channel channel, List<ProgramEntry> programmes) {
        onComplete(channel, programmes);
        finish();
    }

    @Override
    public void onComplete() {
        finish();
    }

    /** Stores what the source gave; nothing stays kept here afterwards. */
    public synchronized void finish() {
        int stored = 0;
        for (Map.Entry<String, HashMap<String, ArrayList<ProgramEntry>>> channel : byChannel.entrySet()) {
            // Into the guide store by its own day keys, as the other guide loads store (GuideLoader).
            ArrayList<ProgramEntry> list = new ArrayList<>();
            for (ArrayList<ProgramEntry> day : channel.getValue().values()) {
                list.addAll(day);
            }
            EpgRepository.mergeRecords(Analytics.epgStore, channel.getKey(), list, true, 0);
            stored += list.size();
        }
        byChannel.clear();
        // The load's records, which EpgLoader counts at its end to run the follow-ups (the archive index, the home rows).
        session.counter.addAndGet(stored);
        LoadItem item = session.getEntry(source);
        if (item != null) {
            item.count.addAndGet(stored);
        }
    }
}
