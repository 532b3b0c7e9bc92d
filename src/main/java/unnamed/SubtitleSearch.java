/*
 * Searches OpenSubtitles for one program's subtitles and shows them in an OptionSheet.
 * fetchSubtitles picks the language groups to try (the single code in query, otherwise
 * getLanguageCodes), runs searchSubtitles for each group and drops duplicate subtitle ids.
 * showResults groups SubtitleResult rows by language rank and by feature, orders each rank's
 * sections by title similarity, year and downloads, and adds one option per subtitle. Both
 * searching and the sheet read the mutable imdbId and query fields. toResult turns a client
 * SearchResult into the SubtitleResult that showResults reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import np.NPFog;

import org.json.JSONException;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

public final class SubtitleSearch {
    public final Activity activity;
    public final Callback1<String, UnitObject> listener;
    public final ProgramEntry searchParams;
    /**
     * Matches a season/episode marker such as "S01E02" or "s1 e12", ignoring case, so a search
     * text that already names an episode is sent as plain text.
     */
    public final PatternHolder2 episodePattern = new PatternHolder2("(?i)\\bs\\d{1,2}\\s*e\\d{1,3}\\b");
    /**
     * Free-text search override: when non-null, searchSubtitles searches this text instead of the
     * program's title, and showResults ranks titles against it.
     */
    public String imdbId;
    /**
     * A single language code: when non-null, it replaces getLanguageCodes both for searching and
     * for ranking results, and it is appended to the sheet title.
     */
    public String query;

    public SubtitleSearch(Activity activity, ProgramEntry programEntry, Callback1<? super String, UnitObject> callback) {
        this.activity = activity;
        this.searchParams = programEntry;
        this.listener = (Callback1<String, UnitObject>) callback;
    }

    public final void showSearchDialog() {
        ResultHolder resultHolder = new ResultHolder(activity);
        TaskUtils.schedule2(new TaskRunner6(this, 7, resultHolder));
    }

    /**
     * Searches each language group in order and appends its results. A failure is rethrown while
     * nothing has been found yet; once results exist, a failure ends the loop and keeps them. For
     * example, with groups [[de],[en]], if de returns 3 results and en throws, those 3 are kept.
     * If de returns nothing and en throws, the exception propagates. Duplicates are then removed
     * by subtitleId, keeping the first occurrence, so a result found under an earlier language
     * keeps its place.
     */
    public final ArrayList fetchSubtitles() throws IOException, JSONException, OpenSubtitlesClient.SearchException {
        ArrayList results = new ArrayList();
        String language = query;
        // When query is set, there is one group holding one code, and the configured language list
        // is not consulted.
        List languageGroups = language != null ? Collections.singletonList(Collections.singletonList(language)) : getLanguageCodes();
        for (Object languages : languageGroups) {
            try {
                results.addAll(searchSubtitles((List<String>) languages));
                continue;
            } catch (Exception e) {
                if (results.isEmpty()) {
                    throw e;
                }
            }
            // keep what was found so far once a later language fails
            break;
        }
        HashSet seenIds = new HashSet();
        ArrayList uniqueResults = new ArrayList();
        for (Object result : results) {
            if (seenIds.add(((OpenSubtitlesClient.SearchResult) result).subtitleId)) {
                uniqueResults.add(result);
            }
        }
        return uniqueResults;
    }

    /**
     * Builds one or two client queries for a single language group. The episode is sent only when
     * it is positive. The season is sent only when it is positive and an episode is present. For
     * example, season 2 with episode 0 sends neither, and adds the year instead when it is
     * positive.
     */
    public final List<OpenSubtitlesClient.SearchResult> searchSubtitles(List<String> languages) throws IOException, JSONException, OpenSubtitlesClient.SearchException {
        ProgramEntry programEntry = searchParams;
        int episode = programEntry.episodeNumber;
        Integer episodeNumber = episode > 0 ? episode : null;
        int season = programEntry.seasonNumber;
        Integer seasonNumber = (season <= 0 || episodeNumber == null) ? null : season;
        Map extraParams = null;
        String customQuery = imdbId;
        // With a search text, the program's title, id, icon and year are all ignored.
        if (customQuery != null) {
            // an episode query only when the text does not already name one (S01E02)
            if (episodeNumber != null && !episodePattern.pattern.matcher(customQuery).find()) {
                // The episode-specific query is tried first; if it returns nothing, the same text
                // is searched without season and episode.
                List<OpenSubtitlesClient.SearchResult> episodeResults = OpenSubtitlesClient.search(new OpenSubtitlesClient.SearchQuery(customQuery, languages, null, null, seasonNumber, episodeNumber, null, 972));
                if (!episodeResults.isEmpty()) {
                    return episodeResults;
                }
            }
            return OpenSubtitlesClient.search(new OpenSubtitlesClient.SearchQuery(customQuery, languages, null, null, null, null, null, 1020));
        }
        String title = programEntry.title;
        String coverUrl = programEntry.coverUrl;
        String imdbIdParam = null;
        // The value in coverUrl, when not blank, is normalized through
        // TmdbMetadata.normalizeImdbId and sent as the id parameter.
        if (coverUrl != null) {
            String trimmedCoverUrl = AppUtils.trimToNull(coverUrl);
            if (trimmedCoverUrl != null) {
                imdbIdParam = TmdbMetadata.normalizeImdbId(trimmedCoverUrl);
            }
        }
        String iconUrl = programEntry.iconUrl;
        String iconParam = iconUrl != null ? AppUtils.trimToNull(iconUrl) : null;
        // The year filter is applied only to non-episode searches, because an episode's release
        // year can differ from the one stored on the program.
        if (episodeNumber == null) {
            int year = programEntry.year;
            if (year > 0) {
                extraParams = Collections.singletonMap("year", String.valueOf(year));
            }
        }
        List<OpenSubtitlesClient.SearchResult> results = OpenSubtitlesClient.search(new OpenSubtitlesClient.SearchQuery(title, languages, imdbIdParam, iconParam, seasonNumber, episodeNumber, extraParams, 448));
        // When the id or icon parameters narrowed the search down to nothing, the search is
        // repeated on the title alone with the same season, episode and year.
        if (results.isEmpty() && (imdbIdParam != null || iconParam != null)) {
            return OpenSubtitlesClient.search(new OpenSubtitlesClient.SearchQuery(title, languages, null, null, seasonNumber, episodeNumber, extraParams, 460));
        }
        return results;
    }

    /**
     * Gathers codes from the preferred languages, then the extra languages (each split on commas),
     * then the UI language, and maps each code to an ordered list of search codes. Lists that come
     * out empty are dropped, duplicate lists are removed, and at most four are kept. If nothing is
     * left, the result is [[en]].
     */
    public static List getLanguageCodes() {
        ArrayList codes = new ArrayList();
        String preferred = AppUtils.trimToNull(Prefs.preferredLanguages.getString(true));
        if (preferred != null) {
            codes.addAll((Collection) StringUtils.split(preferred, new char[]{','}, 0, 6));
        }
        String extra = AppUtils.trimToNull(Prefs.extraLanguages.getString(true));
        if (extra != null) {
            codes.addAll((Collection) StringUtils.split(extra, new char[]{','}, 0, 6));
        }
        String uiLanguage = LocaleUtil.cachedLanguage;
        // The UI language is resolved once and cached in LocaleUtil.cachedLanguage. The stored
        // preference comes first, then the "ui-lang" global property, then the device locale's
        // language. A blank stored value uses that same fallback.
        if (uiLanguage == null) {
            BaseApplication app = BaseApplication.instance;
            SharedPreferences preferences = PreferencesProvider.get(app == null ? null : app);
            String fallback = AppGlobals.properties.get("ui-lang");
            if (fallback == null) {
                fallback = Locale.getDefault().getLanguage();
            }
            uiLanguage = AppUtils.trimToNull(preferences.getString(Prefs.uiLanguage.key, fallback));
            if (uiLanguage == null) {
                uiLanguage = fallback;
            }
            LocaleUtil.cachedLanguage = uiLanguage;
        }
        codes.add(uiLanguage);
        // each code becomes the list of search codes to try, in order
        ArrayList searchCodeLists = new ArrayList(IterableUtils.collectionSizeOrDefault(codes, 10));
        for (Object code : codes) {
            String trimmed = AppUtils.trimToNull((String) code);
            List searchCodes = EmptyValues.list;
            if (trimmed != null) {
                // For example, "pt_PT" is lowercased to "pt-pt", giving base "pt" and region "pt",
                // which maps to [pt-pt, pt-br]. A plain "pt" has an empty region, so Brazilian
                // Portuguese is tried first.
                String normalized = trimmed.toLowerCase(Locale.ROOT).replace('_', '-');
                String base = StringUtils.substringBefore('-', normalized, normalized);
                String region = StringUtils.substringAfter('-', normalized, "");
                // A base that is not two letters is replaced by its entry in languageAliases. An
                // unknown base keeps the empty list, which is filtered out below.
                if (base.length() == 2 || (base = (String) ((HashMap) OpenSubtitlesClient.languageAliases.getValue()).get(base)) != null) {
                    switch (base) {
                        case "az":
                            searchCodes = Collections.singletonList("az-az");
                            break;
                        // Java's legacy codes "in" and "iw" are mapped to "id" and "he". Both
                        // Norwegian variants are searched as "no".
                        case "in":
                            searchCodes = Collections.singletonList("id");
                            break;
                        case "iw":
                            searchCodes = Collections.singletonList("he");
                            break;
                        case "nb":
                        case "nn":
                            searchCodes = Collections.singletonList("no");
                            break;
                        case "pt":
                            searchCodes = Objects2.areEqual(region, "pt") ? Arrays.asList("pt-pt", "pt-br")
                                    : Arrays.asList("pt-br", "pt-pt");
                            break;
                        case "zh":
                            // Any mention of tw, hk or hant in the region puts traditional Chinese
                            // first; otherwise simplified Chinese comes first.
                            searchCodes = !StringUtils.contains(region, "tw", false) && !StringUtils.contains(region, "hk", false)
                                    && !StringUtils.contains(region, "hant", false)
                                    ? Arrays.asList("zh-cn", "zh-tw")
                                    : Arrays.asList("zh-tw", "zh-cn");
                            break;
                        default:
                            searchCodes = Collections.singletonList(base);
                            break;
                    }
                }
            }
            searchCodeLists.add(searchCodes);
        }
        ArrayList nonEmptyLists = new ArrayList();
        Iterator iterator = searchCodeLists.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!((Collection) next).isEmpty()) {
                nonEmptyLists.add(next);
            }
        }
        List first = ListUtils.takeFirst(ListUtils.distinct(nonEmptyLists), 4);
        if (first.isEmpty()) {
            return Collections.singletonList(Collections.singletonList("en"));
        }
        return first;
    }

    /**
     * Turns a code into its display name in the default locale, with the first letter title-cased.
     * For example, "de" becomes "German" under an English locale, and "français" becomes
     * "Français". "az-az" is looked up as "az". The raw code is returned when the name is blank or
     * just repeats the tag ignoring case, as happens for an unknown tag like "xx".
     */
    public static String formatLanguageName(String code) {
        String tag = Objects2.areEqual(code, "az-az") ? "az" : code;
        String displayName = AppUtils.trimToNull(Locale.forLanguageTag(tag).getDisplayName());
        if (displayName == null) {
            return code;
        }
        String name = displayName.equalsIgnoreCase(tag) ? null : displayName;
        if (name == null) {
            return code;
        }
        if (name.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char firstChar = name.charAt(0);
            return StringJoiner.appendSubstring(sb, Character.isLowerCase(firstChar) ? kotlin.text.CharsKt.titlecase(firstChar, Locale.getDefault()) : String.valueOf(firstChar), name, 1);
        }
        return name;
    }

    /**
     * Builds and shows the result sheet. The title gets the chosen language's name appended when
     * query is set. Two option rows follow: one showing imdbId with a ViewsInitLambda callback,
     * and one showing the language name with an ActionTask6 callback. Then, rank by rank, each
     * feature section gets a header followed by one option per subtitle.
     */
    public static final void showResults(SubtitleSearch subtitleSearch, ArrayList results) {
        ProgramEntry programEntry = subtitleSearch.searchParams;
        Context context = BaseApplication.instance;
        if (context == null) {
            context = null;
        }
        String title = context.getString(NPFog.d(2138596025));
        String selectedLanguage = subtitleSearch.query;
        String sheetTitle = title.concat(selectedLanguage != null ? FormatUtil.concat(": ", formatLanguageName(selectedLanguage)) : "");
        OptionSheet optionSheet = new OptionSheet(14, null, sheetTitle, false);
        Context context2 = BaseApplication.instance;
        if (context2 == null) {
            context2 = null;
        }
        OptionSheet.addOption$default(optionSheet, context2.getString(NPFog.d(2138596043)), subtitleSearch.imdbId, null, false, false, null, 840, null, null, null, null, false, null, null, false, null, null, null, new ViewsInitLambda(5, subtitleSearch), 524220);
        Context context3 = BaseApplication.instance;
        if (context3 == null) {
            context3 = null;
        }
        String languageLabel = context3.getString(NPFog.d(2138596396));
        String currentLanguage = subtitleSearch.query;
        OptionSheet.addOption$default(optionSheet, languageLabel, currentLanguage != null ? formatLanguageName(currentLanguage) : null, null, false, false, null, 1481, null, null, null, null, false, null, null, false, null, null, null, new ActionTask6(3, subtitleSearch), 524220);
        String languageFilter = subtitleSearch.query;
        // This is the flattened search order: groups [[pt-br, pt-pt],[en]] become [pt-br, pt-pt,
        // en]. A result's rank is the index of its lowercased language in this list.
        ArrayList languageOrder = IterableUtils.flatten((Iterable) (languageFilter != null ? Collections.singletonList(Collections.singletonList(languageFilter)) : getLanguageCodes()));
        // results grouped by the rank of their language, unknown languages last
        LinkedHashMap byLanguageRank = new LinkedHashMap();
        Iterator resultIterator = results.iterator();
        while (resultIterator.hasNext()) {
            Object next = resultIterator.next();
            String language = ((SubtitleResult) next).language;
            int index = languageOrder.indexOf(language != null ? language.toLowerCase(Locale.ROOT) : null);
            // A result whose language is null or not in the order gets Integer.MAX_VALUE, so its
            // group sorts after every known language.
            if (index < 0) {
                index = Integer.MAX_VALUE;
            }
            Integer rank = index;
            Object group = byLanguageRank.get(rank);
            if (group == null) {
                group = new ArrayList();
                byLanguageRank.put(rank, group);
            }
            ((List) group).add(next);
        }
        boolean firstItem = true;
        Iterator rankIterator = ListUtils.toSortedList((Iterable) byLanguageRank.keySet()).iterator();
        while (rankIterator.hasNext()) {
            Iterable rankGroup = (Iterable) MapUtils.getValue(((Number) rankIterator.next()).intValue(), byLanguageRank);
            // subtitles of the same language and feature form one section
            LinkedHashMap byFeature = new LinkedHashMap();
            for (Object item : rankGroup) {
                SubtitleResult subtitleResult = (SubtitleResult) item;
                String featureKey = subtitleResult.featureId;
                // Results without a featureId are grouped by their feature title instead.
                if (featureKey == null) {
                    featureKey = subtitleResult.feature;
                }
                KotlinPair key = new KotlinPair(subtitleResult.language, featureKey);
                Object section = byFeature.get(key);
                if (section == null) {
                    section = new ArrayList();
                    byFeature.put(key, section);
                }
                ((List) section).add(item);
            }
            List sections = ListUtils.valuesToList((Iterable) byFeature.values());
            // Similarity is measured against the search text when it is set, and against the
            // program title otherwise.
            String wantedTitle = subtitleSearch.imdbId;
            if (wantedTitle == null) {
                wantedTitle = programEntry.title;
            }
            int wantedYear = programEntry.year;
            ArrayList tokens = new ArrayList(IterableUtils.collectionSizeOrDefault((Iterable) sections, 10));
            // Each section becomes a Token: its text is the first result's featureName, start is
            // that result's year, and end is the section's highest download count, with null
            // counts read as 0. For example, counts 120, null and 4000 give 4000. Later code reads
            // start as the year and end as the downloads.
            for (Object sectionObject : sections) {
                List section = (List) sectionObject;
                String featureName = ((SubtitleResult) ListUtils.first(section)).featureName;
                int featureYear = ((SubtitleResult) ListUtils.first(section)).featureYear;
                Iterator sectionIterator = section.iterator();
                if (!sectionIterator.hasNext()) {
                    IterationErrors.noSuchElement();
                    return;
                }
                Integer firstCount = ((SubtitleResult) sectionIterator.next()).downloadCount;
                int maxDownloads = firstCount != null ? firstCount : 0;
                while (sectionIterator.hasNext()) {
                    Integer count = ((SubtitleResult) sectionIterator.next()).downloadCount;
                    int downloads = count != null ? count : 0;
                    if (maxDownloads < downloads) {
                        maxDownloads = downloads;
                    }
                }
                tokens.add(new TextTokenizer.Token(featureName, featureYear, maxDownloads));
            }
            // similarity of each section's feature name to the wanted title
            ArrayList scores = new ArrayList(IterableUtils.collectionSizeOrDefault(tokens, 10));
            for (Object tokenObject : tokens) {
                String featureText = ((TextTokenizer.Token) tokenObject).text;
                List wantedWords = TextTokenizer.tokenize(wantedTitle);
                List featureWords = TextTokenizer.tokenize(featureText);
                float score;
                // The score is the better of two measures: normalized edit distance between the
                // space-joined word lists, and the share of wanted words present in the feature,
                // scaled by 0.6. If tokenize yields [dark] and [dark, matter], the distance is 7
                // of 11 characters (score about 0.36), the word share gives 1/1 × 0.6 = 0.6, and
                // 0.6 wins. If either side has no words, the score is 0.
                if (!wantedWords.isEmpty() && !featureWords.isEmpty()) {
                    String wantedJoined = ListUtils.joinToString$default(wantedWords, " ", null, null, null, 62);
                    String featureJoined = ListUtils.joinToString$default(featureWords, " ", null, null, null, 62);
                    // edit distance with two rolling rows
                    int rowLength = featureJoined.length() + 1;
                    int[] previousRow = new int[rowLength];
                    for (int i = 0; i < rowLength; i++) {
                        previousRow[i] = i;
                    }
                    // Row i holds the distances from the first i wanted characters to every prefix
                    // of the feature text. Rows are swapped after each pass, so the finished row
                    // ends up in currentRow.
                    int[] currentRow = new int[featureJoined.length() + 1];
                    int wantedLength = wantedJoined.length();
                    int row = 1;
                    if (1 <= wantedLength) {
                        while (true) {
                            currentRow[0] = row;
                            int featureLength = featureJoined.length();
                            int column = 1;
                            if (1 <= featureLength) {
                                while (true) {
                                    int above = previousRow[column];
                                    int left = column - 1;
                                    currentRow[column] = Math.min(above + 1,
                                            Math.min(currentRow[left] + 1, previousRow[left] + (wantedJoined.charAt(row - 1) == featureJoined.charAt(left) ? 0 : 1)));
                                    if (column == featureLength) {
                                        break;
                                    }
                                    column++;
                                }
                            }
                            if (row == wantedLength) {
                                break;
                            }
                            row++;
                            int[] swap = currentRow;
                            currentRow = previousRow;
                            previousRow = swap;
                        }
                    } else {
                        // With an empty wanted string, the distance is simply the feature length,
                        // which the initial row already holds.
                        currentRow = previousRow;
                    }
                    float editScore = 1.0f - (float) currentRow[featureJoined.length()] / Math.max(wantedJoined.length(), featureJoined.length());
                    int sharedWords = 0;
                    for (String word : (Iterable<String>) wantedWords) {
                        if (featureWords.contains(word) && ++sharedWords < 0) {
                            CollectionsHelper.throwOverflow();
                            throw null;
                        }
                    }
                    // Word overlap alone can reach at most 0.6, so only a close character match
                    // can pass the 0.85 tier threshold.
                    score = Math.max(editScore, (float) sharedWords / wantedWords.size() * 0.6f);
                } else {
                    score = 0.0f;
                }
                scores.add(Float.valueOf(score));
            }
            // tier 0: close title match of the wanted year, 1: close title match, 2: the rest
            kotlin.ranges.IntRange indices = CollectionsHelper.indicesOf(tokens);
            ArrayList tiers = new ArrayList(IterableUtils.collectionSizeOrDefault(indices, 10));
            Iterator indexIterator = indices.iterator();
            while (indexIterator.hasNext()) {
                int index = ((kotlin.collections.IntIterator) indexIterator).nextInt();
                int tier;
                // For example, with wanted year 2010, a section scoring 0.9 with year 2010 is tier
                // 0, the same score with year 2011 is tier 1, and a section scoring 0.8 is tier 2.
                if (((Number) scores.get(index)).floatValue() < 0.85f) {
                    tier = 2;
                } else if (wantedYear > 0 && ((TextTokenizer.Token) tokens.get(index)).start == wantedYear) {
                    tier = 0;
                } else {
                    tier = 1;
                }
                tiers.add(Integer.valueOf(tier));
            }
            // Section indices are sorted with ScoreComparator over the tiers, and the insertion
            // pass below then adjusts that order.
            List order = ListUtils.sortedBy(CollectionsHelper.indicesOf(tokens), new ScoreComparator(tiers));
            ArrayList ranked = new ArrayList(order);
            int rankedSize = ranked.size();
            // within a tier a section moves ahead when it has at least ten times the downloads
            for (int i = 1; i < rankedSize; i++) {
                for (int j = i; j > 0; j--) {
                    int current = ((Number) ranked.get(j)).intValue();
                    int before = j - 1;
                    int previous = ((Number) ranked.get(before)).intValue();
                    if (((Number) tiers.get(current)).intValue() != ((Number) tiers.get(previous)).intValue()
                            || ((TextTokenizer.Token) tokens.get(current)).end < Math.max(((TextTokenizer.Token) tokens.get(previous)).end, 1) * 10L
                            || ((Number) tiers.get(current)).intValue() >= 2 && (!(((Number) scores.get(current))
                            .floatValue() >= 0.6f) || !(((Number) scores.get(current)).floatValue()
                            >= ((Number) scores.get(previous)).floatValue() - 0.1f))) {
                        break;
                    }
                    int moved = ((Number) ranked.get(j)).intValue();
                    ranked.set(j, ranked.get(before));
                    ranked.set(before, Integer.valueOf(moved));
                }
            }
            // The ranked indices are mapped back to their result lists.
            ArrayList orderedSections = new ArrayList(IterableUtils.collectionSizeOrDefault(ranked, 10));
            Iterator rankedIterator = ranked.iterator();
            while (rankedIterator.hasNext()) {
                orderedSections.add((List) sections.get(((Number) rankedIterator.next()).intValue()));
            }
            Iterator sectionsIterator = orderedSections.iterator();
            while (sectionsIterator.hasNext()) {
                List section = (List) sectionsIterator.next();
                SubtitleResult firstResult = (SubtitleResult) ListUtils.first(section);
                String feature = firstResult.feature;
                String language = firstResult.language;
                // The header reads "feature · Language". A missing part is left out, and the
                // header is skipped entirely when both are missing.
                String header = AppUtils.trimToNull(ListUtils.joinToString$default(ArrayUtils.filterNotNull(new String[]{feature, language != null ? formatLanguageName(language) : null}), " · ", null, null, null, 62));
                if (header != null) {
                    optionSheet.addHeader(header);
                }
                Iterator itemIterator = ListUtils.sortedBy((Iterable) section, new KeySelector(1)).iterator();
                while (itemIterator.hasNext()) {
                    SubtitleResult subtitleResult = (SubtitleResult) itemIterator.next();
                    // The item title falls back from the release name to the file name, then the
                    // language name, then the subtitle id. Titles longer than 80 characters are
                    // cut to 79 plus "…", so a 100-character release becomes 80 characters.
                    String itemTitle = AppUtils.trimToNull(subtitleResult.release);
                    if (itemTitle == null) {
                        itemTitle = AppUtils.trimToNull(subtitleResult.fileName);
                    }
                    if (itemTitle == null) {
                        String itemLanguage = subtitleResult.language;
                        if (itemLanguage != null) {
                            itemTitle = formatLanguageName(itemLanguage);
                        } else {
                            itemTitle = null;
                        }
                    }
                    if (itemTitle == null) {
                        itemTitle = subtitleResult.subtitleId;
                    }
                    if (itemTitle.length() > 80) {
                        itemTitle = StringTake.take(79, itemTitle).concat("…");
                    }
                    // Details read like "AI • ↓ 1234", and become null when neither part applies.
                    StringBuilder details = new StringBuilder();
                    if (Objects2.areEqual(subtitleResult.aiTranslated, Boolean.TRUE)) {
                        details.append("AI");
                    }
                    Number downloadCount = subtitleResult.downloadCount;
                    if (downloadCount != null) {
                        int downloads = downloadCount.intValue();
                        if (details.length() > 0) {
                            details.append(" • ");
                        }
                        details.append("↓ " + downloads);
                    }
                    String subtitle = details.toString();
                    if (subtitle.length() <= 0) {
                        subtitle = null;
                    }
                    // firstItem is true only for the first subtitle option across all sections.
                    // Choosing an option runs a TaskRunner11 holding that result and this search.
                    OptionSheet.addOption$default(optionSheet, itemTitle, subtitle, null, false, false, null, 349, null, null, null, null, firstItem, null, null, false, null, null, null, new TaskRunner11(subtitleResult, 9, subtitleSearch), 522172);
                    firstItem = false;
                }
            }
        }
        optionSheet.show(subtitleSearch.activity);
    }

    public static SubtitleResult toResult(OpenSubtitlesClient.SearchResult searchResult) {
        String fileId = searchResult.fileId;
        OpenSubtitlesClient.SubtitleInfo subtitleInfo = searchResult.details;
        return new SubtitleResult(searchResult.subtitleId, subtitleInfo.fileName, subtitleInfo.language, subtitleInfo.downloadCount, subtitleInfo.aiTranslated, subtitleInfo.release, subtitleInfo.featureId, subtitleInfo.featureTitle, subtitleInfo.parentTitle, subtitleInfo.year, fileId != null ? "opensubtitles://".concat(fileId) : null);
    }

    /**
     * An immutable result row whose equals, hashCode and toString cover all eleven fields.
     * subtitleId is dereferenced in equals and hashCode, so it must be non-null.
     */
    public static final class SubtitleResult {
        public final String downloadUrl;
        public final String feature;
        public final Boolean aiTranslated;
        public final Integer downloadCount;
        public final String featureId;
        public final String featureName;
        public final int featureYear;
        public final String fileName;
        public final String language;
        public final String release;
        public final String subtitleId;

        public SubtitleResult(String subtitleId, String fileName, String language, Integer downloadCount, Boolean aiTranslated, String release, String featureId, String feature, String featureName, int featureYear, String downloadUrl) {
            this.subtitleId = subtitleId;
            this.fileName = fileName;
            this.language = language;
            this.downloadCount = downloadCount;
            this.aiTranslated = aiTranslated;
            this.release = release;
            this.featureId = featureId;
            this.feature = feature;
            this.featureName = featureName;
            this.featureYear = featureYear;
            this.downloadUrl = downloadUrl;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SubtitleResult)) return false;
            SubtitleResult that = (SubtitleResult) other;
            return subtitleId.equals(that.subtitleId) && Objects.equals(fileName, that.fileName) && Objects.equals(language, that.language) && Objects.equals(downloadCount, that.downloadCount) && Objects.equals(aiTranslated, that.aiTranslated) && Objects.equals(release, that.release) && Objects.equals(featureId, that.featureId) && Objects.equals(feature, that.feature) && Objects.equals(featureName, that.featureName) && featureYear == that.featureYear && Objects.equals(downloadUrl, that.downloadUrl);
        }

        @Override
        public final int hashCode() {
            int result = subtitleId.hashCode() * 31;
            result = (result + (fileName == null ? 0 : fileName.hashCode())) * 31;
            result = (result + (language == null ? 0 : language.hashCode())) * 31;
            result = (result + (downloadCount == null ? 0 : downloadCount.hashCode())) * 31;
            result = (result + (aiTranslated == null ? 0 : aiTranslated.hashCode())) * 31;
            result = (result + (release == null ? 0 : release.hashCode())) * 31;
            result = (result + (featureId == null ? 0 : featureId.hashCode())) * 31;
            result = (result + (feature == null ? 0 : feature.hashCode())) * 31;
            result = (result + (featureName == null ? 0 : featureName.hashCode())) * 31;
            result = HashCodes.combine(featureYear, result, 31);
            return result + (downloadUrl == null ? 0 : downloadUrl.hashCode());
        }

        @Override
        public final String toString() {
            return "SubtitleResult(id=" + subtitleId + ", fileName=" + fileName + ", language=" + language + ", downloadCount=" + downloadCount + ", aiTranslated=" + aiTranslated + ", release=" + release + ", featureId=" + featureId + ", feature=" + feature + ", featureName=" + featureName + ", featureYear=" + featureYear + ", downloadUrl=" + downloadUrl + ")";
        }
    }
}
