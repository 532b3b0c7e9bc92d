/*
 * Builds a title line for a show description and rebinds a ShowDescriptionView, but only if this
 * run's request is still the latest. A Category result only triggers refresh(false) on a matching
 * request. Otherwise the title is random generated text when SharedState.enabled is set, the VOD
 * path plus the program title when the view shows VOD paths, or the channel name with the program
 * title as a fallback. Binding happens under the view's updateLock, and any Exception is logged
 * rather than thrown.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ShowDescriptionUpdater implements Runnable {
  public final ShowDescriptionView view;
  public final int requestId;
  public final Object result;
  public final ResultHolder mediaInfo;
  public final ResultHolder channelInfo;
  public final ResultHolder vodStream;
  public final ResultHolder listA;
  public final ResultHolder listB;
  public final ResultHolder options;
  public final ResultHolder titleRef;
  public final int position;
  public final boolean autoPlay;

  public ShowDescriptionUpdater(
      Object result,
      int requestId,
      ShowDescriptionView view,
      ResultHolder vodStream,
      ResultHolder mediaInfo,
      ResultHolder channelInfo,
      int position,
      ResultHolder titleRef,
      ResultHolder listA,
      ResultHolder listB,
      ResultHolder options,
      boolean autoPlay
  ) {
    this.result = result;
    this.requestId = requestId;
    this.view = view;
    this.vodStream = vodStream;
    this.mediaInfo = mediaInfo;
    this.channelInfo = channelInfo;
    this.position = position;
    this.titleRef = titleRef;
    this.listA = listA;
    this.listB = listB;
    this.options = options;
    this.autoPlay = autoPlay;
  }

  @Override
  public final void run() {
    try {
      int i;
      if (result instanceof Category) {
        int rid = i = requestId;
        // Request ids are compared with the view's lastRequestId, so a stale request skips the
        // refresh.
        if (rid == view.lastRequestId.get()) {
          view.refresh(false);
          return;
        }
        return;
      }

      String channelTitle;
      if (SharedState.enabled) {
        SharedState shared = TextGenerator.shared;
        // A random count from 12 to 120 in steps of 1 is passed to words() together with 2.
        channelTitle = TextGenerator.join(TextGenerator.words(
            MathUtils.randomIn(new IntRange(12, 120, 1), Dispatchers.defaultRandom),
            2));
      } else if (view.getShowVodPath() && vodStream.value != null) {
        // The joined path and the program title go on two lines. When trimToNull gives null for
        // the title, the second line is empty, as in "Movies/Drama\n".
        String path = ListUtils.joinToString(((VodItem) vodStream.value).getPathSegments(), "/", null, null,
            PathSegmentLabel.INSTANCE, 30);
        Object programEntry = mediaInfo.value;
        if (programEntry == null) {
          programEntry = null;
        } else {
          programEntry = ((ProgramEntry) programEntry).getTitle();
        }
        programEntry = CoroutineIntrinsics.trimToNull((String) programEntry);
        if (programEntry == null) {
          programEntry = "";
        }
        channelTitle = path + "\n" + programEntry;
      } else {
        Object mediaSource = channelInfo.value;
        if (mediaSource == null) {
          channelTitle = null;
        } else {
          ChannelSourceMeta ma = ((ListItem) mediaSource).meta;
          channelTitle = ma.getName();
          if (channelTitle == null) {
            channelTitle = "";
          }
        }
        // When the channel is missing or trimToNull gives null for its name, the program title is
        // used instead, and that may also end up null.
        channelTitle = CoroutineIntrinsics.trimToNull(channelTitle);
        if (channelTitle == null) {
          Object programEntry = mediaInfo.value;
          if (programEntry == null) {
            programEntry = null;
          } else {
            programEntry = ((ProgramEntry) programEntry).getTitle();
          }
          channelTitle = CoroutineIntrinsics.trimToNull((String) programEntry);
        }
      }

      i = requestId;
      // tryAcquire does not wait, so if another update holds the lock this update is dropped
      // instead of queued.
      if (i == view.lastRequestId.get() && view.updateLock.tryAcquire()) {
        try {
          view.clear();
          // Weak references let the view remember the source and the program without keeping them
          // alive.
          view.lastSourceRef = new WeakReference<>(result);
          view.lastShowRef = position;
          view.lastProgramRef = new WeakReference<>(mediaInfo.value);
          ShowDescriptionView.bind(
              view,
              (String) titleRef.value,
              (ProgramEntry) mediaInfo.value,
              (ListItem) channelInfo.value,
              (List) listA.value,
              (List) listB.value,
              (Channel) options.value,
              (VodItem) vodStream.value,
              channelTitle == null ? "" : channelTitle,
              i,
              autoPlay
          );
        } finally {
          // Released in finally, so a throwing bind still frees the lock for later updates.
          view.updateLock.release();
        }
      }

    } catch (Exception e) {
      SynchronizedLazyImpl handler = TaskUtils.mainHandler;
      // Exceptions from any step, including the casts of holder values, are logged here and go no
      // further.
      TaskUtils.logError(e, null);
    }
  }
}
