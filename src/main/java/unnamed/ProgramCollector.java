package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the programmes a guide feed hands over per channel, in the order they come. */
public final class ProgramCollector implements EpgLoader.Callback {
    public final ArrayList<ProgramEntry> programs = new ArrayList<>();

    @Override
    public synchronized void onComplete(Channel channel, List<? extends ProgramEntry> list) {
        programs.addAll(list);
    }
}
