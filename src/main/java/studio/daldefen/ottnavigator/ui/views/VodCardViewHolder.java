/*
 * Binds catalogue cards in a RecyclerView: each card shows either a poster loaded through
 * ImageRequest or a text block with title, subtitle, original title and rating. bindContent picks
 * the layout mode, starts the poster load and binds the titles. PosterCallback calls bindTitles
 * again when the poster fails, so the text appears only when no image can be shown. posterUrl is
 * the state shared with that callback and must be set before the request starts. The nested
 * CardText helpers build the info, meta and title strings and pick a text locale from the script
 * of a title.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;

import unnamed.Action;
import unnamed.AdComponentFactory;
import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.ArrayUtils;
import unnamed.Card;
import unnamed.CollectionsHelper;
import unnamed.ContentGroup;
import unnamed.ImageCache;
import unnamed.ImageLoaders;
import unnamed.ImageRequest;
import unnamed.ImageScale;
import unnamed.IntPairStrings;
import unnamed.DispatchAction;
import unnamed.ItemCallback;
import unnamed.ListUtils;
import unnamed.Checks;
import unnamed.Objects2;
import unnamed.PackedTable;
import unnamed.PairFormat;
import unnamed.DateFormats;
import unnamed.ProgramEntry;
import unnamed.ReportTypeHelper;
import unnamed.SetFactory;
import unnamed.StringUtils;
import unnamed.Strings2;
import unnamed.TitleNormalizer;
import unnamed.TitleUtils;
import unnamed.UiUtils;
import unnamed.VodItem;

public final class VodCardViewHolder extends RecyclerView.ViewHolder {
    public static final Typeface fontBold;
    public static final Typeface fontNormal;
    /**
     * URL of the poster currently shown or loading, or null when there is none. PosterCallback
     * compares against it to ignore failures that belong to earlier binds.
     */
    public String posterUrl;
    public final RatioFrameLayout posterFrame;
    public final View cardBackground;
    public final ImageView poster;
    public final View textContainer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView originalTitleView;
    public final TextView ratingView;
    public final View selectionView;
    public final CardStatusViews cardActions;
    /**
     * Card background for every mode except 1; the drawable varies with focus, press and
     * selection.
     */
    public final StateListDrawable backgroundStates;
    /**
     * Card background in mode 1, recoloured and relabelled for each title in bindContent.
     */
    public final LabelBadgeDrawable selectedBackground;
    /**
     * Title text size read from the inflated layout. bindTitles always scales from this base, so
     * scaled sizes never compound across rebinds.
     */
    public final float defaultTextSize;
    public final int normalTextColor;
    /**
     * Background of selectionView; bindContent sets its colour to the tint of the title's swatch.
     */
    public final GradientDrawable backgroundShape;
    public int layoutMode;
    public static final DecimalFormat ratingFormat;
    public static final Locale russianLocale;
    public static final Locale greekLocale;
    /**
     * Device languages whose own script is not Latin; on such devices Latin titles get an English
     * locale.
     */
    public static final Set<String> nonLatinLanguages;
    /**
     * Device languages that already read Cyrillic, so Cyrillic titles keep the default locale
     * there.
     */
    public static final Set<String> cyrillicLanguages;

    public static final class CardText {

        /**
         * Joins the release year and a kind-dependent count or label with a middle dot. A year of
         * zero or less is skipped. A Show item gets at most the year, and kind ordinals other than
         * 1, 2 and 4 add nothing. For example, year 2015 with 3 non-show children under ordinal 1
         * gives the year followed by the seasons string for 3.
         */
        public static String buildInfoLine(VodItem item) {
            ArrayList arrayList = new ArrayList(2);
            int year = item.info.year;
            if (year > 0) {
                arrayList.add(String.valueOf(year));
            }
            if (item.kind != ContentGroup.Show) {
                Analytics.instance.getClass();
                switch (Analytics.resolver.kindOf(item).ordinal()) {
                    case 1: {
                        Iterable children = (Iterable) ListUtils.asIterable(item.children);
                        // Children that are not shows are counted as seasons.
                        int seasons = 0;
                        // Iterables that are not collections are always walked; an empty
                        // collection skips the loop.
                        if (!(children instanceof Collection) || !((Collection) children).isEmpty()) {
                            for (VodItem child : (Iterable<VodItem>) children) {
                                // The sign check turns int overflow into an exception instead of a
                                // negative count.
                                if (child.kind != ContentGroup.Show && ++seasons < 0) {
                                    CollectionsHelper.throwIndexOverflow();
                                    throw null;
                                }
                            }
                        }
                        if (seasons > 0) {
                            Context app = BaseApplication.instance;
                            arrayList.add(String.format(app.getString(R.string.vod_catalog_seasons),
                                    Arrays.copyOf(new Object[]{Integer.valueOf(seasons)}, 1)));
                        } else if (item.childCount() > 0) {
                            Context app = BaseApplication.instance;
                            arrayList.add(String.format(app.getString(R.string.vod_card_episodes_count),
                                    Arrays.copyOf(new Object[]{Integer.valueOf(item.childCount())}, 1)));
                        }
                        break;
                    }
                    case 2:
                        if (item.childCount() > 0) {
                            Context app = BaseApplication.instance;
                            arrayList.add(String.format(app.getString(R.string.vod_card_episodes_count),
                                    Arrays.copyOf(new Object[]{Integer.valueOf(item.childCount())}, 1)));
                        }
                        break;
                    case 4: {
                        Context app = BaseApplication.instance;
                        arrayList.add(app.getString(R.string.vod_menu_kind_folder));
                        break;
                    }
                }
            }
            return ListUtils.joinToString(arrayList, " · ", null, null, null, 62);
        }

        /**
         * Builds the label for entry index of a table that stores one array per field. Non-show
         * and plain entries return the stored name unchanged. For shows, the positive season,
         * episode and part numbers pick the form: season 2, episode 5, part 1 joins the pieces S,
         * 2, E, 5, P, 1. With no positive episode, the episode title, or an empty string if it is
         * blank, becomes the label.
         */
        public static String episodeLabel(PackedTable packedTable, int index) {
            String label;
            ContentGroup contentGroup = ContentGroup.values()[packedTable.kinds[index]];
            String[] titles = packedTable.names;
            if (contentGroup != ContentGroup.Show || packedTable.isPlain(index)) {
                return titles[index];
            }
            short season = packedTable.seasonNumbers[index];
            short episode = packedTable.episodeNumbers[index];
            short part = packedTable.episodeTotals[index];
            String episodeTitle = packedTable.episodeTitles[index];
            if (season > 0 && episode > 0 && part > 0) {
                label = ReportTypeHelper.concat2("S", season, " E", episode, " P").append(part).toString();
            } else if (episode > 0 && part > 0) {
                label = IntPairStrings.concat(episode, "E", part, " P");
            } else if (season > 0 && episode > 0) {
                label = IntPairStrings.concat(season, "S", episode, " E");
            } else if (episode > 0) {
                label = "E" + episode;
            } else {
                label = episodeTitle == null || StringUtils.isBlank(episodeTitle) ? "" : episodeTitle;
            }
            return TitleNormalizer.buildTitle(titles[index], label, AppUtils.trimToNull(episodeTitle));
        }

        /**
         * Picks a text locale from the script of the first letter in s; later characters are never
         * checked, and a string with no letters keeps the device default. A Cyrillic letter gives
         * Russian unless the device language is in cyrillicLanguages. A Greek letter gives Greek
         * unless the device is already Greek. A Latin letter gives English when the device
         * language is in nonLatinLanguages, so a title starting with M on a ru device gets
         * English.
         */
        public static Locale localeFor(String s) {
            Locale locale = Locale.getDefault();
            String lang = locale.getLanguage();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (Character.isLetter(c)) {
                    Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
                    if (Objects2.equal(unicodeBlock, Character.UnicodeBlock.CYRILLIC) || Objects2.equal(unicodeBlock, Character.UnicodeBlock.CYRILLIC_SUPPLEMENTARY)) {
                        if (!VodCardViewHolder.cyrillicLanguages.contains(lang)) {
                            return VodCardViewHolder.russianLocale;
                        }
                    } else if (Objects2.equal(unicodeBlock, Character.UnicodeBlock.GREEK)) {
                        if (!Objects2.equal(lang, "el")) {
                            return VodCardViewHolder.greekLocale;
                        }
                    } else if (Objects2.equal(unicodeBlock, Character.UnicodeBlock.BASIC_LATIN) || Objects2.equal(unicodeBlock, Character.UnicodeBlock.LATIN_1_SUPPLEMENT) || Objects2.equal(unicodeBlock, Character.UnicodeBlock.LATIN_EXTENDED_A)) {
                        if (VodCardViewHolder.nonLatinLanguages.contains(lang)) {
                            return Locale.ENGLISH;
                        }
                        return locale;
                    }
                    // Letters of other scripts, and scripts the device language already covers,
                    // fall through to the default locale.
                    return locale;
                }
            }
            return locale;
        }

        /**
         * Joins the available facts with three spaces and drops the missing ones; a null item or
         * null info yields an empty string. For example, year 2010, no adult flag, a runtime value
         * of 16, a show lasting 5400 s and rating 7.46 give 2010, 16+, the formatted duration and
         * ★ 7.5, plus whatever PairFormat returns for the extras.
         */
        public static String buildMetaLine(VodItem vodItem, Resources resources) {
            if (vodItem == null) {
                return "";
            }
            ProgramEntry programEntry = vodItem.info;
            if (programEntry == null) {
                return "";
            }
            // Only Show items get a duration; others use 0, which the 60-second check below then
            // drops.
            int seconds = vodItem.kind == ContentGroup.Show ? (int) (programEntry.getDurationMillis() / 1000L) : 0;
            int year = programEntry.year;
            String yearText = year > 0 ? String.valueOf(year) : null;
            // An adult flag forces 18+ and overrides the entry's runtime value.
            int age = Objects2.equal(vodItem.adult, Boolean.TRUE) ? 18 : programEntry.runtime;
            String ageText = age > 0 ? DispatchAction.concat(age, "+") : null;
            String durationText = seconds >= 60 ? DateFormats.formatOffsetDuration(resources, seconds) : null;
            double score = programEntry.rating;
            String rating = null;
            // Ratings of 1.0 or less count as absent, the same threshold ratingView uses in
            // bindContent.
            if (score > 1.0) {
                rating = Strings2.concat("★ ", VodCardViewHolder.ratingFormat.format(score));
            }
            return ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{yearText, ageText, durationText, rating,
                    PairFormat.format(programEntry.getFirstExtra(), programEntry.getSecondExtra())}), "   ", null, null, null, 62);
        }

        /**
         * Show items with non-empty info combine their title with the number label and the trimmed
         * episode title. Every other item uses the entry's display title.
         */
        public static String buildTitle(VodItem vodItem) {
            ProgramEntry programEntry = vodItem.info;
            if (vodItem.kind == ContentGroup.Show && !programEntry.isEmpty()) {
                return TitleNormalizer.buildTitle(programEntry.title, programEntry.buildNumberLabel(), AppUtils.trimToNull(programEntry.episodeTitle));
            }
            return programEntry.buildDisplayTitle();
        }
    }

    static {
        UiUtils.INSTANCE.getClass();
        fontBold = UiUtils.getTypeface(true);
        fontNormal = UiUtils.getTypeface(false);
        ratingFormat = new DecimalFormat("0.0");
        russianLocale = new Locale("ru");
        greekLocale = new Locale("el");
        // nonLatinLanguages contains every code in cyrillicLanguages, so a Latin title on any of
        // those devices also gets English.
        nonLatinLanguages = SetFactory.setOf(new String[]{"ru", "uk", "be", "bg", "sr", "mk", "kk", "el", "he", "iw", "ar", "fa", "hi", "bn", "gu", "am", "hy", "ka", "th", "zh", "ja", "ko"});
        cyrillicLanguages = SetFactory.setOf(new String[]{"ru", "uk", "be", "bg", "sr", "mk", "kk"});
    }

    /**
     * twoLineOriginalTitle makes the original title a fixed two-line view; all other setup stays
     * the same.
     */
    public VodCardViewHolder(View view, boolean twoLineOriginalTitle) {
        super(view);
        this.posterFrame = (RatioFrameLayout) view.findViewById(NPFog.d(2137092963));
        this.cardBackground = view.findViewById(NPFog.d(2137092966));
        this.poster = (ImageView) view.findViewById(NPFog.d(2137092957));
        this.textContainer = view.findViewById(NPFog.d(2137092986));
        this.titleView = (TextView) view.findViewById(NPFog.d(2137092967));
        this.subtitleView = (TextView) view.findViewById(NPFog.d(2137092987));
        this.originalTitleView = (TextView) view.findViewById(NPFog.d(2137092985));
        this.ratingView = (TextView) view.findViewById(NPFog.d(2137090172));
        this.selectionView = view.findViewById(NPFog.d(2137092972));
        this.cardActions = new CardStatusViews(view);
        UiUtils uiUtils = UiUtils.INSTANCE;
        Context context = view.getContext();
        uiUtils.getClass();
        int themeColor = UiUtils.getThemeColor(R.attr.bg_light, context);
        // StateListDrawable matches states in the order they are added, so the empty state set
        // must be added last as the fallback. The four drawables share radius and colour and
        // differ only in the last argument, which is equal for focused and pressed.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, CardStatusViews.CardDrawables.createRoundedDrawable(4, themeColor, 255));
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, CardStatusViews.CardDrawables.createRoundedDrawable(4, themeColor, 255));
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, CardStatusViews.CardDrawables.createRoundedDrawable(4, themeColor, 110));
        stateListDrawable.addState(new int[0], CardStatusViews.CardDrawables.createRoundedDrawable(4, themeColor, 56));
        this.backgroundStates = stateListDrawable;
        Object typeface = LabelBadgeDrawable.TYPEFACE;
        uiUtils.getClass();
        float radius = UiUtils.dpToPx(4);
        this.selectedBackground = new LabelBadgeDrawable(radius, false);
        this.defaultTextSize = this.titleView.getTextSize();
        this.normalTextColor = UiUtils.getThemeColor(R.attr.fg_normal, view.getContext());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(UiUtils.dpToPx(1));
        this.backgroundShape = gradientDrawable;
        // -1 matches no mode, so the first applyLayoutMode call always applies its settings.
        this.layoutMode = -1;
        this.selectionView.setBackground(gradientDrawable);
        if (twoLineOriginalTitle) {
            this.originalTitleView.setSingleLine(false);
            this.originalTitleView.setLines(2);
        }
    }

    /**
     * Binds a catalogue card with posters allowed. The ItemCallback produces the subtitle only
     * when bindTitles actually shows the text block.
     */
    public final void bind(Card card, boolean titleOnly) {
        VodItem vodItem = card.item;
        bindContent(vodItem.info.posterUrl, CardText.buildTitle(vodItem), vodItem.info.rating, false, titleOnly, new ItemCallback(21, vodItem));
        this.cardActions.bindItem(card);
    }

    /**
     * Shows a text-only card in mode 2, with no poster, subtitle, rating or card actions.
     */
    public final void showTitleOnly(String title, boolean hideOriginalTitle) {
        applyLayoutMode(2);
        // Clearing posterUrl makes any pending PosterCallback from an earlier bind ignore its
        // failure.
        this.posterUrl = null;
        ImageView imageView = this.poster;
        Checks.checkNotNull(imageView);
        imageView.setVisibility(View.GONE);
        this.textContainer.setVisibility(View.VISIBLE);
        this.titleView.setText(title);
        this.subtitleView.setVisibility(View.GONE);
        // INVISIBLE keeps the space of the original title, while GONE removes it.
        this.originalTitleView.setVisibility(hideOriginalTitle ? View.GONE : View.INVISIBLE);
        this.ratingView.setVisibility(View.GONE);
        this.cardActions.clear();
    }

    /**
     * Mode 0 is a compact 64 dp row with no aspect ratio. Mode 1 is a badge card with a 1.5 ratio,
     * bold white bottom-start text over the LabelBadgeDrawable and a visible selection view. Any
     * other value gives centred text over the state backgrounds. Titles get at most 2 lines in
     * mode 0, 5 in mode 1 and 4 otherwise.
     */
    public final void applyLayoutMode(int mode) {
        // Returning early on an unchanged mode means rebinding cards of the same kind does not
        // redo layout params, backgrounds and padding.
        if (this.layoutMode == mode) {
            return;
        }
        this.layoutMode = mode;
        boolean compact = mode == 0;
        boolean badge = mode == 1;
        this.posterFrame.setRatio(compact ? 0.0f : 1.5f);
        ViewGroup.LayoutParams layoutParams = this.posterFrame.getLayoutParams();
        int height;
        if (compact) {
            UiUtils.INSTANCE.getClass();
            height = UiUtils.dpToPx(64);
        } else {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the frame sizes itself.
            height = -2;
        }
        layoutParams.height = height;
        this.posterFrame.setLayoutParams(layoutParams);
        this.cardBackground.setBackground(badge ? this.selectedBackground : this.backgroundStates);
        LinearLayout layout = (LinearLayout) this.textContainer;
        layout.setGravity(badge ? Gravity.START | Gravity.BOTTOM : Gravity.CENTER);
        int paddingLeft = layout.getPaddingLeft();
        int topPadding;
        if (badge) {
            UiUtils.INSTANCE.getClass();
            topPadding = UiUtils.dpToPx(22);
        } else {
            topPadding = 0;
        }
        int paddingRight = layout.getPaddingRight();
        int bottomPadding = 0;
        if (badge) {
            UiUtils.INSTANCE.getClass();
            bottomPadding = UiUtils.dpToPx(7);
        }
        layout.setPadding(paddingLeft, topPadding, paddingRight, bottomPadding);
        this.selectionView.setVisibility(badge ? View.VISIBLE : View.GONE);
        for (TextView textView : new TextView[]{this.titleView, this.subtitleView}) {
            textView.setGravity(badge ? 8388611 : 17);
            // -1 is opaque white as an ARGB colour int.
            textView.setTextColor(badge ? -1 : this.normalTextColor);
        }
        this.titleView.setTypeface(badge ? fontBold : fontNormal);
        this.titleView.setHyphenationFrequency(badge ? 1 : 2);
        this.titleView.setMaxLines(mode != 0 ? mode != 1 ? 4 : 5 : 2);
        // bindTitles rescales titles only for cards that are not textOnly, which are the mode 1
        // cards. The other modes therefore restore the base size that a recycled holder may still
        // carry.
        if (!badge) {
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.defaultTextSize);
        }
    }

    /**
     * Chooses mode 1 for poster cards and mode 0 when textOnly, colours the badge from the title,
     * starts the poster load and binds the text. A URL is used only when it is non-empty, textOnly
     * is false and ImageCache does not exclude it. Otherwise the poster is hidden and the titles
     * show at once.
     */
    public final void bindContent(String imageUrl, String title, double rating, boolean textOnly, boolean titleOnly, Action<String> subtitleSource) {
        String url = null;
        if (imageUrl != null && !textOnly && imageUrl.length() > 0) {
            if (!ImageCache.isExcluded(imageUrl)) {
                url = imageUrl;
            }
        }
        applyLayoutMode(!textOnly ? 1 : 0);
        if (!textOnly) {
            // The title is hashed without its bracket suffix, so variants that differ only in that
            // suffix get the same swatch.
            AvatarPalette.Swatch swatch = AvatarPalette.swatchFor(AvatarPalette.murmurHash(TitleUtils.stripBracketSuffix(title)));
            this.selectedBackground.setPaletteAndLabel(swatch, AvatarPalette.initialOf(title));
            this.backgroundShape.setColor(swatch.tint);
        }
        // posterUrl is set before the request is built so PosterCallback can recognise this bind
        // if loading fails.
        this.posterUrl = url;
        ImageView imageView = this.poster;
        if (url == null) {
            Checks.checkNotNull(imageView);
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            AdComponentFactory imageLoader = ImageLoaders.factoryFor(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data = url;
            builder.target(imageView);
            builder.setMemoryCacheEnabled(true);
            builder.scale = ImageScale.EXACT;
            builder.useDiskCache = Boolean.TRUE;
            // The callback keeps the same arguments so it can rerun bindTitles with the text shown
            // if loading fails.
            builder.listener = new PosterCallback(url, this, title, textOnly, titleOnly, subtitleSource, url);
            imageLoader.createRequestor(builder.build());
        }
        // Titles show immediately only when there is no poster. Otherwise PosterCallback.onError
        // can show them later.
        bindTitles(textOnly || url == null, title, textOnly, titleOnly, subtitleSource);
        // The original title text is set whenever the card is neither textOnly nor titleOnly, and
        // bindTitles decides whether it is visible.
        if (!textOnly && !titleOnly) {
            Locale locale = CardText.localeFor(title);
            TextView textView = this.originalTitleView;
            textView.setTextLocale(locale);
            textView.setText(title);
        }
        // Ratings at or below 1.0 are hidden; a rating of 6.84 shows as 6.8.
        this.ratingView.setVisibility(rating > 1.0d ? View.VISIBLE : View.GONE);
        if (rating > 1.0d) {
            this.ratingView.setText(ratingFormat.format(rating));
        }
    }

    /**
     * Shows or hides the text block and, when it is shown, fills the title and subtitle; showText
     * is false while a poster is expected. The original title is gone for textOnly or titleOnly
     * cards, invisible beside a shown title, and visible only while the text block is hidden.
     */
    public final void bindTitles(boolean showText, String title, boolean textOnly, boolean titleOnly, Action<String> subtitleSource) {
        CharSequence text = title;
        this.textContainer.setVisibility(showText ? View.VISIBLE : View.GONE);
        if (showText) {
            Locale locale = CardText.localeFor(title);
            TextView textView = this.titleView;
            textView.setTextLocale(locale);
            if (!textOnly) {
                // Short titles with short words get a larger font.
                int run = 0;
                int longestWord = 0;
                for (int i = 0; i < title.length(); i++) {
                    if (title.charAt(i) == ' ') {
                        run = 0;
                    } else {
                        run++;
                        if (run > longestWord) {
                            longestWord = run;
                        }
                    }
                }
                // Up to 14 characters with no word over 7 gives 1.3, so Dune is enlarged. A
                // 20-character title with 6-letter words gives 1.1. Over 28 characters, or any
                // word over 8, gives 0.95.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.defaultTextSize * ((title.length() > 14 || longestWord > 7) ? (title.length() > 28 || longestWord > 8) ? 0.95f : 1.1f : 1.3f));
            }
            // Only titles of 12 or more characters where the index search finds no space are
            // checked for dot and underscore separators.
            if (!textOnly && title.length() >= 12 && StringUtils.indexOfChar(title, ' ', 0, 6) < 0) {
                int length = title.length();
                int separators = 0;
                for (int i = 0; i < length; i++) {
                    char c = title.charAt(i);
                    if (c == '.' || c == '_') {
                        separators++;
                    }
                }
                // For example, Some.Show.Name.2020 has three dots, so the builder gets 22
                // characters of capacity.
                if (separators >= 2) {
                    // Zero-width spaces after dots and underscores let long dotted names wrap.
                    StringBuilder sb = new StringBuilder(title.length() + separators);
                    int length2 = title.length();
                    for (int i = 0; i < length2; i++) {
                        char c = title.charAt(i);
                        sb.append(c);
                        if (c == '.' || c == '_') {
                            sb.append((char) 8203);
                        }
                    }
                    text = sb;
                }
            }
            textView.setText(text);
            // The subtitle source runs only when text is shown. Its result must not be null, since
            // its length is read below.
            String subtitle = subtitleSource.invoke();
            TextView textView2 = this.subtitleView;
            textView2.setText(subtitle);
            textView2.setVisibility(subtitle.length() <= 0 ? View.GONE : View.VISIBLE);
            textView2.setAlpha(0.7f);
        }
        this.originalTitleView.setVisibility(textOnly || titleOnly ? View.GONE : showText ? View.INVISIBLE : View.VISIBLE);
    }

}
