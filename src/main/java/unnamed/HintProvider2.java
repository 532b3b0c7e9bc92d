/*
 * Now and then supplies a random hint text taken from a shared list of rules. Each rule pairs a
 * text function with a predicate over the current touch and compact modes. describe returns an
 * empty string unless the feature, the hints preference and a random roll all allow a hint. It
 * also skips the rule this instance returned last time.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.util.ArrayList;

import np.NPFog;

public final class HintProvider2 {
    public static final SynchronizedLazyImpl sharedValue;
    /**
     * The last rule is remembered per instance, while the rule list itself is shared by all
     * instances.
     */
    public Rule lastRule;
    public final SynchronizedLazyImpl featureOff;
    public final SynchronizedLazyImpl otherFlag;

    static {
        sharedValue = new SynchronizedLazyImpl<>(new DefaultValueSupplier2(3));
    }

    public HintProvider2() {
        this.featureOff = new SynchronizedLazyImpl<>(new TaskSwitch(7));
        this.otherFlag = new SynchronizedLazyImpl<>(new ValueProvider2(3));
    }

    public final String describe(final Context context, final boolean touchMode, final boolean compactMode) {
        if (!(Boolean) this.featureOff.getValue()) {
            // The hintsDisabled preference is read once and then cached in ModeCache.hintsOff, so
            // later reads skip the preference until that cache is cleared.
            final Boolean cachedFlag = ModeCache.hintsOff;
            boolean b;
            if (cachedFlag != null) {
                b = cachedFlag;
            }
            else {
                b = PrefKeys.hintsDisabled.getBoolean(true);
                ModeCache.hintsOff = b;
            }
            if (!b && !(Boolean) this.otherFlag.getValue()) {
                // A hint is built only when nextDouble() is at most 0.05, so with a uniform roll
                // in [0, 1) about one call in twenty goes on.
                if (!(RandomSource.generator.nextDouble() > 0.05)) {
                    final Options options = new Options(touchMode, compactMode);
                    // candidates: every matching rule except the one shown last time
                    final ArrayList candidates = new ArrayList<>();
                    for (Object item : (Iterable) sharedValue.getValue()) {
                        final Rule rule = (Rule) item;
                        if (!Objects2.equal(rule, this.lastRule) && rule.predicate.invoke(options).booleanValue()) {
                            candidates.add(item);
                        }
                    }
                    // If the only matching rule is the one shown last, candidates is empty and an
                    // empty string is returned.
                    if (!candidates.isEmpty()) {
                        final Rule rule = this.lastRule = (Rule) kotlin.collections.CollectionsKt.random(candidates, RandomSource.DEFAULT);
                        // The result is the string resource NPFog.d(2138596113) resolves to, then
                        // a colon, a line break and the rule text.
                        return context.getString(NPFog.d(2138596113)) + ":\n" + String.valueOf(rule.text.invoke(options));
                    }
                }
            }
        }
        return "";
    }

    public static final class Options {
        public final boolean touchMode;
        public final boolean compactMode;

        public Options(final boolean touchMode, final boolean compactMode) {
            this.touchMode = touchMode;
            this.compactMode = compactMode;
        }
    }

    public static final class Rule {
        public final Function1<Options, String> text;
        public final Function1<Options, Boolean> predicate;

        public Rule(final Function1 function1) {
            // A rule given only a text function takes RuleDefaults(9) as its predicate.
            this(function1, new RuleDefaults(9));
        }

        public Rule(final Function1<? super Options, String> function1, final Function1<? super Options, Boolean> function2) {
            this.text = (Function1<Options, String>) function1;
            this.predicate = (Function1<Options, Boolean>) function2;
        }
    }
}
