/*
 * Holds a fetched URL with its headers, body and response text, and carries static helpers that
 * pull a value out of a raw body. decodeBody is the entry point. Depending on the spec string, it
 * base64-decodes the body, keeps only the bytes after the header break, or parses the text with
 * JsonParser. It then resolves a key path with splitPath and resolvePath, and resolvePath falls
 * back to findValue's depth-first search for the last key.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HttpResponse {
  public static final PatternHolder2 EMPTY_KEY = new PatternHolder2("");
  public static final PatternHolder2 EMPTY_VALUE = new PatternHolder2("");
  public static final PatternHolder2 EMPTY_BODY = new PatternHolder2("");
  public final String body;
  public final LinkedHashMap headers;
  public final String response;
  public final String url;

  /**
   * The arguments come in the order url, body, response, headers, which is not the field order.
   */
  public HttpResponse(String str, String str2, String str3, LinkedHashMap map) {
    this.url = str;
    this.headers = map;
    this.body = str2;
    this.response = str3;
  }

  /**
   * String helpers for base64 and percent-encoded text.
   */
  public static final class UrlCodec {

    /**
     * True for text that is longer than two chars, starts with 'b' or 'B' followed by '{', ends in
     * '}', and whose further search result lies past index 1.
     */
    public static final boolean isBase64Literal(String str) {
      PatternHolder2 patternHolder2 = HttpResponse.EMPTY_KEY;
      return str.length() > 2 && (str.charAt(0) == 'b' || str.charAt(0) == 'B') && str.charAt(1) == '{' && StringUtils.endsWith(str, '}') && StringUtils.indexOf(str, "", 0, false, 6) > 1;
    }

    /**
     * Removes every '+', '/' and '=' from the text.
     */
    public static final String stripBase64Padding(String str) {
      PatternHolder2 patternHolder2 = HttpResponse.EMPTY_KEY;
      return kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(str, "+", "", false), "/", "", false), "=", "", false);
    }

    /**
     * Trims whitespace, then trims double quotes, then decodes with okio; returns null when okio
     * rejects the input.
     */
    public static final byte[] decodeBase64(String str) {
      PatternHolder2 patternHolder2 = HttpResponse.EMPTY_KEY;
      okio.ByteString decoded = okio.ByteString.decodeBase64(StringUtils.trimChar(StringUtils.trimWhitespace(str).toString(), '\"'));
      if (decoded == null) {
        return null;
      }
      return decoded.toByteArray();
    }

    /**
     * Decodes percent escapes and '+' into UTF-8 text and returns null when a '%' is not followed
     * by two hex digits. Example: "a%20b+c" gives the bytes a, 0x20, b, 0x20, c, which is "a b c".
     */
    public static String urlDecode(String str) {
      try {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length());
        int i = 0;
        while (i < str.length()) {
          char cCharAt = str.charAt(i);
          if (cCharAt == '%') {
            // Takes up to two chars after '%', so a tail such as "%4" at the end fails the length
            // check.
            String strSubstring = str.substring(i + 1, Math.min(i + 3, str.length()));
            if (strSubstring.length() != 2) {
              strSubstring = null;
            }
            if (strSubstring == null) {
              return null;
            }
            Integer intOrNull = NumberParser.parseIntOrNull(16, strSubstring);
            if (intOrNull == null) {
              return null;
            }
            byteArrayOutputStream.write(intOrNull.intValue());
            // This skips the two hex digits, and the shared i++ below skips the '%'.
            i += 2;
          } else if (cCharAt == '+') {
            byteArrayOutputStream.write(32);
          } else {
            // Plain chars are written as UTF-8 bytes so they sit in the same buffer as the escaped
            // bytes, and sequences such as %C3%A9 join into one character.
            byteArrayOutputStream.write(String.valueOf(cCharAt).getBytes(TextCharsets.UTF_8));
          }
          i++;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return new String(byteArray, TextCharsets.UTF_8);
      } catch (Throwable th) {
        // rethrowUnchecked throws the caught exception as it is, without wrapping it.
        throw rethrowUnchecked(th);
      }
    }
  }

  /**
   * A small recursive-descent reader over one string with a moving pos. parseValue returns a
   * String, an ArrayList or a LinkedHashMap, and unquoted tokens come back as raw substrings
   * without conversion.
   */
  public static final class JsonParser {
    public final String json;
    public int pos;

    public JsonParser(String str) {
      this.json = str;
    }

    /**
     * Consumes c at pos, or throws IllegalArgumentException naming the char and the offset.
     */
    public final void expect(char c) {
      char chPeek = peek();
      int i = this.pos;
      if (chPeek != c) {
        throw new IllegalArgumentException("`" + c + "` expected at " + i);
      }
      this.pos = i + 1;
    }

    /**
     * At the end of input it calls fail with the offset, and the 0 is returned only if fail itself
     * returns.
     */
    public final char peek() {
      int i = this.pos;
      if (i >= this.json.length()) {
        Preconditions4.fail(MessageUtils.withIndex(this.pos, "the JSON ends at "));
        return (char) 0;
      }
      return this.json.charAt(this.pos);
    }

    public final void skipWhitespace() {
      while (this.pos < this.json.length() && Assertions.isWhitespace(this.json.charAt(this.pos))) {
        this.pos++;
      }
    }

    /**
     * Dispatches on the first non-space char: '"' goes to parseString, '[' to an array, '{' to an
     * object, and anything else to an unquoted token.
     */
    public final Serializable parseValue() {
      String strSubstring;
      skipWhitespace();
      if (this.pos >= this.json.length()) {
        Preconditions4.fail("not a JSON");
        return null;
      }
      char cCharAt = this.json.charAt(this.pos);
      if (cCharAt != '\"') {
        if (cCharAt == '[') {
          ArrayList arrayList = new ArrayList();
          this.pos++;
          while (true) {
            skipWhitespace();
            // An immediate ']' gives an empty list. After each element a ',' continues the loop;
            // anything else must be the closing ']', or expect throws.
            if (peek() == ']') {
              break;
            }
            arrayList.add(parseValue());
            skipWhitespace();
            if (peek() == ',') {
              this.pos++;
            } else {
              break;
            }
          }
          expect(']');
          return arrayList;
        }
        if (cCharAt != '{') {
          int i = this.pos;
          while (true) {
            int i2 = this.pos;
            // The token runs until the end of input or a delimiter char; an empty token means no
            // value starts here.
            if (i2 >= this.json.length() || StringUtils.containsChar("", this.json.charAt(this.pos))) {
              break;
            }
            this.pos++;
          }
          int i3 = this.pos;
          if (i3 != i) {
            strSubstring = this.json.substring(i, i3);
            return strSubstring;
          }
          Preconditions4.fail(MessageUtils.withIndex(this.pos, "not a JSON at "));
          return null;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.pos++;
        while (true) {
          skipWhitespace();
          if (peek() == '}') {
            break;
          }
          String strParseString = parseString();
          skipWhitespace();
          expect(':');
          // A repeated key keeps its last value, since put replaces the earlier one.
          linkedHashMap.put(strParseString, parseValue());
          skipWhitespace();
          if (peek() == ',') {
            this.pos++;
          } else {
            break;
          }
        }
        expect('}');
        return linkedHashMap;
      }
      strSubstring = parseString();
      return strSubstring;
    }

    public final String parseString() {
      String str;
      expect('\"');
      StringBuilder sb = new StringBuilder();
      while (true) {
        char chPeek = peek();
        this.pos++;
        if (chPeek != '\"') {
          if (chPeek != '\\') {
            sb.append(chPeek);
          } else {
            char chPeek2 = peek();
            int i = this.pos;
            this.pos = i + 1;
            if (chPeek2 == 'b') {
              str = "\b";
            } else if (chPeek2 == 'f') {
              str = "\f";
            } else if (chPeek2 == 'n') {
              str = "\n";
            } else if (chPeek2 == 'r') {
              str = "\r";
            } else if (chPeek2 == 't') {
              str = "\t";
            } else if (chPeek2 == 'u') {
              // four hex digits follow the 'u'
              String strSubstring = this.json.substring(i + 1, i + 5);
              Assertions.checkRadix(16);
              sb.append((char) Integer.parseInt(strSubstring, 16));
              this.pos += 4;
              continue;
            } else {
              str = String.valueOf(chPeek2);
            }
            sb.append(str);
          }
        } else {
          return sb.toString();
        }
      }
    }
  }

  /**
   * Depth-first search for key str. In a map, the direct entry wins if asString accepts it;
   * otherwise each value is searched in iteration order. In a list, each element is searched. The
   * first hit is returned, or null when there is none.
   */
  public static String findValue(Object obj, String str) {
    if (obj instanceof Map) {
      Map map = (Map) obj;
      String strAsString = asString(map.get(str));
      if (strAsString == null) {
        Iterator it = map.values().iterator();
        do {
          if (!it.hasNext()) {
            return null;
          }
          strAsString = findValue(it.next(), str);
        } while (strAsString == null);
      }
      return strAsString;
    }
    if (obj instanceof List) {
      for (Object element : (List) obj) {
        String strFindValue = findValue(element, str);
        if (strFindValue != null) {
          return strFindValue;
        }
      }
    }
    return null;
  }

  /**
   * Follows the keys through nested maps starting at the root; an empty key list gives null.
   * Example: keys [data, url] on {data:{url:"x"}} give "x". If data has no string url, findValue's
   * search for url anywhere in the tree is used instead.
   */
  public static String resolvePath(Serializable serializable, ArrayList arrayList) {
    if (arrayList.isEmpty()) {
      return null;
    }
    Iterator it = arrayList.iterator();
    Object nextValue = serializable;
    while (it.hasNext()) {
      Object next = it.next();
      Map map = null;
      if (nextValue instanceof Map) {
        map = (Map) nextValue;
      }
      // Once a step lands on something that is not a map, every later step yields null.
      nextValue = map != null ? map.get((String) next) : null;
    }
    String string = asString(nextValue);
    return string == null ? findValue(serializable, (String) ListUtils.lastOrNull(arrayList)) : string;
  }

  /**
   * Splits the spec and drops empty parts, so a leading, trailing or doubled separator adds no
   * keys.
   */
  public static ArrayList splitPath(String str) {
    List parts = StringUtils.split(str, new char[]{}, 0, 6);
    ArrayList arrayList = new ArrayList();
    Iterator it = parts.iterator();
    while (it.hasNext()) {
      Object next = it.next();
      if (((String) next).length() > 0) {
        arrayList.add(next);
      }
    }
    return arrayList;
  }

  /**
   * Accepts a String, or a List whose first element is a String; anything else, including an empty
   * list, gives null.
   */
  public static String asString(Object obj) {
    Object firstOrNull;
    if (obj instanceof String) {
      return (String) obj;
    }
    List list = obj instanceof List ? (List) obj : null;
    if (list == null || (firstOrNull = ListUtils.firstOrNull(list)) == null || !(firstOrNull instanceof String)) {
      return null;
    }
    return (String) firstOrNull;
  }

  /**
   * Turns the raw body bytes into the value chosen by spec str, and returns null whenever decoding
   * or lookup fails.
   */
  public static byte[] decodeBody(String str, byte[] bArr) {
    String strSubstringBefore;
    byte[] bArrDecodeBase64;
    Charset charset;
    if (Objects2.equal(str, "")) {
      return UrlCodec.decodeBase64(new String(bArr, TextCharsets.UTF_8));
    }
    if (Objects2.equal(str, "")) {
      // The body is read as ISO-8859-1, so each byte maps to one char and the found index is also
      // a byte offset; the +4 then skips the \r\n\r\n itself.
      int iIndexOf = StringUtils.indexOf(new String(bArr, TextCharsets.ISO_8859_1), "\r\n\r\n", 0, false, 6);
      if (iIndexOf >= 0) {
        iIndexOf += 4;
        int length = bArr.length;
        EncodingTables.checkFromToIndex(length, bArr.length);
        return Arrays.copyOfRange(bArr, iIndexOf, length);
      }
      return null;
    }
    charset = TextCharsets.UTF_8;
    String str3 = new String(bArr, charset);
    // For this prefix the body is base64-decoded first and one char is dropped from the spec; a
    // failed decode returns null.
    if (kotlin.text.StringsKt.startsWith(str, "", false)) {
      bArrDecodeBase64 = UrlCodec.decodeBase64(str3);
      if (bArrDecodeBase64 != null) {
        str3 = new String(bArrDecodeBase64, charset);
        str = str.substring(1);
      } else {
        return null;
      }
    }
    // The spec's first char is dropped, and only the part before ';' serves as the selector.
    String strSubstring = str.substring(1);
    strSubstringBefore = StringUtils.substringBefore(';', strSubstring, strSubstring);
    Serializable value = new JsonParser(str3).parseValue();
    // A selector that starts with 'B' or 'R' names a path after that letter: 'B' base64-decodes
    // the string it finds, and 'R' returns its UTF-8 bytes. If that path finds nothing, the whole
    // selector, letter included, is tried as a plain path.
    if (StringUtils.startsWithChar(strSubstringBefore, 'B') || StringUtils.startsWithChar(strSubstringBefore, 'R')) {
      String strSubstring2 = strSubstringBefore.substring(1);
      ArrayList arrayListSplitPath = splitPath(strSubstring2);
      String strResolvePath = resolvePath(value, arrayListSplitPath);
      if (strResolvePath != null) {
        if (strSubstringBefore.charAt(0) == 'B') {
          return UrlCodec.decodeBase64(strResolvePath);
        }
        return strResolvePath.getBytes(charset);
      }
    }
    ArrayList arrayListSplitPath2 = splitPath(strSubstringBefore);
    String strResolvePath2 = resolvePath(value, arrayListSplitPath2);
    if (strResolvePath2 != null) {
      return strResolvePath2.getBytes(charset);
    }
    return null;
  }

  /**
   * The unchecked cast to T lets a checked Throwable leave a method that does not declare it.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
    throw (T) th;
  }

  @Override
  public final String toString() {
    StringBuilder sbW = new StringBuilder();
    sbW.append(this.url);
    sbW.append(" headers=");
    sbW.append(this.headers);
    sbW.append(" body=");
    sbW.append(this.body);
    return MultiAdapter.appendBoth(sbW, " response=", this.response);
  }
}
