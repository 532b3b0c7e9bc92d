package unnamed;

import java.util.Comparator;

/** Comparator that invokes its function argument to do the comparison. */
public final class FunctionComparator implements Comparator {
  public final kotlin.jvm.functions.Function2 function;

  public FunctionComparator(kotlin.jvm.functions.Function2 function) {
    this.function = function;
  }

  @Override
  public final int compare(Object t, Object t1) {
    // The function must return a Number; its int value is the result, so negative, zero or
    // positive orders t before, equal to or after t1.
    return ((Number) function.invoke(t, t1)).intValue();
  }
}
