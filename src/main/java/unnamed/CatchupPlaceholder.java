/*
 * Defines the placeholders that can appear in catch-up strings and substitutes each one with the
 * value its resolver computes. replacePlaceholders works in a fixed order. It first
 * percent-decodes braces and dollar signs. It then applies one "{{shift:...}}" token by adding
 * seconds to the shared PlaceholderContext. Next it replaces argument forms that have a prefix and
 * suffix, and last it replaces plain tokens. Because the shift is added before any resolver runs,
 * every resolver receives the context with the adjusted offsets.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each constant holds the literal tokens it matches, its resolver and, for forms that take an
 * argument, a prefix and suffix; constants built with two arguments take part only in plain-token
 * replacement.
 */
public enum CatchupPlaceholder {
    Token(Collections.singletonList("{KEY}"), new PlaceholderResolver(PlaceholderResolver.TOKEN)),
    TokenDollar(Collections.singletonList("${token}"), new PlaceholderResolver(PlaceholderResolver.TOKEN)),
    /**
     * With prefix "${START:" and suffix "}", text such as "${START:HH:mm}" hands "HH:mm" to the
     * resolver, while the plain "${START}" hands it null.
     */
    Start(Collections.singletonList("${START}"), new PlaceholderResolver(PlaceholderResolver.START), "${START:", "}"),
    StartUtc(Collections.singletonList("{utc}"), new PlaceholderResolver(PlaceholderResolver.START), "{utc:", "}"),
    StartISO(Collections.singletonList("{start_iso}"), new PlaceholderResolver(PlaceholderResolver.START_ISO), "{start_iso:", "}"),
    End(Collections.singletonList("${END}"), new PlaceholderResolver(PlaceholderResolver.END), "${END:", "}"),
    EndUtcend(Collections.singletonList("{utcend}"), new PlaceholderResolver(PlaceholderResolver.END), "{utcend:", "}"),
    EndISO(Collections.singletonList("{end_iso}"), new PlaceholderResolver(PlaceholderResolver.END_ISO), "{end_iso:", "}"),
    Now(Collections.singletonList("${TIMESTAMP}"), new PlaceholderResolver(PlaceholderResolver.NOW), "${TIMESTAMP:", "}"),
    CurrentUtc(Collections.singletonList("{current_utc}"), new PlaceholderResolver(PlaceholderResolver.NOW), "{current_utc:", "}"),
    NowISO(Collections.singletonList("{now_iso}"), new PlaceholderResolver(PlaceholderResolver.NOW_ISO), "{now_iso:", "}"),
    Offset(Collections.singletonList("${OFFSET}"), new PlaceholderResolver(PlaceholderResolver.OFFSET), "${OFFSET:", "}"),
    Login(Collections.singletonList("${login}"), new PlaceholderResolver(PlaceholderResolver.LOGIN)),
    Pass(Collections.singletonList("${password}"), new PlaceholderResolver(PlaceholderResolver.PASSWORD)),
    Duration(Collections.singletonList("${DURATION}"), new PlaceholderResolver(PlaceholderResolver.DURATION)),
    DurationMin(Collections.singletonList("${DURMIN}"), new PlaceholderResolver(PlaceholderResolver.DURATION_MIN)),
    /**
     * Both spellings are checked separately, and each one found is replaced with the resolver's
     * value.
     */
    CatchupId(Arrays.asList(new String[]{"${catchup-id}", "{catchup-id}"}), new PlaceholderResolver(PlaceholderResolver.CATCHUP_ID)),
    /**
     * Date-part constants build their resolver from a START_PART or END_PART kind plus a fixed
     * pattern, and also accept an argument form such as "${start-year:...}".
     */
    StartYear(Collections.singletonList("${start-year}"), new PlaceholderResolver(PlaceholderResolver.START_PART, "yyyy"), "${start-year:", "}"),
    EndYear(Collections.singletonList("${end-year}"), new PlaceholderResolver(PlaceholderResolver.END_PART, "yyyy"), "${end-year:", "}"),
    StartMon(Collections.singletonList("${start-mon}"), new PlaceholderResolver(PlaceholderResolver.START_PART, "MM"), "${start-mon:", "}"),
    EndMon(Collections.singletonList("${end-mon}"), new PlaceholderResolver(PlaceholderResolver.END_PART, "MM"), "${end-mon:", "}"),
    StartDay(Collections.singletonList("${start-day}"), new PlaceholderResolver(PlaceholderResolver.START_PART, "dd"), "${start-day:", "}"),
    EndDay(Collections.singletonList("${end-day}"), new PlaceholderResolver(PlaceholderResolver.END_PART, "dd"), "${end-day:", "}"),
    StartHour(Collections.singletonList("${start-hour}"), new PlaceholderResolver(PlaceholderResolver.START_PART, "HH"), "${start-hour:", "}"),
    EndHour(Collections.singletonList("${end-hour}"), new PlaceholderResolver(PlaceholderResolver.END_PART, "HH"), "${end-hour:", "}"),
    StartMin(Collections.singletonList("${start-min}"), new PlaceholderResolver(PlaceholderResolver.START_PART, "mm"), "${start-min:", "}"),
    EndMin(Collections.singletonList("${end-min}"), new PlaceholderResolver(PlaceholderResolver.END_PART, "mm"), "${end-min:", "}"),
    StartSec(Collections.singletonList("${start-sec}"), new PlaceholderResolver(PlaceholderResolver.START_PART, "ss"), "${start-sec:", "}"),
    EndSec(Collections.singletonList("${end-sec}"), new PlaceholderResolver(PlaceholderResolver.END_PART, "ss"), "${end-sec:", "}");

