package unnamed;

public class ArrayFlowBase extends d90 {
   /**
    * Empty input returns the shared dm1.a instead of wrapping an empty array.
    */
   public static <T> gb4<T> of(T... elements){
       if(elements.length==0)return dm1.a;
       return (gb4<T>) new yk(elements);
   }

   protected ArrayFlowBase() {
       super(0);
   }
}
