package unnamed;

/**
 * Anything that can hand out a KtFunction1 function through getFunction.
 */
public interface FunctionProvider {
    KtFunction1 getFunction();
}