    public final String prefix;
    public final Function2<? super PlaceholderContext, ? super String, String> replacer;
    public final String suffix;
    public final List<String> tokens;

    /**
     * Leaves prefix and suffix null, which makes the argument pass in replacePlaceholders skip the
     * constant.
     */
    CatchupPlaceholder(List tokens, Function2 resolver) {
        this(tokens, resolver, null, null);
    }

    CatchupPlaceholder(List<String> list, Function2<? super PlaceholderContext, ? super String, String> resolver, String str, String str2) {
        this.tokens = list;
        this.replacer = resolver;
        this.prefix = str;
        this.suffix = str2;
    }

    public final String firstToken() {
        return this.tokens.get(0);
    }

    public static final class PlaceholderReplacer {

        /**
         * Returns the input reference itself unless a shift token was applied or some placeholder
         * was replaced. Percent-decoding alone does not count, so input whose only change would be
         * decoding comes back as given.
         */
        public static String replacePlaceholders(String input, PlaceholderContext context) {
            String result = input;
            boolean changed;
            try {
                // Decoding runs only when a '%' is present and "%7B" or "%24" occurs; then "%7B",
                // "%7D" and "%24" become braces and dollar signs, so "%24%7BSTART%7D" turns into
                // "${START}".
                if (StringUtils.containsChar(input, '%') && (StringUtils.contains(input, "%7B", true) || StringUtils.contains(input, "%24", true))) {
                    result = StringUtils.replace(StringUtils.replace(StringUtils.replace(input, "%7B", "{", true), "%7D", "}", true), "%24", "$", true);
                }
                // A "{{shift:start:N}}" or "{{shift:end:N}}" token moves the start or end time
                if (StringUtils.contains(result, "{{shift:", false) && StringUtils.contains(StringUtils.substringAfter(result, "{{shift:", result), "}}", false)) {
                    // Only the first "{{shift:" occurrence is handled per call; the full token,
                    // e.g. "{{shift:start:30m}}", is rebuilt so its exact text can be removed
                    // afterwards.
                    String shiftToken = "{{shift:" + StringUtils.substringBefore(StringUtils.substringAfter(result, "{{shift:", result), "}}") + "}}";
                    List parts = StringUtils.split(StringUtils.substringBefore(StringUtils.substringAfter(shiftToken, "{{", shiftToken), "}}"), new String[]{":"}, 0, 6);
                    // For "{{shift:start:30m}}" the parts are "shift", "start" and "30m"; a token
                    // with fewer than three parts makes get(2) throw, and the catch then returns
                    // the input.
                    String target = (String) parts.get(1);
                    String amount = (String) parts.get(2);
                    if (Objects2.areEqual(target, "start")) {
                        // The shift is added to the context rather than assigned, so shifts
                        // applied through the same context accumulate; "30m" adds 1800 seconds.
                        context.shiftStart += parseSeconds(amount);
                        result = StringUtils.replace(result, shiftToken, "", false);
                        changed = true;
                    } else if (!Objects2.areEqual(target, "end")) {
                        changed = false;
                    } else {
                        context.shiftEnd += parseSeconds(amount);
                        result = StringUtils.replace(result, shiftToken, "", false);
                        changed = true;
                    }
                } else {
                    changed = false;
                }
                // Placeholders with an argument, e.g. "${START:format}"
                for (CatchupPlaceholder placeholder : CatchupPlaceholder.valuesLazy.getValue()) {
                    String prefix = placeholder.prefix;
                    String suffix = placeholder.suffix;
                    if (prefix != null && suffix != null) {
                        // Each round replaces every copy of the matched text, so the loop ends
                        // when no prefix is left or the first remaining one has no suffix after
                        // it.
                        while (StringUtils.contains(result, prefix, true)) {
                            int start = StringUtils.indexOf(result, prefix, 0, true, 2);
                            // The suffix is searched from just after the prefix: for
                            // "${START:HH:mm}" at index 0, the prefix length 8 gives argument
                            // "HH:mm" from 8 to 13, and the whole match runs through index 13.
                            int end = StringUtils.indexOf(result, suffix, start + prefix.length(), false, 0);
                            if (end == -1) {
                                // An unclosed prefix ends this constant's loop and stays in the
                                // text.
                                break;
                            }
                            String argument = result.substring(prefix.length() + start, end);
                            String whole = result.substring(start, end + suffix.length());
                            String value = placeholder.replacer.invoke(context, argument);
                            if (value == null) {
                                value = "";
                            }
                            result = StringUtils.replace(result, whole, value, false);
                            changed = true;
                        }
                    }
                }
                // Plain placeholders without an argument
                CatchupPlaceholder[] values = CatchupPlaceholder.valuesLazy.getValue();
                for (CatchupPlaceholder placeholder : values) {
                    for (String token : placeholder.tokens) {
                        if (StringUtils.contains(result, token, true)) {
                            // The resolver runs once per token found, and every occurrence of that
                            // token gets the same value.
                            String value = placeholder.replacer.invoke(context, null);
                            if (value == null) {
                                value = "";
                            }
                            result = StringUtils.replace(result, token, value, true);
                            changed = true;
                        }
                    }
                }
            } catch (Exception e) {
                SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                // On any exception the input is returned unchanged and partial replacements are
                // dropped, but a shift already added to the context stays.
                TaskUtils.logError(e, null);
                return input;
            }
            if (changed) {
                return result;
            }
            return input;
        }

