/*
 * Mutable holder pairing a slot index and enabled flag with its downloader.
 */
package unnamed;

public final class SlotState {
   public int index;
   public boolean enabled;
   public BaseDownloader owner;
}
