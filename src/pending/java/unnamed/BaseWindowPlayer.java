/*
 * Base player that answers window queries by looking up the current window index in the Timeline
 * returned by getCurrentTrackGroups. The lookups go through one Timeline.Window that is reused
 * each time. Navigation checks ask that Timeline for the previous or next window index.
 * buildAvailableCommands copies a base command set and adds commands 3 to 11 according to the
 * shuffle state and the current window's flags. The seek helpers clamp the target position to
 * between 0 and a known duration before seeking within the current window.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public abstract class BaseWindowPlayer implements Player {

  /**
   * A single scratch Window is overwritten by every getWindow call, so each field must be read
   * before the next lookup.
   */
  public final Timeline.Window window;

  @Override
  public final VodItem getCurrentTimeline() {
    // An empty timeline yields null; otherwise the result is the current window's mediaItem.
    Timeline timeline = this.getCurrentTrackGroups();
    VodItem value;
    if (timeline.isEmpty()) {
      value = null;
    } else {
      int idx = this.getCurrentWindowIndex();
      Timeline.Window tmp = this.window;
      value = timeline.getWindow(idx, tmp, 0L).mediaItem;
    }
    return value;
  }

  @Override
  public int getCurrentItemIndex() {
    return this.getCurrentWindowIndex();
  }

  @Override
  public final boolean getPlayWhenReady() {
    Timeline timeline = this.getCurrentTrackGroups();
    boolean result = false;
    if (!timeline.isEmpty()) {
      int idx = this.getCurrentWindowIndex();
      Timeline.Window tmp = this.window;
      // Returns the current window's isSeekable flag, or false when the timeline is empty.
      result = timeline.getWindow(idx, tmp, 0L).isSeekable;
    }
    return result;
  }

  @Override
  public long getContentBufferedPosition() {
    return this.getCurrentPosition();
  }

  @Override
  public long getBufferedPosition() {
    return this.getCurrentPosition();
  }

  /**
   * Copies every command of x into the builder's set acc, then calls addIf for ids 3 to 11 under
   * the conditions below, and builds the result from acc.
   */
  public final Commands buildAvailableCommands(Commands x) {
    Commands.Builder builder = new Commands.Builder();
    SparseBooleanSet baseAvail = x.availableCommands;
    SparseBooleanSet.Builder acc = builder.commands;
    for (int idx = 0; idx < baseAvail.values.size(); idx++) {
      acc.add(baseAvail.keyAt(idx));
    }

    boolean shuffle = this.getShuffleModeEnabled();
    boolean rem;

    // Commands 3 and 9 depend only on getShuffleModeEnabled being false.
    builder.addIf(3, ! shuffle);

    // Commands 4, 10 and 11 all require a dynamic current window with shuffle off.
    rem = this.isCurrentWindowDynamic() && ! this.getShuffleModeEnabled();
    builder.addIf(4, rem);

    rem = this.hasNextWindow() && ! this.getShuffleModeEnabled();
    builder.addIf(5, rem);

    Timeline timeline = this.getCurrentTrackGroups();

    if (! timeline.isEmpty()) {
      Timeline timeline2;
      // Command 6 is false on an empty timeline, and also when there is no next window while the
      // current window is live and not dynamic. In every other case it is true when shuffle is
      // off.
      if (! this.hasNextWindow()
          && ! (timeline2 = this.getCurrentTrackGroups()).isEmpty()
          && timeline2.getWindow(this.getCurrentWindowIndex(), this.window, 0L).isLive()
          && ! this.isCurrentWindowDynamic()) {
        rem = false;
      }
      else {
        rem = ! this.getShuffleModeEnabled();
      }
    }
    else {
      rem = false;
    }

    builder.addIf(6, rem);
    rem = this.hasPreviousWindow() && ! this.getShuffleModeEnabled();
    builder.addIf(7, rem);

    // Command 8 needs a non-empty timeline and shuffle off, plus either a previous window or a
    // live current window for which getPlayWhenReady is true. A failed check breaks out with rem
    // still false.
    label18:
    {
      Timeline timeline1 = this.getCurrentTrackGroups();
      rem = false;
      if (! timeline1.isEmpty()) {
        if (! this.hasPreviousWindow()) {
          timeline1 = this.getCurrentTrackGroups();
          if (timeline1.isEmpty()) {
            break label18;
          }
          int leftover = this.getCurrentWindowIndex();
          if (! timeline1.getWindow(leftover, this.window, 0L).isLive() || ! this.getPlayWhenReady()) {
            break label18;
          }
        }
        if (! this.getShuffleModeEnabled()) {
          rem = true;
        }
      }
    }

    builder.addIf(8, rem);
    shuffle = this.getShuffleModeEnabled();
    builder.addIf(9, ! shuffle);
    rem = this.isCurrentWindowDynamic() && ! this.getShuffleModeEnabled();
    builder.addIf(10, rem);
    rem = false;

    if (this.isCurrentWindowDynamic() && ! this.getShuffleModeEnabled()) {
      rem = true;
    }
    builder.addIf(11, rem);

    return new Commands(acc.build());
  }

  @Override
  public final boolean isCommandAvailable(int command) {
    Commands commands = this.getCommands();
    SparseBooleanSet sparseBooleanSet = commands.availableCommands;
    // Reads the entry for the command id in the set from getCommands.
    boolean result = sparseBooleanSet.values.get(command);
    return result;
  }

  public final boolean hasPreviousWindow() {
    int index;
    Timeline timeline = this.getCurrentTrackGroups();
    if (!timeline.isEmpty()) {
      int windowIndex = this.getCurrentWindowIndex();
      int mode = this.getPreviousWindowIndex();
      // The value is passed as Timeline's repeat-mode argument, with 1 turned into 0, and
      // hasNext() is passed as its shuffle flag. An index of -1 means there is no such window.
      if (mode == 1) {
        mode = 0;
      }
      boolean flag = this.hasNext();
      index = timeline.getPreviousWindowIndex(windowIndex, mode, flag);
    } else {
      index = -1;
    }
    return index != -1;
  }

  public final boolean hasNextWindow() {
    int index;
    Timeline timeline = this.getCurrentTrackGroups();
    if (!timeline.isEmpty()) {
      int windowIndex = this.getCurrentWindowIndex();
      int mode = this.getPreviousWindowIndex();
      if (mode == 1) {
        mode = 0;
      }
      boolean flag = this.hasNext();
      index = timeline.getNextWindowIndex(windowIndex, mode, flag);
    } else {
      index = -1;
    }
    return index != -1;
  }

  public final boolean isCurrentWindowDynamic() {
    Timeline timeline = this.getCurrentTrackGroups();
    if (timeline.isEmpty()) {
      return false;
    }
    boolean dynamic = timeline.getWindow(this.getCurrentWindowIndex(), this.window, 0L).isDynamic;
    return dynamic;
  }

  public final void seekToPosition(long positionMs) {
    int windowIndex = this.getCurrentWindowIndex();
    this.seekTo(windowIndex, positionMs);
  }

  public final void seekToDefaultPosition() {
    int windowIndex = this.getCurrentWindowIndex();
    // -9223372036854775807 is C.TIME_UNSET, which asks for the window's default position.
    this.seekTo(windowIndex, -9223372036854775807L);
  }

  @Override
  public final boolean isPlaying() {
    // True only when getRepeatMode is 3, isLoading is true and getNextWindowIndex is 0.
    return this.getRepeatMode() == 3 && this.isLoading() && this.getNextWindowIndex() == 0;
  }

  @Override
  public final void seekToNext() {
    // Example: at position 50,000 with an increment of 15,000 and a duration of 60,000, the target
    // 65,000 is clamped to 60,000. An unknown duration skips the upper clamp.
    long increment = this.getTotalBufferedDuration();
    long targetMs = this.getCurrentPosition() + increment;
    long duration = this.getDuration();
    this.seekToPosition(Math.max(duration != -9223372036854775807L ? Math.min(targetMs, duration) : targetMs, 0L));
  }

  @Override
  public final void seekToPrevious() {
    // Example: at position 3,000 with a seek-back increment of 5,000, the target -2,000 is raised
    // to 0.
    long targetMs = -this.getSeekBackIncrement();
    long currentMs = this.getCurrentPosition();
    targetMs = currentMs + targetMs;
    long duration = this.getDuration();
    if (duration != -9223372036854775807L) {
      targetMs = Math.min(targetMs, duration);
    }

    long zeroBoundMs = Math.max(targetMs, 0L);
    this.seekToPosition(zeroBoundMs);
  }

  public BaseWindowPlayer() {
    super();
    this.window = new Timeline.Window();
  }
}
