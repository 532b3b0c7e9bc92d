package unnamed;


/** The size that an ad web view is laid out at (SizeProvider.getDisplaySize). */
public class DisplaySize {
}
