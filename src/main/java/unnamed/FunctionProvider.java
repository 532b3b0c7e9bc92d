package unnamed;

/**
 * Anything that can hand out a zy1 function through getFunction.
 */
public interface FunctionProvider {
    zy1 getFunction();
}
