package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.random.Random;

/**
 * Sample text for demo mode (SharedState.enabled): words drawn at random from the placeholder
 * text "lorem ipsum", in lower case, and joined into one line. The callers capitalise the result
 * where they need to.
 */
public final class TextGenerator {
    /** The demo-mode state that the callers read beside the generator. */
    public static final SharedState shared = new SharedState();

    private static final String[] WORDS = ("lorem ipsum dolor sit amet consectetur adipiscing elit sed do eiusmod tempor"
            + " incididunt ut labore et dolore magna aliqua ut enim ad minim veniam quis nostrud exercitation ullamco"
            + " laboris nisi ut aliquip ex ea commodo consequat duis aute irure dolor in reprehenderit in voluptate"
            + " velit esse cillum dolore eu fugiat nulla pariatur excepteur sint occaecat cupidatat non proident sunt"
            + " in culpa qui officia deserunt mollit anim id est laborum").split(" ");

    private TextGenerator() {
    }

    /** count random words; mask is the defaults mask of the callers (the random source is the default). */
    public static List<String> words(int count, int mask) {
        List<String> words = new ArrayList<>(Math.max(count, 0));
        for (int i = 0; i < count; i++) {
            words.add(WORDS[Random.Default.nextInt(WORDS.length)]);
        }
        return words;
    }

    /** The words as one line, separated by spaces. */
    public static String join(List<String> words) {
        return String.join(" ", words);
    }
}
