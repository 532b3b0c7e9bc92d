/*
 * A record of four strings and one long that round-trips through a map with Integer keys. toMap
 * stores the fields under keys 0 to 4, and the string constructor reads the map from
 * SerialBase.deserializeMap back into the same slots. Absent keys leave the defaults, which are
 * empty strings and -1, and a null map leaves every field at its default.
 */
package unnamed;

import java.util.HashMap;

public final class ParsedHeader extends SerialBase {
  public String firstText;
  public long number;
  public String secondText;
  public String thirdText;
  public String fourthText;

  public ParsedHeader() {
    super(10);
    this.firstText = "";
    this.number = -1L;
    this.secondText = "";
    this.thirdText = "";
    this.fourthText = "";
  }

  public ParsedHeader(String jsonString) {
    super(10);
    String text;
    long longValue;
    String text2;
    String text3;
    String text4;
    String str = "";
    this.firstText = str;
    this.number = -1L;
    this.secondText = str;
    this.thirdText = str;
    this.fourthText = str;
    HashMap mapDeserializeMap = SerialBase.deserializeMap(jsonString);
    if (mapDeserializeMap != null) {
      // Keys are autoboxed Integers 0 to 4, matching what toMap writes; a value of another type
      // would make the cast throw ClassCastException.
      if (mapDeserializeMap.get(0) == null) {
        text = str;
      } else {
        text = (String) mapDeserializeMap.get(0);
      }
      this.firstText = text;
      if (mapDeserializeMap.get(1) != null) {
        // The number is read as a Long, which matches the Long.valueOf stored by toMap.
        longValue = ((Long) mapDeserializeMap.get(1)).longValue();
      } else {
        longValue = this.number;
      }
      this.number = longValue;
      if (mapDeserializeMap.get(2) == null) {
        text2 = str;
      } else {
        text2 = (String) mapDeserializeMap.get(2);
      }
      this.secondText = text2;
      if (mapDeserializeMap.get(3) == null) {
        text3 = str;
      } else {
        text3 = (String) mapDeserializeMap.get(3);
      }
      this.thirdText = text3;
      if (mapDeserializeMap.get(4) != null) {
        text4 = (String) mapDeserializeMap.get(4);
      } else {
        text4 = str;
      }
      this.fourthText = text4;
    }
  }

  @Override
  public final HashMap toMap() {
    HashMap map = new HashMap();
    // Insertion order does not matter in a HashMap; only the key-to-field mapping has to agree
    // with the string constructor.
    map.put(0, this.firstText);
    map.put(4, this.fourthText);
    map.put(3, this.thirdText);
    map.put(2, this.secondText);
    map.put(1, Long.valueOf(this.number));
    return map;
  }
}
