/*
 * Holds one set of subtitle text-style attributes, where -1, null, Float.MAX_VALUE or a false
 * has-flag means the attribute is unset. inheritFrom fills only the unset attributes from another
 * style and never overwrites a set one. When several styles are inherited in turn, the first one
 * that sets an attribute wins. Each attribute is either kept or copied whole, never merged.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {
    public String id;
    public String fontFamily;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multilineAlignment;
    public RubyText rubyAnnotation;
    /**
     * -1 marks unset for this field and for the other int attributes below; set values are not
     * interpreted in this class.
     */
    public int rubyPosition = -1;
    public int underline = -1;
    public int lineThrough = -1;
    public int bold = -1;
    public int italic = -1;
    public int textEmphasis = -1;
    public int fontSizeUnit = -1;
    /**
     * Float.MAX_VALUE marks an unset line position.
     */
    public float linePosition = Float.MAX_VALUE;
    /**
     * fontSize has no unset marker of its own and means something only once fontSizeUnit is set.
     */
    public float fontSize;
    public int verticalType = -1;
    public int fontColor;
    /**
     * Colors carry a separate flag because any int can be a color, so no value is free to mean
     * unset.
     */
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public String tagName;
    public String language;

    public final String getLanguage() {
        return this.language;
    }

    public final String getFontFamily() {
        return this.fontFamily;
    }

    public final String getTagName() {
        return this.tagName;
    }

    public final void inheritFrom(TextStyle textStyle) {
        // A null parent leaves this style unchanged.
        if (textStyle != null) {
            if (!this.hasBackgroundColor && textStyle.hasBackgroundColor) {
                this.backgroundColor = textStyle.backgroundColor;
                this.hasBackgroundColor = true;
            }
            // Fields such as this one copy the parent's value even when it is itself unset, which
            // leaves them unset; id, the alignments and verticalType copy only a set parent value.
            if (this.underline == -1) {
                this.underline = textStyle.underline;
            }
            if (this.lineThrough == -1) {
                this.lineThrough = textStyle.lineThrough;
            }
            if (this.id == null) {
                String name = textStyle.id;
                if (name != null) {
                    this.id = name;
                }
            }
            if (this.bold == -1) {
                this.bold = textStyle.bold;
            }
            if (this.italic == -1) {
                this.italic = textStyle.italic;
            }
            if (this.rubyPosition == -1) {
                this.rubyPosition = textStyle.rubyPosition;
            }
            if (this.textAlignment == null) {
                Layout.Alignment alignment = textStyle.textAlignment;
                if (alignment != null) {
                    this.textAlignment = alignment;
                }
            }
            if (this.multilineAlignment == null) {
                Layout.Alignment multilineAlignment = textStyle.multilineAlignment;
                if (multilineAlignment != null) {
                    this.multilineAlignment = multilineAlignment;
                }
            }
            if (this.textEmphasis == -1) {
                this.textEmphasis = textStyle.textEmphasis;
            }
            if (this.fontSizeUnit == -1) {
                // Size and unit are copied together, so a size is never paired with another
                // style's unit.
                this.fontSizeUnit = textStyle.fontSizeUnit;
                this.fontSize = textStyle.fontSize;
            }
            if (this.rubyAnnotation == null) {
                this.rubyAnnotation = textStyle.rubyAnnotation;
            }
            if (this.linePosition == Float.MAX_VALUE) {
                this.linePosition = textStyle.linePosition;
            }
            if (this.tagName == null) {
                this.tagName = textStyle.tagName;
            }
            if (this.language == null) {
                this.language = textStyle.language;
            }
            if (!this.hasFontColor && textStyle.hasFontColor) {
                this.fontColor = textStyle.fontColor;
                this.hasFontColor = true;
            }
            if (this.verticalType == -1) {
                int i = textStyle.verticalType;
                if (i != -1) {
                    this.verticalType = i;
                }
            }
        }
    }
}
