/*
 * Builds a lookup from a title's first character to its keyword rules. Live words are filed before
 * replay words, so live rules come first in each character's list. Each rule is stored in folded
 * form and paired with its flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds SportTitle's KEYWORD_RULES: each word of LIVE_WORDS (flag 1) and REPLAY_WORDS (flag 2),
 * folded as the titles are (TitleParser.foldCharacters), filed under its first folded character.
 */
public final class KeywordTableFunction implements Action<Map<Character, List<KotlinPair<String, Integer>>>> {
    public final int kind;

    public KeywordTableFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Map<Character, List<KotlinPair<String, Integer>>> invoke() {
        HashMap<Character, List<KotlinPair<String, Integer>>> table = new HashMap<>();
        add(table, SportTitle.LIVE_WORDS, 1);
        add(table, SportTitle.REPLAY_WORDS, 2);
        return table;
    }

    private static void add(Map<Character, List<KotlinPair<String, Integer>>> table, List<String> words, int flag) {
        for (String word : words) {
            String folded = SportTitle.TitleParser.foldCharacters(word);
            // A word that folds to nothing has no first character to be filed under, and charAt(0)
            // on it would throw.
            if (folded.isEmpty()) {
                continue;
            }
            List<KotlinPair<String, Integer>> rules = table.get(folded.charAt(0));
            // The list is made for the first word that starts with a character; later words with
            // that character append to it in order.
            if (rules == null) {
                rules = new ArrayList<>();
                table.put(folded.charAt(0), rules);
            }
            rules.add(new KotlinPair<>(folded, flag));
        }
    }
}
