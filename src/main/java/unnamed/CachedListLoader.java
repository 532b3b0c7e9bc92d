/*
 * Restores a list of items from the newest entry in the MEDIA_ENTRIES log, where they are held as
 * a packed byte array. loadCachedItems takes that entry's bytes and opens a CacheUnpacker over
 * them. It reads an optional leading marker into a Counter, then reads an array whose elements are
 * built by a DispatchTask2 that shares the counter. A missing entry, missing bytes or an Exception
 * while decoding all yield an empty list. MediaEntry is a twelve-field value type with field-wise
 * equality, hashing and a text form.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public final class CachedListLoader {
   /**
    * Every path returns a fresh ArrayList, so callers may modify the result, and no path returns
    * null.
    */
   public static ArrayList loadCachedItems() {
      LogEvent event = LogHub.MEDIA_ENTRIES.getLatest();
      if (event == null) {
         return new ArrayList();
      }

      // The cast is outside the try block, so a value of another type is not turned into an empty
      // list.
      BytesContent content = (BytesContent)event.value;
      if (content != null) {
         byte[] data = content.data;
         if (data != null) {
            try {
               ArrayList items = new ArrayList();
               ByteArrayInputStream stream = new ByteArrayInputStream(data);
               try {
                  CacheUnpacker source = ByteCodec.instance.open(stream);
                  try {
                     MessageUnpacker unpacker = new MessageUnpacker(source);
                     Counter counter = new Counter();
                     // -1 stays in the counter when the leading marker is absent, so DispatchTask2
                     // then sees -1 rather than a read value.
                     counter.value = -1;
                     // An optional leading marker carries the counter value
                     if (source.peek() == org.msgpack.core.MessageFormat.BOOLEAN) {
                        source.advance();
                        counter.value = source.nextInt();
                     }

                     // A null array result leaves items empty, and the method returns that as an
                     // empty list.
                     ArrayList read = unpacker.readArray(new DispatchTask2(unpacker, 22, counter));
                     if (read != null) {
                        items.addAll(read);
                     }
                  } catch (Throwable t) {
                     // closeFinally closes the source while keeping the first failure, and
                     // rethrowing hands it to the outer handler, which closes the stream the same
                     // way.
                     kotlin.io.CloseableKt.closeFinally(source, t);
                     throw t;
                  }

                  source.close();
               } catch (Throwable t) {
                  kotlin.io.CloseableKt.closeFinally(stream, t);
                  throw t;
               }

               // Resources close in reverse order of opening: the source first, then the stream it
               // reads from.
               stream.close();
               return new ArrayList(items);
            } catch (Exception e) {
               SynchronizedLazyImpl logger = TaskUtils.mainHandler;
               TaskUtils.logError(e, null);
               return new ArrayList();
            }
         }
      }

      return new ArrayList();
   }

   /**
    * Holds one entry: type, pid, season, episode and part are ints, and the other seven fields are
    * strings that may be null.
    */
   public static final class MediaEntry implements Serializable {
      public final int type;
      public final int pid;
      public final String name;
      public final int season;
      public final int episode;
      public final int part;
      public final String name2;
      public final String url;
      public final String marker;
      public final String image;
      public final String id;
      public final String seriesId;

      public MediaEntry(int type, int pid, String name, int season, int episode, int part, String name2, String url, String marker, String image, String id, String seriesId) {
         this.type = type;
         this.pid = pid;
         this.name = name;
         this.season = season;
         this.episode = episode;
         this.part = part;
         this.name2 = name2;
         this.url = url;
         this.marker = marker;
         this.image = image;
         this.id = id;
         this.seriesId = seriesId;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MediaEntry)) {
            return false;
         } else {
            MediaEntry entry = (MediaEntry)other;
            if (this.type != entry.type) {
               return false;
            } else if (this.pid != entry.pid) {
               return false;
            } else if (!Objects2.areEqual(this.name, entry.name)) {
               return false;
            } else if (this.season != entry.season) {
               return false;
            } else if (this.episode != entry.episode) {
               return false;
            } else if (this.part != entry.part) {
               return false;
            } else if (!Objects2.areEqual(this.name2, entry.name2)) {
               return false;
            } else if (!Objects2.areEqual(this.url, entry.url)) {
               return false;
            } else if (!Objects2.areEqual(this.marker, entry.marker)) {
               return false;
            } else if (!Objects2.areEqual(this.image, entry.image)) {
               return false;
            } else if (!Objects2.areEqual(this.id, entry.id)) {
               return false;
            } else if (!Objects2.areEqual(this.seriesId, entry.seriesId)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public final int hashCode() {
         // type seeds the hash directly, pid, name, season, episode and part go through helper
         // mixers, and the last six strings are folded inline with null counted as 0, each step
         // multiplying by 31. Example: with running value p after part and name2 to seriesId all
         // null, the result is p·31^5, wrapping on int overflow.
         int hash = Integer.hashCode(this.type) * 31;
         int withName = PaddingUtils.mixString(HashUtils.mixInt(this.pid, hash, 31), 31, this.name);
         int withSeason = HashUtils.mixInt(this.season, withName, 31);
         int withEpisode = HashUtils.mixInt(this.episode, withSeason, 31);
         int withPart = HashUtils.mixInt(this.part, withEpisode, 31);
         String name2 = this.name2;
         int withName2 = (withPart + (name2 == null ? 0 : name2.hashCode())) * 31;
         String url = this.url;
         int withUrl = (withName2 + (url == null ? 0 : url.hashCode())) * 31;
         String marker = this.marker;
         int withMarker = (withUrl + (marker == null ? 0 : marker.hashCode())) * 31;
         String image = this.image;
         int withImage = (withMarker + (image == null ? 0 : image.hashCode())) * 31;
         String id = this.id;
         int withId = (withImage + (id == null ? 0 : id.hashCode())) * 31;
         String seriesId = this.seriesId;
         return withId + (seriesId != null ? seriesId.hashCode() : 0);
      }

      @Override
      public final String toString() {
         // The text labels the class as Data and episode as ep, and every other label matches its
         // field name.
         StringBuilder builder = new StringBuilder("Data(type=");
         builder.append(this.type);
         builder.append(", pid=");
         builder.append(this.pid);
         builder.append(", name=");
         builder.append(this.name);
         builder.append(", season=");
         builder.append(this.season);
         builder.append(", ep=");
         builder.append(this.episode);
         builder.append(", part=");
         builder.append(this.part);
         builder.append(", name2=");
         builder.append(this.name2);
         builder.append(", url=");
         builder.append(this.url);
         builder.append(", marker=");
         builder.append(this.marker);
         builder.append(", image=");
         builder.append(this.image);
         builder.append(", id=");
         builder.append(this.id);
         builder.append(", seriesId=");
         builder.append(this.seriesId);
         builder.append(")");
         return builder.toString();
      }
   }
}
