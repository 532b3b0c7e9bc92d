/*
 * Holds two shared MarkupToken constants, for the texts <svg and <, each built from the UTF-8
 * bytes of its text with that text also stored on the token.
 */
package unnamed;

public final class MarkupConstants {
   public static final MarkupToken svgTag;
   public static final MarkupToken tagStart;

   static {
      MarkupToken svg = new MarkupToken("<svg".getBytes(KotlinCharsets.UTF_8));
      svg.text = "<svg";
      svgTag = svg;
      MarkupToken start = new MarkupToken("<".getBytes(KotlinCharsets.UTF_8));
      start.text = "<";
      tagStart = start;
   }
}
