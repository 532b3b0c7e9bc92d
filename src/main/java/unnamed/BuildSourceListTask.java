/*
 * Builds and shows the sheet that maps a channel to a logo record. A first guarded block creates
 * the sheet, adds a remove entry when a logo is already set, and lowercases the channel tag; if
 * that block fails, the error is logged and nothing is shown. For tags of three or more
 * characters, the tag is cut into three-character chunks, each record is scored by how many chunks
 * its title contains, and the 20 best-scored records are listed with a score label. Every record
 * is then listed again without a score. The sheet is shown last, so an error at any earlier point
 * shows nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.BaseApplication;

public final class BuildSourceListTask implements Runnable {
    public final ChannelData $cfg;
    public final Channel $channel;
    public final List $sources;
    public final Activity $fragment;
    public final Action $onDone;
    public final Function1 $onNext;
    public final Function1 $onPickerAction;

    public BuildSourceListTask(ChannelData cfg, Channel channel, List sources, Activity activity, Action onDone, Function1 onNext, Function1 onPickerAction) {
        this.$cfg = cfg;
        this.$channel = channel;
        this.$sources = sources;
        this.$fragment = activity;
        this.$onDone = onDone;
        this.$onNext = onNext;
        this.$onPickerAction = onPickerAction;
    }

    @Override
    public final void run() {
        OptionSheet menu;
        int length;
        String channelName;
        try {
            String title = BaseApplication.context.getString(R.string.ch_man_map_to_logo);
            // The sheet's second constructor argument is a ReopenMenuCallback holding the same
            // callbacks, which leads back to showChannelMenu.
            ReopenMenuCallback onDismiss = new ReopenMenuCallback(this.$channel, this.$fragment, this.$onDone, this.$onNext, this.$onPickerAction);
            menu = new OptionSheet(12, onDismiss, title, false);
            // The remove entry exists only while a logo is mapped. Its ClearStatusCallback clears
            // the mapping and reopens the channel menu.
            if (this.$cfg.getLogoFile() != null) {
                String removeTitle = BaseApplication.context.getString(R.string.remove);
                OptionSheet.addOption$default(menu, removeTitle, null, null, false, false, null, 447, null, null, null, null, false, null, null, false, null, null, null, new ClearStatusCallback(this.$channel, this.$fragment, this.$onDone, this.$onNext, this.$onPickerAction), 524222);
            }
            channelName = this.$channel.tag;
            if (channelName.length() != 0) {
                // Locale.ROOT keeps the lowercasing the same on every device locale. Both the
                // chunks and the selected check below use this lowercased tag.
                channelName = channelName.toLowerCase(Locale.ROOT);
            }
            length = channelName.length();
        } catch (Exception error) {
            TaskUtils.logError(error, null);
            return;
        }
        List sources = this.$sources;
        try {
            // Tags shorter than three characters skip scoring; only the full unscored list is
            // added.
            if (length >= 3) {
                // split the channel name into three-letter chunks and rank logos by how many of them match
                kotlin.collections.SlidingWindowKt.checkWindowSizeStep(3, 3);
                // Example: "bbc one" has length 7, so fullChunks is 2 and partialChunk is 1,
                // giving a capacity of 3. The loop yields "bbc", " on" and "e", because the last
                // end is clamped to nameLength.
                int nameLength = channelName.length();
                int fullChunks = nameLength / 3;
                int partialChunk = nameLength % 3 == 0 ? 0 : 1;
                ArrayList chunks = new ArrayList<>(fullChunks + partialChunk);
                int end;
                // The >= 0 checks on start and end stop the loop or clamp the slice if start + 3
                // ever wraps negative.
                for (int start = 0; start >= 0 && start < nameLength; start = end) {
                    end = start + 3;
                    chunks.add(channelName.subSequence(start, end >= 0 && end <= nameLength ? end : nameLength).toString());
                }
                ArrayList matches = new ArrayList<>();
                for (LogoRepository.ChannelRecord record : (Iterable<LogoRepository.ChannelRecord>) sources) {
                    int count;
                    if (chunks.isEmpty()) {
                        count = 0;
                    } else {
                        int size = chunks.size();
                        count = 0;
                        int index = 0;
                        while (index < size) {
                            String chunk = (String) chunks.get(index);
                            index++;
                            // Each chunk found anywhere in the title, ignoring case, adds
                            // one. The check throws if the count ever wraps negative.
                            if (kotlin.text.StringsKt.contains(record.title, chunk, true) && ++count < 0) {
                                kotlin.collections.CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    KotlinPair pair;
                    // Records with a count of zero are dropped. One matching chunk is enough to be
                    // listed.
                    if (count >= 1) {
                        pair = new KotlinPair<>(record, count);
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        matches.add(pair);
                    }
                }
                // An empty match list becomes null, so the scored section is skipped entirely.
                if (matches.isEmpty()) {
                    matches = null;
                }
                if (matches != null) {
                    // Pairs are sorted by ByCountDescComparator, then cut to the first 20.
                    // Kotlin's sortedWith is stable, so records with equal counts keep their order
                    // from sources.
                    for (Iterator iterator = ((Iterable) CollectionUtils.take((Iterable) CollectionUtils.sortedWith(matches, new ByCountDescComparator<>()), 20)).iterator(); iterator.hasNext();) {
                        KotlinPair pair = (KotlinPair) iterator.next();
                        LogoRepository.ChannelRecord record = (LogoRepository.ChannelRecord) pair.first;
                        int count = ((Number) pair.second).intValue();
                        // The label is matched chunks over total chunks; for example, two of three
                        // chunks found gives "2/3".
                        String label = count + "/" + chunks.size();
                        // selected marks the record whose searchKey equals the tag ignoring case.
                        // That is an exact-name match, not the highest score.
                        boolean selected = kotlin.text.StringsKt.equals(channelName, record.searchKey, true);
                        OptionSheet.addOption$default(menu, record.title, label, null, false, false, null, null, null, null, null, null, selected, null, null, false, null, null, null, new ApplyGroupCallback(this.$channel, record, this.$fragment, this.$onDone, this.$onNext, this.$onPickerAction), 522236);
                    }
                }
            }
            // Every record is listed again in sources order, so a scored record appears twice:
            // once with its label and once without.
            for (LogoRepository.ChannelRecord record : (List<LogoRepository.ChannelRecord>) sources) {
                boolean selected = kotlin.text.StringsKt.equals(channelName, record.searchKey, true);
                OptionSheet.addOption$default(menu, record.title, null, null, false, false, null, null, null, null, null, null, selected, null, null, false, null, null, null, new ApplyAltGroupCallback(this.$channel, record, this.$fragment, this.$onDone, this.$onNext, this.$onPickerAction), 522238);
            }
            menu.show(this.$fragment);
        } catch (Exception error) {
            // Errors while scoring or adding entries land here. Because show is the last step, the
            // sheet is then not shown.
            TaskUtils.logError(error, null);
        }
    }
}
