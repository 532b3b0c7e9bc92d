/*
 * Holds one guide programme or VOD title: times in milliseconds, episode numbering, people and
 * category lists, image URLs and an extras map. copyWithOffset copies a programme shifted in time,
 * and mergeFrom fills blank fields from another record. The build...Label methods turn the
 * numbering and the episode title into display text. The list getters return an empty list for
 * null, and the list helpers compare strings case-sensitively, so a repeated name is added only
 * once.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ProgramEntry {
    /** A value kept with the item for a list that orders or labels it (SettingsFunction 14 reads it); unset in the tree. */
    public Object value;
    public int seasonNumber;
    public List<String> categories;
    /**
     * Free-form string pairs. setCatchupId keeps the "catchup-id" key here and always replaces the
     * map instead of editing it.
     */
    public Map<String, String> extras;
    public int runtime;
    /**
     * Epoch milliseconds: isAvailable compares endTime with System.currentTimeMillis, and toString
     * formats startTime as a date.
     */
    public long startTime;
    public int episodeTotal;
    public List<String> actors;
    public List<String> directors;
    public int year;
    public long endTime;
    public String coverUrl;
    public String episodeTitle;
    public String iconUrl;
    public List<String> castMembers;
    public String summary;
    public int episodeNumber;
    public double rating;
    /**
     * Defaults to "_", and copyWithOffset keeps the source's separator when none is given.
     */
    public String separator;
    public String title;
    public int seasonCount;
    public String posterUrl;
    /** The id of a VOD title at its provider. */
    public String id;

    /** The key a title is cached under (CategoryCache's entries): its id at its provider. */
    public final String getKey() {
        return id;
    }
    /** A VOD title's short lines under its name (year, length, country) and its release details. */
    public String infoLine;
    public String detailLine;
    /** When a VOD title was added to the catalogue, in seconds. */
    public int addedAt;
    /** The youngest age the title is meant for, 0 when unknown. */
    public int ageLimit;
    /** A local title's ids at the metadata sources (the first and the second one), null when unknown. */
    public String primaryId;
    public String secondaryId;
    /** The part of a film split into several files (1 the first), 0 when whole. */
    public int part;
    /**
     * Two whole numbers a catalogue server gives with a title (GroupLoader reads them from its
     * JSON); order is also stored, as a byte, in the VOD metadata cache (MetadataWriter).
     */
    public int position;
    public int order;

    /** The first of the catalogue server's two numbers (position). */
    public int getFirstExtra() {
        return position;
    }

    /** The second of the catalogue server's two numbers (order). */
    public int getSecondExtra() {
        return order;
    }

    /** Still to be had: no end time is set, or it is still ahead. */
    public boolean isAvailable() {
        // A programme that ends within TaskUtils.retryDelay ms from now already counts as gone,
        // and an endTime of 0 or below is treated as open-ended.
        return endTime <= 0L || endTime > System.currentTimeMillis() + TaskUtils.retryDelay;
    }

    public ProgramEntry() {
        this.title = "";
        this.separator = "_";
    }

    /**
     * A null separator replaces the "_" default as given.
     */
    public ProgramEntry(long startTime, long endTime, String separator) {
        this.title = "";
        this.separator = "_";

        this.startTime = startTime;
        this.endTime = endTime;

        this.separator = separator;
    }

    /**
     * Title and summary are set as given, so either can end up null.
     */
    public ProgramEntry(int year, long startTime, long endTime, String separator, String title, String summary) {
        this(startTime, endTime, separator);

        this.title = title;
        this.summary = summary;
        this.year = year;
    }

    /**
     * Adds value unless an equal string (case-sensitive) is already there, and never edits the
     * given list. A value already present returns the same list, and a missing one returns a new
     * ArrayList copy with the value appended. A null or empty list returns a singleton list. For
     * example, ["a"] with "b" gives a new ["a", "b"].
     */
    public static List<String> addIfAbsent(String value, List<String> list) {
        if (list != null && !list.isEmpty()) {
            for (String existing : list) {
                if (kotlin.text.StringsKt.equals(existing, value, false)) {
                    return list;
                }
            }
            List<String> result = new ArrayList<>(list);
            result.add(value);
            return result;
        }
        return Collections.singletonList(value);
    }

    /**
     * Copies source with both times moved by offset.millis. Flag bit 1 drops the given separator
     * so the source's is kept, and bit 2 drops the offset so the times stay as they are. For
     * example, a start of 1,000 with an offset of 3,600,000 gives 3,601,000. Non-null lists and
     * the extras map are shared by reference, while null summary and lists become "" or
     * EmptyList.EMPTY through the getters. id, value and the VOD fields from infoLine onward are
     * not copied.
     */
    public static ProgramEntry copyWithOffset(
            ProgramEntry source, String separator, TimeoutMs offset, int flags) {

        if ((flags & 1) != 0) separator = null;
        if ((flags & 2) != 0) offset = null;

        ProgramEntry result = new ProgramEntry(
                source.startTime + (offset != null ? offset.millis : 0L),
                source.endTime + (offset != null ? offset.millis : 0L),
                separator != null ? separator : source.separator
        );
        result.title = source.title;
        result.summary = source.getSummary();
        result.categories = source.getCategories();
        result.actors = source.getActors();
        result.directors = source.getDirectors();
        result.year = source.year;
        result.seasonNumber = source.seasonNumber;
        result.episodeNumber = source.episodeNumber;
        result.episodeTitle = source.episodeTitle;
        result.episodeTotal = source.episodeTotal;
        result.castMembers = source.getCastMembers();
        result.runtime = source.runtime;
        result.posterUrl = source.posterUrl;
        result.rating = source.rating;
        result.seasonCount = source.seasonCount;
        result.iconUrl = source.iconUrl;
        result.coverUrl = source.coverUrl;
        result.extras = source.extras;
        return result;
    }

    /**
     * Whether the details screen has what it shows without asking the source first: a summary and
     * a poster or cover.
     */
    public boolean isComplete() {
        return summary != null && !summary.isEmpty() && (posterUrl != null || coverUrl != null);
    }

    /**
     * Fills missing fields of this entry from other and returns true if any field changed, keeping
     * any field that already holds a usable value. A string counts as missing when
     * StringUtils.isBlank says so, and a number when it is zero. List fields change only when
     * mergeLists finds new items.
     */
    public boolean mergeFrom(ProgramEntry other) {
        boolean changed = false;

        if (StringUtils.isBlank(getSummary()) && !StringUtils.isBlank(other.getSummary())) {
            this.summary = other.getSummary();
            changed = true;
        }

        // A year counts as missing below 1900 and is taken only when above 1900, so 1900 itself is
        // neither replaced nor copied.
        if (this.year < 1900 && other.year > 1900) {
            this.year = other.year;
            changed = true;
        }

        if (this.seasonNumber == 0 && other.seasonNumber > 0) {
            this.seasonNumber = other.seasonNumber;
            changed = true;
        }

        if (this.episodeNumber == 0 && other.episodeNumber > 0) {
            this.episodeNumber = other.episodeNumber;
            changed = true;
        }

        if ((episodeTitle == null || StringUtils.isBlank(episodeTitle))
                && other.episodeTitle != null && !StringUtils.isBlank(other.episodeTitle)) {
            episodeTitle = other.episodeTitle;
            changed = true;
        }

        if (this.episodeTotal == 0 && other.episodeTotal > 0) {
            this.episodeTotal = other.episodeTotal;
            changed = true;
        }

        if (this.runtime == 0 && other.runtime > 0) {
            this.runtime = other.runtime;
            changed = true;
        }

        // A rating below 1.0 counts as missing, and other's rating is taken only when it is above
        // 1.0.
        if (this.rating < 1.0 && other.rating > 1.0) {
            this.rating = other.rating;
            changed = true;
        }

        if ((posterUrl == null || StringUtils.isBlank(posterUrl))
                && other.posterUrl != null && !StringUtils.isBlank(other.posterUrl)) {
            posterUrl = other.posterUrl;
            changed = true;
        }

        if ((iconUrl == null || StringUtils.isBlank(iconUrl))
                && other.iconUrl != null && !StringUtils.isBlank(other.iconUrl)) {
            iconUrl = other.iconUrl;
            changed = true;
        }

        if ((coverUrl == null || StringUtils.isBlank(coverUrl))
                && other.coverUrl != null && !StringUtils.isBlank(other.coverUrl)) {
            coverUrl = other.coverUrl;
            changed = true;
        }

        // The extras map is taken as a whole reference, not merged key by key.
        if ((extras == null || extras.isEmpty()) && (other.extras != null && !other.extras.isEmpty())) {
            extras = other.extras;
            changed = true;
        }

        // Each list grows only by the items it lacks. For example, categories ["News"] merged with
        // ["News", "Sport"] become ["News", "Sport"] and mark a change.
        List<String> mergedCategories = mergeLists(getCategories(), other.getCategories());
        if (mergedCategories != null) {
            categories = mergedCategories;
            changed = true;
        }

        List<String> mergedActors = mergeLists(getActors(), other.getActors());
        if (mergedActors != null) {
            actors = mergedActors;
            changed = true;
        }

        List<String> mergedDirectors = mergeLists(getDirectors(), other.getDirectors());
        if (mergedDirectors != null) {
            directors = mergedDirectors;
            changed = true;
        }

        List<String> mergedCastMembers = mergeLists(getCastMembers(), other.getCastMembers());
        if (mergedCastMembers != null) {
            castMembers = mergedCastMembers;
            changed = true;
        }

        return changed;
    }

    // Returns null when nothing new was added, otherwise a new list with the missing items appended
    public static List<String> mergeLists(List<String> existing, List<String> incoming) {
        // An empty existing list returns incoming itself, unchanged and with any repeats it holds.
        if (incoming == null || incoming.isEmpty()) return null;
        if (existing == null || existing.isEmpty()) return incoming;
        List<String> result = null;
        for (String item : incoming) {
            boolean exists = false;

            // Once a copy exists it is searched instead, so an item repeated in incoming is added
            // only once. For example, ["a"] with ["b", "b"] gives ["a", "b"], and ["a"] with ["a"]
            // gives null.
            for (String existingItem : (result != null ? result : existing)) {
                if (kotlin.text.StringsKt.equals(existingItem, item, false)) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {
                if (result == null) {
                    // The copy is made only on the first new item, so existing itself is never
                    // modified.
                    result = new ArrayList<>(existing.size() + incoming.size());
                    result.addAll(existing);
                }
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Only episode data counts: an entry with a title and times but no episode title or numbers is
     * empty here, and toString then leaves out the episode part.
     */
    public boolean isEmpty() {
        return this.episodeTitle == null && this.seasonNumber == 0 && this.episodeNumber == 0 && this.episodeTotal == 0;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * This getter and the list getters below return "" or EmptyList.EMPTY in place of null, so
     * mergeFrom and the label builders need no null checks.
     */
    public String getSummary() {
        return this.summary != null ? this.summary : "";
    }

    public List<String> getCategories() {
        return this.categories != null ? this.categories : EmptyList.EMPTY;
    }

    public List<String> getActors() {
        return this.actors != null ? this.actors : EmptyList.EMPTY;
    }

    public List<String> getCastMembers() {
        return this.castMembers != null ? this.castMembers : EmptyList.EMPTY;
    }

    /** No age rating from the guide (runtime holds it: EpgXmlParser, "16" for "16+"). */
    public boolean isRatingHidden() {
        return this.runtime <= 0;
    }

    /** The guide's age rating as shown, "16+" for 16 (as VodCardViewHolder writes it). */
    public String getRatingText() {
        return this.runtime + "+";
    }

    /** The countries of production: the guide's <country> entries, which EpgXmlParser keeps in castMembers. */
    public List<String> getOriginCountry() {
        return getCastMembers();
    }

    /** The year of production (the guide's <date>), 0 when unknown. */
    public int getOriginYear() {
        return this.year;
    }

    public List<String> getDirectors() {
        return this.directors != null ? this.directors : EmptyList.EMPTY;
    }

    /**
     * Matches on title, episode title, episode numbers, summary (null equal to "") and extras, and
     * ignores times, year, people and images.
     */
    public boolean isSameAs(ProgramEntry other) {
        return Objects2.equal(title, other.title) &&
                Objects2.equal(episodeTitle, other.episodeTitle) &&
                seasonNumber == other.seasonNumber &&
                episodeNumber == other.episodeNumber &&
                Objects2.equal(getSummary(), other.getSummary()) &&
                Objects2.equal(extras, other.extras);
    }

    public long getDurationMillis() {
        // Absolute value, so reversed times still give a positive length. For example, a start of
        // 1,000 and an end of 4,000 give 3,000.
        return Math.abs(endTime - startTime);
    }

    /**
     * catchupId must be non-null. An empty one removes the "catchup-id" key and a non-empty one
     * sets it, and the map is rebuilt each time instead of being edited in place.
     */
    public void setCatchupId(String catchupId) {
        Map<String, String> extras = this.extras;
        if (catchupId.length() == 0) {
            // When the key is absent there is nothing to remove, and extras stays as it was.
            if (extras != null && extras.containsKey("catchup-id")) {
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(extras);
                linkedHashMap.remove("catchup-id");
                int size = linkedHashMap.size();
                Map<String, String> singletonMap;
                // What remains is stored compactly: no entries become null, one entry a singleton
                // map, and more entries the LinkedHashMap copy, which keeps the remaining keys in
                // order.
                if (size == 0) {
                    singletonMap = EmptyAttributes.EMPTY;
                } else if (size != 1) {
                    singletonMap = linkedHashMap;
                } else {
                    Map.Entry<String, String> entry = linkedHashMap.entrySet().iterator().next();
                    singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
                }
                if (singletonMap.isEmpty()) {
                    singletonMap = null;
                }
                extras = singletonMap;
            }
        } else if (extras == null || extras.isEmpty()) {
            extras = Collections.singletonMap("catchup-id", catchupId);
        } else if (extras.isEmpty()) {
            extras = Collections.singletonMap("catchup-id", catchupId);
        } else {
            LinkedHashMap<String, String> linkedHashMap2 = new LinkedHashMap<>(extras);
            linkedHashMap2.put("catchup-id", catchupId);
            extras = linkedHashMap2;
        }
        this.extras = extras;
    }

    /**
     * Builds the numbering part, then joins it with the episode title when both exist, and returns
     * "" when neither exists. Numbering forms, in order: season, episode and total when all three
     * are positive; season and episode; episode alone; or episode with the total in brackets when
     * there is no season.
     */
    public String buildEpisodeLabel() {
        String epTitle = this.episodeTitle;
        int season = this.seasonNumber;
        String formattedLabel = null;
        if (season > 0 && this.episodeNumber > 0 && this.episodeTotal > 0) {
            formattedLabel = TextBuilders.finish(
                    TextBuilders.of("", season, "", this.episodeNumber, " ["),
                    this.episodeTotal, "]");

        } else if (this.episodeNumber <= 0 || this.episodeTotal <= 0) {
            // Reached when the episode or the total is missing, and a season without an episode
            // number gives no numbering.
            int episodeNum = this.episodeNumber;
            if (season > 0 && episodeNum > 0) {
                formattedLabel = Format4.format(season, "", episodeNum, "");
            } else {
                if (episodeNum > 0) {
                    formattedLabel = UtilityAdapter.appendInt(episodeNum, "");
                }
            }

        } else {
            // Here the episode and total are positive but the season is not. For example, episode
            // 3 of 10 with no season shows 3 followed by [10].
            formattedLabel = TextBuilders.of("", this.episodeNumber, " [", this.episodeTotal, "]").toString();
        }

        boolean hasNumberStr = formattedLabel != null;

        if (epTitle == null) {
            if (!hasNumberStr) {
                return "";
            } else {
                return formattedLabel;
            }

        } else if (!hasNumberStr) {
            return epTitle;

        } else {
            return TextConcat.join(formattedLabel, "", epTitle);
        }
    }

    /**
     * Uses the same numbering preference as buildEpisodeLabel, without brackets, but falls back to
     * the episode title only when no number is set. The checks run in order: all three, episode
     * with total, season with episode, then episode alone.
     */
    public String buildNumberLabel() {
        if (this.seasonNumber > 0 && this.episodeNumber > 0 && this.episodeTotal > 0) {
            return TextBuilders.of("", this.seasonNumber, "", this.episodeNumber, "")
                    .append(this.episodeTotal)
                    .toString();

        } else {
            if (this.episodeNumber > 0 && this.episodeTotal > 0) {
                return Format4.format(episodeNumber, "", episodeTotal, "");
            }

            if (this.seasonNumber > 0 && this.episodeNumber > 0) {
                return Format4.format(seasonNumber, "", episodeNumber, "");
            }

            if (this.episodeNumber > 0) {
                return UtilityAdapter.appendInt(episodeNumber, "");
            }

            // A blank episode title counts as none.
            if (this.episodeTitle == null || StringUtils.isBlank(this.episodeTitle)) {
                return "";
            }

            return this.episodeTitle;
        }
    }

    public String buildDisplayTitle() {
        // When AppUtils.trimToNull returns null for the label, the title is shown alone.
        String episodeLabel = AppUtils.trimToNull(buildEpisodeLabel());
        if (episodeLabel == null) return this.title;

        // With an episode title the parts are joined by the plain separator, while numbering alone
        // is set off by two spaces.
        if (this.episodeTitle != null) {
            return TextConcat.join(title, "", episodeLabel);
        }
        return TextConcat.join(title, "  ", episodeLabel);
    }

    @Override
    public String toString() {
        // Text form: the title, then season.episode.total - episode title unless isEmpty, then the
        // start as MMM-dd HH:mm in the default locale, followed by + and the length in whole
        // minutes. For example, a 90-minute programme ends in +90.
        String episodeLabel = isEmpty() ? null : StringBuilders.appendToString(
                new StringBuilder().append(seasonNumber).append(".").append(episodeNumber).append(".").append(episodeTotal),
                " - ", episodeTitle);

        List<String> parts = ArrayUtils.toList(
                new String[]{
                        title,
                        episodeLabel,
                        new SimpleDateFormat("MMM-dd HH:mm", Locale.getDefault()).format(startTime) +
                                "+" + (int) (getDurationMillis() / 60000L) + ""
                });

        return PaddingUtils.wrap("", ListUtils.join(parts, "; ", null, null, null, 62), ")");
    }
}
