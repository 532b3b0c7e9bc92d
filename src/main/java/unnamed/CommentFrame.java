/*
 * Value object for a comment frame tagged "COMM" that holds a language, a description and an
 * optional text; equality and hashing cover all three fields, and toString prefixes the inherited
 * value.
 */
package unnamed;

import java.util.Objects;

public final class CommentFrame extends TextWrapper {
   public final String language;
   public final String description;
   public final String text;

   public CommentFrame(String language, String description, String text) {
      super("COMM");
      this.language = language;
      this.description = description;
      this.text = text;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (CommentFrame.class != obj.getClass()) {
         return false;
      } else {
         CommentFrame other = (CommentFrame)obj;
         String otherDescription = other.description;
         int sdk = android.os.Build.VERSION.SDK_INT;
         return this.description.equals(otherDescription) && this.language.equals(other.language) && Objects.equals(this.text, other.text);
      }
   }

   @Override
   public final int hashCode() {
      // 527 is 17 × 31, the usual 17-seeded, 31-multiplied field hash. Description and then text
      // (0 when null) are folded in, so equal frames always hash alike.
      int result = (this.language.hashCode() + 527) * 31;
      int combined = this.description.hashCode() + result;
      String text = this.text;
      return combined * 31 + (text != null ? text.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return this.value + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
   }
}
