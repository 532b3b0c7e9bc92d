/*
 * Abstract category exposing a label, priority and weight; class loading constructs three
 * ItemCategoryImpl instances with arguments 1, 4 and 2.
 */
package unnamed;

public abstract class ItemCategory {

   public static final int UNSET = 0;

   static {
      new ItemCategoryImpl(1);
      new ItemCategoryImpl(4);
      new ItemCategoryImpl(2);
   }

   public abstract String getLabel();
   public abstract int getPriority();
   public abstract int getWeight();
}
