package studio.daldefen.ottnavigator.ui.views;

import android.util.LruCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import unnamed.CollectionUtils;
import unnamed.Strings2;
import unnamed.StringUtils;
import unnamed.StringTake;
import unnamed.ColorUtils;
import unnamed.KotlinPair;

/**
 * Derives short label lines, an abbreviation and a colour from a channel name: the name is
 * split into words, noise words are dropped and the rest is packed into one or two short lines.
 */
public final class ChannelLabel {

    /** Quality / resolution / codec noise dropped before the remaining words become the label. */
    public static final HashSet<String> qualityTags;

    /** Generic channel words left out of the label unless nothing else remains. */
    public static final HashSet<String> channelWords;

    /** Label per channel name. */
    public static final LruCache<String, LabelInfo> labelCache;

    /** Dark-tuned swatch per base swatch. */
    public static final HashMap<AvatarPalette.Swatch, AvatarPalette.Swatch> colorCache;

    static {
        String[] tags = {"hd", "fhd", "uhd", "4k", "8k", "sd", "hevc", "h265", "h264", "orig", "hdr"};
        HashSet<String> tagSet = new HashSet<>(CollectionUtils.mapCapacity(11));
        // The loop count must match the array length; a new tag needs both changed.
        for (int i = 0; i < 11; i++) {
            tagSet.add(tags[i]);
        }
        qualityTags = tagSet;
        // All entries are lower case because words are lowercased with Locale.ROOT before lookup.
        String[] stopWords = {"tv", "\u0442\u0432", "\u043a\u0430\u043d\u0430\u043b", "channel", "the",
                "\u0442\u0435\u043b\u0435\u043a\u0430\u043d\u0430\u043b", "kanal"};
        HashSet<String> stopSet = new HashSet<>(CollectionUtils.mapCapacity(7));
        // The loop count must match the array length; a new stop word needs both changed.
        for (int i = 0; i < 7; i++) {
            stopSet.add(stopWords[i]);
        }
        channelWords = stopSet;
        labelCache = new LruCache<>(300);
        colorCache = new HashMap<>();
    }

    /**
     * Cuts a word longer than maxLetters to maxLetters letters, then drops trailing vowels while
     * more than three letters remain, so the cut lands after a consonant.
     */
    public static String abbreviate(int maxLetters, String word) {
        if (word.length() <= maxLetters) {
            return word;
        }
        int k = maxLetters;
        // k > 3 keeps at least three letters. For example, abbreviate(6, "Discovery") gives
        // "Discov".
        while (k > 3 && StringUtils.indexOf("aeiouy\u0430\u0435\u0451\u0438\u043e\u0443\u044b\u044d\u044e\u044f\u0456\u0457\u0454",
                Character.toLowerCase(word.charAt(k - 1)), 0, 6) >= 0) {
            k--;
        }
        return word.substring(0, k);
    }

    /**
     * Takes the word at index and the following words while the joined line stays at most seven
     * letters; returns the line and the number of words taken. A first word over seven letters
     * stands alone, cut to six when it is over nine.
     */
    public static KotlinPair<String, Integer> takeWords(int index, ArrayList<String> words) {
        String first = words.get(index);
        // A nine-letter word such as "Discovery" stays whole; only words of ten letters or more
        // are cut.
        if (first.length() > 7) {
            return new KotlinPair<>(first.length() > 9 ? abbreviate(6, first) : first, 1);
        }
        String label = first;
        int taken = 1;
        while (index + taken < words.size()) {
            String next = words.get(index + taken);
            // For ["Fox", "Go", "Kids"], the line is "Fox Go" (6 letters) and 2 words are taken,
            // since adding " Kids" would make 11.
            if (label.length() + 1 + next.length() > 7) {
                break;
            }
            label = label + " " + next;
            taken++;
        }
        return new KotlinPair<>(label, taken);
    }

