/*
 * Plays three roles, depending on which constructor built the instance. The four untyped fields
 * hold different objects in each role, so a method's casts succeed only for the matching
 * constructor. The timed-text role exposes sorted event times through count and getOffset, and
 * getRange turns the node tree at a given time into image cues and cleaned text cues. The
 * dependency role is filled through withIds and withTags and then built. The five-argument role
 * serves bindView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class SubtitleCueBuilder implements Schedule, ConfigBuilder2, AdGraphBuilder {
    // The fields are shared by the subtitle, component-builder and view-binding roles of this class.
    public final Object loader;

    public Object styleMap;

    public Object imageDataMap;

    public Object tagMap;

    public Object ids;

    /**
     * Because the TreeSet sorts and drops duplicates, ids ends up ascending and unique; event
     * times 5, 2, 5 give [2, 5]. Only tagMap is wrapped as unmodifiable; the style and image maps
     * are kept by reference.
     */
    public SubtitleCueBuilder(TimedTextNode loader,
                              HashMap tagMap,
                              HashMap styleMap,
                              HashMap imageDataMap) {
        this.loader = loader;
        this.styleMap = styleMap;
        this.imageDataMap = imageDataMap;
        this.tagMap = Collections.unmodifiableMap(tagMap);
        TreeSet treeSet = new TreeSet();
        loader.collectEventTimes(treeSet, false);
        long[] timestamps = new long[treeSet.size()];
        int index = 0;
        for (Iterator it = treeSet.iterator(); it.hasNext(); ) {
            Long timestamp = (Long) it.next();
            timestamps[index++] = timestamp;
        }
        this.ids = timestamps;
    }

    /**
     * Only loader is set here. ids and tagMap stay null until withIds and withTags are called, and
     * styleMap and imageDataMap are never set on this path.
     */
    public SubtitleCueBuilder(ModuleDependencies dependencies) {
        this.loader = dependencies;
    }

    /**
     * Only bindView reads this role's fields: loader holds the listener, ids the batch, tagMap the
     * handler, styleMap the holder and imageDataMap the manager.
     */
    public SubtitleCueBuilder(SessionManager manager,
                              RequestListener listener,
                              ResultPair batch,
                              EventHandler2 handler,
                              CallbackHolder holder) {
        this.loader = listener;
        this.ids = batch;
        this.tagMap = handler;
        this.styleMap = holder;
        this.imageDataMap = manager;
    }

    @Override
    public ArrayList getRange(long timeUs) {
        Map styleOverrides = (Map) this.tagMap;
        HashMap styles = (HashMap) this.styleMap;
        HashMap imageData = (HashMap) this.imageDataMap;
        TimedTextNode lexer = (TimedTextNode) this.loader;

        ArrayList bitmapCues = new ArrayList();
        // Images are gathered first, then text per region into a TreeMap ordered by region id, and
        // then styles are applied. The results list therefore holds every image cue before the
        // text cues.
        lexer.collectImages(timeUs, lexer.regionId, bitmapCues);
        TreeMap spannableCues = new TreeMap();
        lexer.collectText(timeUs, false, lexer.regionId, spannableCues);
        lexer.applyStyles(timeUs, styleOverrides, styles, lexer.regionId, spannableCues);

        ArrayList results = new ArrayList();

        for (int i = 0, size = bitmapCues.size(); i < size; i++) {
            Pair pair = (Pair) bitmapCues.get(i);
            String base64 = (String) imageData.get(pair.second);
            // An image whose id has no data is silently skipped.
            if (base64 == null) continue;

            byte[] bytes = Base64.decode(base64, 0);
            // BitmapFactory returns null for bytes it cannot decode, and the cue is then built
            // with a null bitmap.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            CueStyle style = (CueStyle) styles.get(pair.first);
            // Acts as a null check: a region id missing from styles throws NullPointerException.
            style.getClass();

            CueBuilder builder = new CueBuilder();
            builder.bitmap = bitmap;
            builder.position = style.position;
            builder.positionAnchor = 0;
            builder.line = style.size;
            builder.lineType = 0;
            builder.lineAnchor = style.anchor;
            builder.size = style.width;
            builder.bitmapHeight = style.height;
            builder.verticalType = style.orientation;
            results.add(builder.build());
        }

        for (Iterator it = spannableCues.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            CueStyle style = (CueStyle) styles.get(entry.getKey());
            style.getClass();

            CueBuilder cueBuilder = (CueBuilder) entry.getValue();

            CharSequence text = cueBuilder.text;
            SpannableStringBuilder spannable = (SpannableStringBuilder) text;
            RemovedTextSpan[] spans = spannable.getSpans(0, spannable.length(), RemovedTextSpan.class);

            for (int j = 0; j < spans.length; j++) {
                RemovedTextSpan span = spans[j];
                // The span's position is read fresh on each pass, so earlier deletions do not
                // shift later ranges.
                spannable.replace(spannable.getSpanStart(span), spannable.getSpanEnd(span), "");
            }

            // Each run of spaces collapses to one by deleting the spaces that follow it. For
            // example, "a   b" becomes "a b".
            for (int k = 0; k < spannable.length(); k++) {
                if (spannable.charAt(k) == 32) {
                    int p = k + 1;
                    int q = p;
                    while (q < spannable.length() && spannable.charAt(q) == 32) q++;
                    int spaceCount = q - p;
                    if (spaceCount > 0) spannable.delete(k, k + spaceCount);
                }
            }
            // Trimming follows in order: the leading space, spaces after newlines, a trailing
            // space, spaces before newlines, then a trailing newline. For example, " a \n b\n"
            // becomes "a\nb".
            if (spannable.length() > 0 && spannable.charAt(0) == 32) {
                spannable.delete(0, 1);
            }
            for (int k = 0; k < spannable.length() - 1; k++) {
                if (spannable.charAt(k) == 10 && spannable.charAt(k + 1) == 32) {
                    spannable.delete(k + 1, k + 2);
                }
            }
            if (spannable.length() > 0 && spannable.charAt(spannable.length() - 1) == 32) {
                spannable.delete(spannable.length() - 1, spannable.length());
            }
            for (int k = 0; k < spannable.length() - 1; k++) {
                if (spannable.charAt(k) == 32 && spannable.charAt(k + 1) == 10) {
                    spannable.delete(k, k + 1);
                }
            }
            if (spannable.length() > 0 && spannable.charAt(spannable.length() - 1) == 10) {
                spannable.delete(spannable.length() - 1, spannable.length());
            }

            float size = style.size;
            int color = style.color;
            // Fills the text cue from the region style before it is built.
            cueBuilder.line = size;
            cueBuilder.lineType = color;
            cueBuilder.lineAnchor = style.anchor;
            cueBuilder.position = style.position;
            cueBuilder.size = style.width;

            float bgSize = style.bgSize;
            int bgColor = style.bgColor;
            cueBuilder.textSize = bgSize;
            cueBuilder.textSizeType = bgColor;
            cueBuilder.verticalType = style.orientation;

            results.add(cueBuilder.build());
        }

        return results;
    }

    @Override
    public int count() {
        // Needs the timed-text constructor; in any other role the cast throws ClassCastException.
        return ((long[]) this.ids).length;
    }

    @Override
    public long getOffset(int index) {
        // index must lie in 0 to count() minus 1, or ArrayIndexOutOfBoundsException is thrown.
        return ((long[]) this.ids)[index];
    }

    @Override
    public void release() {
    }

    @java.lang.Override
    public void onDestroy() {

    }

    @java.lang.Override
    public AppComponent createController() {
        // Needs the dependency constructor. A fresh MiscUtil and session factory are made on each
        // call, so each build returns a new component; ids and tagMap are null unless withIds and
        // withTags ran first.
        TinkKeyHelper.requireSet(SetHolder.class, (SetHolder)this.styleMap);
        TinkKeyHelper.requireSet(AdRequestModule.class, (AdRequestModule)this.imageDataMap);
        return new AppComponent(
                (ModuleDependencies) this.loader,
                new MiscUtil(15),
                (SetHolder)this.styleMap,
                (AdRequestModule)this.imageDataMap,
                new SessionFactoryProvider(),
                (FileStorage)this.ids,
                (RequestSpec)this.tagMap
        );
    }

    @Override
    public ConfigBuilder2 withIds(FileStorage ids) {
        // Mutates this builder in place and returns it for chaining.
        this.ids = ids;
        return this;
    }

    @Override
    public ConfigBuilder2 withTags(RequestSpec tags) {
        this.tagMap = tags;
        return this;
    }

    @Override
    public void bindView(View target) {


        // The target view is not used. A request is built from the batch and handler, its callback
        // is stored under the holder's lock, and only after that is the request's handle passed to
        // the listener.
        CallbackHolder holder = (CallbackHolder) this.styleMap;
        SessionManager manager = (SessionManager) this.imageDataMap;
        SessionWrapper2 sessionWrapper2 = manager.session;
        ResultPair batch = (ResultPair) this.ids;
        EventHandler2 handler = (EventHandler2) this.tagMap;
        EmptyItemSetAdapter adapter = new EmptyItemSetAdapter(new TinkKeyHelper(2), null);
        RequestContext context = new RequestContext(batch, handler, null);
        PendingRequest obsBlocking = sessionWrapper2.requestFactory.create(context, adapter);
        ItemCallback callback = new ItemCallback(7, obsBlocking);
        synchronized (holder) {
            holder.callback = callback;
        }

        RequestHandle handle = obsBlocking.getHandle();
        RequestListener holder2 = (RequestListener) this.loader;
        holder2.accept(handle);

    }

    /** The component builder's other setters (ComponentBuilder's form): this builder takes no clock or source. */
    @Override
    public ConfigBuilder2 setClock(FactorySource clock) {
        return this;
    }

    @Override
    public ConfigBuilder2 setSource(RequestConfig source) {
        return this;
    }

    @Override
    public Object build() {
        // Delegates to createController, so each call builds a new component.
        return createController();
    }
}
