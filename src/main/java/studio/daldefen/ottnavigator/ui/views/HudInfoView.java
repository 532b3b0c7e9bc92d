/*
 * Shows the player's heads-up overlay: short messages or a progress box, and seek information (a
 * time range, a programme title, a seek bar with a text bubble, and a sharp thumbnail with a
 * blurred one behind it). updateGravity reads the HUD position setting and sets inlineText, which
 * decides whether showProgress writes to messageText or to the positioned container box. showTime,
 * showOffset, showSeekPreview and showLivePreview fill the seek row. showSeekPreview asks
 * infoCache for the programme at a position and leaves a callback in the cache when the answer is
 * not cached yet. loadThumbnail stamps each request from requestCounter and posts it 100 ms later,
 * so only the newest request loads; the two callbacks it passes to ImageLoader either record the
 * loaded URL in lastThumbnailUrl or hide the thumbnails.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.util.concurrent.atomic.AtomicInteger;

import np.NPFog;

import unnamed.ActionDispatcher;
import unnamed.Channel;
import unnamed.DateFormats;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeviceProfileProvider;
import unnamed.Strings2;
import unnamed.ImageLoader;
import unnamed.ListItem;
import unnamed.MultiAdapter;
import unnamed.Objects2;
import unnamed.PlaybackController;
import unnamed.PlayerEngine;
import unnamed.PreviewCache;
import unnamed.PreviewFetchTask;
import unnamed.Prefs;
import unnamed.ProgramEntry;
import unnamed.SettingsDefaults2;
import unnamed.SettingsHelper;
import unnamed.StringUtils;
import unnamed.TaskUtils;
import unnamed.TileAction;
import unnamed.UiUtils;
import unnamed.UrlResolver;

public final class HudInfoView extends FrameLayout {
   public static final int DEFAULT_STATE;
   /**
    * While true, hideOverlays leaves the thumbnails up, so they stay visible across the calls made
    * during a seek.
    */
   public boolean seeking;
   /**
    * The last channel and position handed to showSeekPreview, stored together with the request
    * left pending in infoCache.
    */
   public Channel currentItem;
   public long currentPosition;
   /**
    * Key of the channel whose programme the seek row texts describe. showSeekPreview clears those
    * texts on a cache miss only when the channel differs from this one.
    */
   public String currentItemId;
   /**
    * Set by ThumbnailUrlCallback. loadThumbnail returns early when the resolved URL equals it,
    * keeping the image that is already shown.
    */
   public String lastThumbnailUrl;
   /**
    * True sends messages to messageText. False sends them to the container box pinned top or
    * bottom. updateGravity sets it.
    */
   public boolean inlineText = true;
   public final TextView messageText;
   public final View container;
   public final TextView plainText;
   public final TextView progressTitle;
   public final TextView progressPercent;
   public final LiveProgressView progressView;
   public final View seekRow;
   public final TextView timeRangeText;
   public final TextView subtitleText;
   public final VodSeekBar seekBar;
   public final ImageView thumbnail;
   public final ImageView blurThumbnail;
   /**
    * Programme lookups keyed by position and channel. It holds at most one pending request, made
    * of a channel, a position and an action.
    */
   public final PreviewCache infoCache;
   /**
    * Generation number for thumbnail requests. A posted task runs only if no newer request has
    * incremented it meanwhile.
    */
   public final AtomicInteger requestCounter;

   static {
      DEFAULT_STATE = 0;
   }

   public HudInfoView(Context context) {
      this(context, null, 0, 6, null);
   }

   public HudInfoView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public HudInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // The layout has to be inflated before any of the findViewById calls below can find their
      // views.
      View.inflate(context, R.layout.hud_info, this);
      this.messageText = (TextView) this.findViewById(NPFog.d(2137090054));
      this.container = this.findViewById(NPFog.d(2137090063));
      this.plainText = (TextView) this.findViewById(NPFog.d(2137090055));
      this.progressTitle = (TextView) this.findViewById(NPFog.d(2137090053));
      this.progressPercent = (TextView) this.findViewById(NPFog.d(2137090052));
      this.progressView = (LiveProgressView) this.findViewById(NPFog.d(2137091592));
      int highlightColor = UiUtils.getThemeColor(R.attr.fg_highlight, context);
      ColorDrawable drawable = new ColorDrawable(highlightColor);
      // Gives the progress bar the theme highlight colour at about half opacity (alpha 127 of
      // 255). invalidate then redraws it with the new paint.
      Paint progressPaint = this.progressView.progressPaint;
      progressPaint.setColor(drawable.getColor());
      progressPaint.setAlpha(127);
      this.progressView.invalidate();
      this.seekRow = this.findViewById(NPFog.d(2137090061));
      this.timeRangeText = (TextView) this.findViewById(NPFog.d(2137090049));
      this.subtitleText = (TextView) this.findViewById(NPFog.d(2137090048));
      this.seekBar = (VodSeekBar) this.findViewById(NPFog.d(2137090062));
      // The seek bar only displays a position, so it is neither focusable nor enabled.
      this.seekBar.setFocusable(false);
      this.seekBar.setEnabled(false);
      this.thumbnail = (ImageView) this.findViewById(NPFog.d(2137090060));
      this.blurThumbnail = (ImageView) this.findViewById(NPFog.d(2137090051));
      // isInEditMode keeps preference reads out of the layout editor's preview.
      if (!this.isInEditMode() && Prefs.transparentHud.getBoolean(true)) {
         this.messageText.setBackgroundColor(Color.TRANSPARENT);
      }

      // updateGravity runs before infoCache and requestCounter are assigned. The only path it
      // takes, hideOverlays and then hideThumbnails, touches just the views found above.
      this.updateGravity();
      this.infoCache = new PreviewCache(new ActionDispatcher(0));
      this.requestCounter = new AtomicInteger(0);
   }

   /**
    * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. The
    * one-argument constructor passes 6, so both defaults apply.
    */
   public HudInfoView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final boolean getQuietSeek() {
      return SettingsHelper.isQuietSeek();
   }

   /**
    * Seek information is shown unless the device profile turns it off or quiet seek is on. Every
    * seek method below returns without a change when this is false.
    */
   public final boolean canShowSeek() {
      return !DeviceProfileProvider.resolveUiConfig().seekInfoDisabled && !getQuietSeek();
   }

   public final boolean getSeekingCurrently() {
      return this.seeking;
   }

   public final void setSeekingCurrently(boolean seekingCurrently) {
      this.seeking = seekingCurrently;
   }

   public final void hideOverlays() {
      this.messageText.setVisibility(View.GONE);
      this.container.setVisibility(View.GONE);
      this.seekRow.setVisibility(View.GONE);
      this.seekBar.setVisibility(View.GONE);
      if (!this.seeking) {
         this.hideThumbnails();
      }
   }

   /** True while a message, a progress box or the seek row that hideOverlays hides is shown. */
   public final boolean isShowing() {
      return this.messageText.getVisibility() == View.VISIBLE || this.container.getVisibility() == View.VISIBLE
              || this.seekRow.getVisibility() == View.VISIBLE;
   }

   /**
    * INVISIBLE keeps the thumbnails' layout space. Resetting alpha to 0 means a later
    * setVisibility(VISIBLE) on its own shows nothing until something raises the alpha again.
    */
   public final void hideThumbnails() {
      ImageView viewN = this.thumbnail;
      viewN.setVisibility(View.INVISIBLE);
      ImageView viewN_1 = this.blurThumbnail;
      viewN_1.setVisibility(View.INVISIBLE);
      viewN.setAlpha(0.0F);
      viewN_1.setAlpha(0.0F);
   }

   /**
    * Hides everything first. "top" and "btm" pin the container and turn off inline text. Any other
    * value, null included, keeps the inline messageText.
    */
   public final void updateGravity() {
      this.hideOverlays();
      if (this.isInEditMode()) {
         return;
      }
      String s = Prefs.hudPosition.getString(true);
      View container = this.container;
      if (Objects2.areEqual(s, "top")) {
         this.inlineText = false;
         ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity = Gravity.TOP;
      } else if (Objects2.areEqual(s, "btm")) {
         this.inlineText = false;
         ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity = Gravity.BOTTOM;
      } else {
         this.inlineText = true;
      }
   }

   /**
    * Example: title "Loading" and progress 42 give the inline text "Loading: 42%". In the box they
    * give the title, the text "42" and a bar at 42. A progress of 130 shows as "100", and
    * setProgress clamps the bar the same way.
    */
   public final void showProgress(String title, Integer progress) {
      this.hideOverlays();
      if (this.inlineText) {
         String txt = progress != null ? title + ": " + progress + "%" : title;
         TextView messageView = this.messageText;
         messageView.setText(txt);
         messageView.setVisibility(View.VISIBLE);
      } else {
         LiveProgressView progressView = this.progressView;
         TextView pctView = this.progressPercent;
         TextView titleView = this.progressTitle;
         TextView plainView = this.plainText;
         View box = this.container;
         if (progress == null) {
            box.setVisibility(View.VISIBLE);
            plainView.setText(title);
            plainView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            pctView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
         } else {
            box.setVisibility(View.VISIBLE);
            plainView.setVisibility(View.GONE);
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            pctView.setText(String.valueOf(Math.max(0, Math.min(100, progress.intValue()))));
            pctView.setVisibility(View.VISIBLE);
            progressView.setProgress(progress);
            progressView.setVisibility(View.VISIBLE);
         }
      }
   }

   /**
    * The time row reads "start — end · position". The bar's fraction is elapsed time over the
    * programme's duration. For example, a 60-minute programme from 10:00, seen at 10:15, gives
    * 0.25.
    */
   public final void updateSeekBar(Channel channel, ListItem item, long position) {
      this.currentItemId = channel.channelKey;
      this.timeRangeText.setText(Strings2.concat(DateFormats.formatTimeFlag(item.program.startTime, DateFormats.useAltFormat), " \u2014 ", DateFormats.formatTimeFlag(item.program.endTime, DateFormats.useAltFormat), "  \u00b7  ", DateFormats.formatTimeOfDay(position)));
      this.subtitleText.setText(item.displayTitle());
      this.seekBar.setPosition((float) (position - item.program.startTime) / item.durationMs());
      String elapsed = DateFormats.formatGmtDateTime(position - item.program.startTime);
      // drop a leading zero hour, e.g. "0:12:34" becomes "12:34"
      this.seekBar.setBubble(kotlin.text.StringsKt.startsWith(elapsed, "0:", false) ? StringUtils.shortenBySeparator(':', elapsed, elapsed) : elapsed);
   }

   /**
    * The HUD is compact when its text shows inline, that is when the HUD position setting is
    * neither "top" nor "btm" (as updateGravity reads it).
    */
   public static boolean isCompact() {
      String s = Prefs.hudPosition.getString(true);
      return !Objects2.areEqual(s, "top") && !Objects2.areEqual(s, "btm");
   }

   /**
    * The seek row for a time on the timeline: "start — end · time" and the title of the programme
    * when one is given, else the time alone.
    */
   public final void showTime(long time, playback.ProgramInfo info) {
      if (!this.canShowSeek()) {
         return;
      }
      this.seekRow.setVisibility(View.VISIBLE);
      // A null info and an info without an entry both take the time-only branch.
      ProgramEntry entry = info != null ? info.entry : null;
      if (entry != null) {
         this.timeRangeText.setText(Strings2.concat(DateFormats.formatTimeFlag(entry.startTime, DateFormats.useAltFormat), " \u2014 ", DateFormats.formatTimeFlag(entry.endTime, DateFormats.useAltFormat), "  \u00b7  ", DateFormats.formatTimeOfDay(time)));
         this.subtitleText.setText(entry.buildDisplayTitle());
      } else {
         this.timeRangeText.setText(DateFormats.formatTimeOfDay(time));
         this.subtitleText.setText("");
      }
   }

   /** The seek bar's bubble shows the total seek offset, signed ("+" for zero), as the seek text does. */
   public final void showOffset(long offset) {
      // The sign comes from the offset and the magnitude from Math.abs. For example, -90000 gives
      // "-" followed by formatTime(90000).
      if (!this.canShowSeek()) {
         return;
      }
      this.seekBar.setVisibility(View.VISIBLE);
      this.seekBar.setBubble((offset >= 0L ? "+" : "-") + studio.daldefen.ottnavigator.MainActivity2.formatTime(Math.abs(offset)));
   }

   /**
    * Shows the seek row and the bar, and the thumbnail if asked for and enabled. It then looks up
    * the programme at this position. A hit updates the row at once. A miss stores this request as
    * the cache's single pending one, replacing any earlier one.
    */
   public final void showSeekPreview(Channel channel, long position, boolean showThumbnail) {
      if (this.canShowSeek() && !getQuietSeek()) {
         this.seekRow.setVisibility(View.VISIBLE);
         this.seekBar.setVisibility(View.VISIBLE);
         if (showThumbnail && SettingsDefaults2.seekThumbnails.isEnabled()) {
            this.loadThumbnail(position, channel);
         }

         this.currentItem = channel;
         this.currentPosition = position;
         TileAction cb = new TileAction(4, this);
         PreviewCache cache = this.infoCache;
         ListItem item = cache.lookup(position, channel);
         if (item == null) {
            cache.pendingChannel = channel;
            cache.pendingPosition = position;
            cache.pendingAction = cb;
            // While a fetch is running, or the same request is already pending, only the pending
            // fields change and no second fetch starts.
            if (!cache.fetching && !cache.isPending(position, channel)) {
               cache.fetch(channel, position);
            }
            item = null;
         }

         if (item != null) {
            this.updateSeekBar(channel, item, position);
            return;
         }

         // The old texts stay for the same channel until the lookup answers. Another channel's
         // texts are cleared so they don't describe the wrong programme.
         if (!Objects2.areEqual(this.currentItemId, channel.channelKey)) {
            this.currentItemId = null;
            this.timeRangeText.setText("");
            this.subtitleText.setText("");
            this.seekBar.setBubble(null);
         }
      }
   }

   /**
    * offsetFromNow runs from the start of the window. durationMs is the snapshot's position, or 1
    * with no snapshot. The window starts at epgDiffMs, which is now plus TaskUtils.retryDelay
    * minus durationMs.
    */
   public final void showLivePreview(PlaybackController controller, long offsetFromNow) {
      if (this.canShowSeek() && !getQuietSeek()) {
         this.seekRow.setVisibility(View.VISIBLE);
         this.seekBar.setVisibility(View.VISIBLE);
         PlayerEngine.PositionSnapshot snapshot = controller.positionSnapshot;
         long durationMs;
         if (snapshot != null) {
            durationMs = snapshot.position;
         } else {
            durationMs = 1L;
         }

         // Example: a durationMs of 3,600,000 and an offset of 1,800,000 put absoluteMs half an
         // hour before the window's end, and the bar at 0.5.
         long epgDiffMs = System.currentTimeMillis() + TaskUtils.retryDelay - durationMs;
         long absoluteMs = epgDiffMs + offsetFromNow;
         if (SettingsDefaults2.seekThumbnails.isEnabled()) {
            this.loadThumbnail(absoluteMs, controller.channel);
         } else {
            this.hideThumbnails();
         }

         // When the session has a current programme, its times are shown. Otherwise the range runs
         // from the window start to now, titled with the channel name.
         ProgramEntry current = controller.sessionState.enabled;
         TextView timeRange = this.timeRangeText;
         if (current != null) {
            timeRange.setText(Strings2.concat(DateFormats.formatTimeFlag(current.startTime, DateFormats.useAltFormat), " \u2014 ", DateFormats.formatTimeFlag(current.endTime, DateFormats.useAltFormat), "  \u00b7  ", DateFormats.formatTimeOfDay(absoluteMs)));
            this.subtitleText.setText(current.buildDisplayTitle());
         } else {
            timeRange.setText(Strings2.concat(DateFormats.formatTimeFlag(epgDiffMs, DateFormats.useAltFormat), " \u2014 ", DateFormats.formatTimeFlag(System.currentTimeMillis() + TaskUtils.retryDelay, DateFormats.useAltFormat),
                  "  \u00b7  ", DateFormats.formatTimeOfDay(absoluteMs)));
            this.subtitleText.setText(controller.channel.displayName());
         }

         this.seekBar.setPosition((float) offsetFromNow / durationMs);
         String timeText = DateFormats.formatTimeOfDay(absoluteMs);
         // The bubble gets "« " below 98% of the window. For a durationMs of 3,600,000 the limit
         // is 3,528,000, so an offset of 3,500,000 is prefixed and 3,550,000 is not.
         this.seekBar.setBubble(offsetFromNow < durationMs * 0.98 ? MultiAdapter.concat("\u00ab ", timeText) : timeText);
      }
   }

   /**
    * A null URL hides the thumbnails. A URL equal to the last loaded one keeps the current image.
    * Anything else is posted 100 ms later on the main handler, so in quick seeking only the
    * request made last within that window loads.
    */
   public final void loadThumbnail(long absoluteMs, Channel channel) {
      String url = UrlResolver.resolveUrl(absoluteMs, channel);
      if (url == null) {
         this.hideThumbnails();
         return;
      }
      if (url.equals(this.lastThumbnailUrl)) {
         return;
      }

      int reqId = this.requestCounter.incrementAndGet();
      long delayMillis = 100L;
      Runnable task = new Runnable() {
         @Override
         public final void run() {
            HudInfoView view = HudInfoView.this;
            ImageView blur = view.blurThumbnail;
            ImageView thumb = view.thumbnail;
            try {
               // a newer request has superseded this one
               if (view.requestCounter.get() != reqId) {
                  return;
               }
               thumb.setVisibility(View.VISIBLE);
               blur.setVisibility(View.VISIBLE);
               // Both views are made visible before loading. The callbacks either record the URI
               // or mark the channel in UrlResolver.cache and hide the views.
               ImageLoader.load(thumb, blur, Uri.parse(url), new ThumbnailLoadCallback(channel, view), new ThumbnailUrlCallback(view));
            } catch (Exception e) {
               // Any exception is logged instead of escaping the main-thread task.
               TaskUtils.logError(e, null);
            }
         }
      };
      if (delayMillis <= 0L) {
         TaskUtils.mainHandler.getValue().post(task);
         return;
      }
      TaskUtils.mainHandler.getValue().postDelayed(task, delayMillis);
   }
}