    /**
     * The label for a channel name. Quality tags are dropped; after the first word, the first
     * number ("5", "+2") is kept apart and added to the abbreviation and the label lines.
     */
    public static LabelInfo labelFor(String name) {
        LruCache<String, LabelInfo> cache = labelCache;
        LabelInfo info = cache.get(name);
        if (info == null) {
            ArrayList<String> words = new ArrayList<>(4);
            int length = name.length();
            int wordStart = -1;
            // The loop runs one past the end with a virtual space, so the last word is flushed.
            for (int i = 0; i <= length; i++) {
                char c = i < name.length() ? name.charAt(i) : ' ';
                // Keep a "+N" word ("+2") but not a bare "+".
                boolean isPlusTail = c == '+' && wordStart < 0 && i + 1 < name.length() && Character.isDigit(name.charAt(i + 1));
                if (Character.isLetterOrDigit(c) || isPlusTail) {
                    if (wordStart < 0) wordStart = i;
                } else if (wordStart >= 0) {
                    String word = name.substring(wordStart, i);
                    // Tags match regardless of case, so "HD" and "Hd" are both dropped.
                    if (!qualityTags.contains(word.toLowerCase(Locale.ROOT))) {
                        words.add(word);
                    }
                    wordStart = -1;
                }
            }

            ArrayList<String> breakWords = new ArrayList<>(words.size());
            ArrayList<String> nameWords = new ArrayList<>(words.size());
            String number = null;
            int index = 0;
            for (String word : words) {
                // The first word is never taken as the number, and only the first number is kept
                // apart; any later number stays a word.
                if (index > 0 && number == null) {
                    boolean isNumber;
                    if (word.charAt(0) != '+') {
                        isNumber = true;
                        for (int k = 0; k < word.length(); k++) {
                            if (!Character.isDigit(word.charAt(k))) {
                                isNumber = false;
                                break;
                            }
                        }
                    } else {
                        isNumber = word.length() > 1;
                    }
                    if (isNumber) {
                        number = word;
                        index++;
                        continue;
                    }
                }
                nameWords.add(word);
                if (!channelWords.contains(word.toLowerCase(Locale.ROOT))) {
                    breakWords.add(word);
                }
                index++;
            }
            // When every word is a channel word, they are all used after all.
            if (breakWords.isEmpty()) {
                breakWords = nameWords;
            }

            // For example, "Channel 5 HD" gives the lines "Channel" and "5" with the abbreviation
            // "C5". Here nothing is left, so the label is the number or the first 7 characters of
            // the trimmed name.
            if (breakWords.isEmpty()) {
                if (number == null) {
                    number = StringTake.take(7, StringUtils.trim(name).toString());
                }
                info = new LabelInfo(new String[]{number}, StringTake.take(4, number), AvatarPalette.murmurHash(name.toLowerCase(Locale.ROOT)));
            } else {
                // Only a one- or two-character number joins the abbreviation.
                String suffix = number != null && number.length() <= 2 ? number : "";

                String abbreviation;
                if (breakWords.size() != 1) {
                    StringBuilder builder = new StringBuilder(4);
                    for (String word : breakWords) {
                        // The abbreviation is at most 4 characters including the suffix. For
                        // example, "Fox Life Kids" with suffix "2" gives "FLK2".
                        if (builder.length() + suffix.length() >= 4) {
                            break;
                        }
                        builder.append(Character.toUpperCase(word.charAt(0)));
                    }
                    abbreviation = builder.append(suffix).toString();
                } else {
                    String word = breakWords.get(0);
                    if (word.length() + suffix.length() <= 4) {
                        abbreviation = word.concat(suffix);
                    } else if (suffix.length() > 0) {
                        abbreviation = word.substring(0, 1).toUpperCase(Locale.ROOT).concat(suffix);
                    } else {
                        // The word here has at least five letters; its case is kept as written.
                        abbreviation = word.substring(0, 2);
                    }
                }

                // The colour comes from the first word only, so names sharing a first word share a
                // colour.
                int color = AvatarPalette.murmurHash(breakWords.get(0).toLowerCase(Locale.ROOT));
                KotlinPair<String, Integer> firstLine = takeWords(0, breakWords);
                int consumed = firstLine.second.intValue();
                String first = firstLine.first;
                String second = "";
                if (consumed < breakWords.size()) {
                    second = takeWords(consumed, breakWords).first;
                }

                if (number != null && second.length() == 0 && first.length() + 1 + number.length() <= 5) {
                    // A short line and number fit together on one line.
                    info = new LabelInfo(new String[]{Strings2.concat(first, " ", number)}, abbreviation, color);
                } else {
                    String secondLine;
                    if (number != null) {
                        // Once the second line plus " " plus the number would exceed 9 characters,
                        // the second line is cut to 5 letters.
                        secondLine = second.length() != 0
                                ? Strings2.concat(second.length() + 1 + number.length() > 9 ? abbreviate(5, second) : second, " ", number)
                                : number;
                    } else {
                        secondLine = second;
                    }
                    info = new LabelInfo(secondLine.length() == 0 ? new String[]{first} : new String[]{first, secondLine}, abbreviation, color);
                }
            }
            // Names are cached exactly as given, so case variants each get their own entry.
            cache.put(name, info);
        }
        return info;
    }

    /** The dark-tuned colours for a channel colour, cached per base swatch. */
    public static AvatarPalette.Swatch colorFor(int color) {
        AvatarPalette.Swatch base = AvatarPalette.swatchFor(color);
        HashMap<AvatarPalette.Swatch, AvatarPalette.Swatch> cache = colorCache;
        AvatarPalette.Swatch tuned = cache.get(base);
        if (tuned == null) {
            float[] fillHsl = new float[3];
            ColorUtils.colorToHsl(base.start, fillHsl);
            // Only the hue survives; every tuned fill shares this saturation and lightness.
            fillHsl[1] = 0.36F;
            fillHsl[2] = 0.27F;
            int fill = ColorUtils.hslToColor(fillHsl);
            float[] deepHsl = new float[3];
            ColorUtils.colorToHsl(base.end, deepHsl);
            deepHsl[1] = 0.38F;
            deepHsl[2] = 0.17F;
            int deep = ColorUtils.hslToColor(deepHsl);
            tuned = new AvatarPalette.Swatch(fill, deep, base.tint);
            cache.put(base, tuned);
        }
        return tuned;
    }

    /** Label lines, a short abbreviation and a colour hash for one channel name. */
    public static final class LabelInfo {
        public final String[] lines;
        public final String abbreviation;
        public final int color;

        public LabelInfo(String[] lines, String abbreviation, int color) {
            this.lines = lines;
            this.abbreviation = abbreviation;
            this.color = color;
        }
    }
}
