/*
 * Wraps one player built by PlayerFactory for a channel. The constructor registers an
 * EventCollector and a VideoPlayerListener; prepareStream loads the current url, release stops and
 * frees the player once, and the other methods read tracks or set volume. url must be set before
 * prepareStream does anything, and after release only setVolume checks the released flag.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import android.content.Context;

import java.util.Collections;

import studio.daldefen.ottnavigator.BaseApplication;

public final class VideoPlayerController2 {
   public final Context appContext;
   public final Listener listener;
   public final EventCollector eventCollector;
   public final PlayerControls2 player;
   public final Channel settings;
   public String url;
   public boolean ready;
   public boolean ended;
   public boolean released;
   public int errorCount;

   public VideoPlayerController2(BaseApplication application, Channel channel, Listener listener) {
      this.settings = channel;
      this.listener = listener;
      this.eventCollector = new EventCollector();
      // The EventCollector is passed in a one-element list, and only the player field of the
      // factory result is kept.
      this.player = PlayerFactory.createPlayer(application, channel, true, false, Collections.singletonList(this.eventCollector), 16).player;
      this.appContext = application.getApplicationContext();
      // Added after every other field is assigned, so the VideoPlayerListener built from this
      // controller finds them set.
      this.player.addListener(new VideoPlayerListener(this));
   }

   /**
    * Returns the first IcyInfo among the format's metadata entries, or null when metadata is
    * absent or holds none.
    */
   public static IcyInfo findTagInfo(Format format) {
      Metadata metadata = format.metadata;
      if (metadata != null) {
         for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            IcyInfo tagInfo;
            if (entry instanceof IcyInfo) {
               tagInfo = (IcyInfo) entry;
            } else {
               tagInfo = null;
            }
            if (tagInfo != null) {
               return tagInfo;
            }
         }
      }
      return null;
   }

   /**
    * Does nothing while url is null; an empty reason sets ended, and otherwise in every case the
    * player is paused, given a new media source for url, prepared and set playing.
    */
   public final void prepareStream(String reason) {
      String url = this.url;
      if (url == null) {
         return;
      }
      if (reason.equals("")) {
         this.ended = true;
      }
      SynchronizedLazy mainHandler = TaskUtils.mainHandler;
      PlayerControls2 player = this.player;
      player.setPlayWhenReady(false);
      SynchronizedLazyImpl cache = MediaSourceFactory.lazyCache;
      // reason is forwarded to createMediaSource along with the app context and channel settings.
      player.setMediaSource(MediaSourceFactory.createMediaSource(this.appContext, url, reason, this.settings, null, null, null, null, 240));
      player.prepare();
      player.setPlaying(true);
   }

   public final void release() {
      PlayerControls2 player = this.player;
      // released is set before touching the player, so a second call returns at once even if the
      // first release threw.
      if (this.released) {
         return;
      }
      this.released = true;
      // Exceptions from stopping or releasing are swallowed; the controller stays marked released.
      try {
         player.setPlayWhenReady(false);
         player.release();
      } catch (Exception e) {
         SynchronizedLazy mainHandler = TaskUtils.mainHandler;
      }
   }

   public final Format findAudioFormat() {
      PlayerControls2 player = this.player;
      // After checkThread, returns the first format of the first non-empty track group whose mime
      // type starts with audio, or null if none.
      player.checkThread();
      for (Tracks.Group group : player.impl.getCurrentTracks().getGroups()) {
         if (group.length > 0) {
            Format format = group.getTrackFormat(0);
            String mimeType = format.sampleMimeType;
            if (mimeType != null && kotlin.text.StringsKt.startsWith(mimeType, "audio", false)) {
               return format;
            }
         }
      }
      return null;
   }

   public final void setVolume(float volume) {
      // Calls after release are ignored instead of reaching the freed player.
      if (!this.released) {
         this.player.setVolume(volume);
      }
   }

   /**
    * Callbacks for readiness, an error message and completion, each given the controller
    * concerned.
    */
   public interface Listener {
      void onReady(VideoPlayerController2 controller);

      void onError(VideoPlayerController2 controller, String message);

      void onFinished(VideoPlayerController2 controller);
   }
}
