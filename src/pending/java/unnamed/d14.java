/*
 * Four callbacks taking times, positions, an output with an index, or data with flags.
 */
package unnamed;

public interface d14 {
   void b(long time);

   void c(ChannelHost output, int index);

   void a(long position, long time);

   void d(p15 data, long time, int flags, boolean last) throws nb3;
}