        // Parses a number with an optional d/h/m suffix into seconds
        public static int parseSeconds(String networkSource) {
            ValuePair pVar;
            if (networkSource.length() == 0) {
                return 0;
            }
            char charM0 = StringTake.last(networkSource);
            // Only lowercase d, h and m are units; any other last character keeps the whole text
            // with multiplier 1, so "2s" fails to parse and yields 0.
            if (charM0 != 'd') {
                if (charM0 != 'h') {
                    if (charM0 != 'm') {
                        pVar = new ValuePair<>(networkSource, 1);
                    } else {
                        pVar = new ValuePair<>(StringTake.dropLast(1, networkSource), 60);
                    }
                } else {
                    pVar = new ValuePair<>(StringTake.dropLast(1, networkSource), 3600);
                }
            } else {
                pVar = new ValuePair<>(StringTake.dropLast(1, networkSource), 86400);
            }
            Integer number = NumberParser.toIntOrNull(10, (String) pVar.first);
            return (number != null ? number.intValue() : 0) * ((Number) pVar.second).intValue();
        }
    }

    /**
     * Mutable state handed to every resolver during one replacement; shiftStart and shiftEnd hold
     * second offsets that shift tokens add to.
     */
    public static final class PlaceholderContext {
        public final ProviderRegistry.ProviderEntry request;
        public int shiftStart;
        public int shiftEnd;
        public final String label;

        /**
         * Bit 2 of the last argument forces shiftStart to 0 and bit 4 forces shiftEnd to 0, with
         * label always null; (entry, 5, 7, 2) gives shifts 0 and 7.
         */
        public PlaceholderContext(ProviderRegistry.ProviderEntry providerEntry, int i, int i2, int i3) {
            this(providerEntry, (i3 & 2) != 0 ? 0 : i, (i3 & 4) != 0 ? 0 : i2, null);
        }

        public PlaceholderContext(ProviderRegistry.ProviderEntry providerEntry, int i, int i2, String str) {
            this.request = providerEntry;
            this.shiftStart = i;
            this.shiftEnd = i2;
            this.label = str;
        }
    }

    public static final PlaceholderReplacer Companion = new PlaceholderReplacer();

    public static final SynchronizedLazyImpl<CatchupPlaceholder[]> valuesLazy = new SynchronizedLazyImpl<>(CatchupPlaceholder::values);

}
