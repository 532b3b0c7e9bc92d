package unnamed;

import java.util.List;

public final class NullSeparatedRecord {

   public final String extra;
   public final String key;
   public final String value;

   public NullSeparatedRecord(String key, String val,String extra) {
      this.key = key;
      this.value = val;
      this.extra = extra;
   }


   public static final class Parser {
      public static NullSeparatedRecord parse(String prefs_value) {

          List<String> split_prefs = StringUtils.split(prefs_value,new String[]{String.valueOf('\u0000')} ,0 ,6);
          if(split_prefs.size() == 2 || split_prefs.size() == 3) {
              prefs_value = split_prefs.get(0);
              if(prefs_value.length() <=0)
                  split_prefs = null;
          }
          else
              split_prefs = null;
          if (split_prefs != null) {
              NullSeparatedRecord parsed = new  NullSeparatedRecord(split_prefs.get(0),split_prefs.get(1),
                      split_prefs.size() <=2 ? "" : split_prefs.get(2));
              return parsed;
          }
          return null;
      }
   }
}
