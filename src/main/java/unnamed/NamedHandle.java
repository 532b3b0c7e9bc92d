/*
 * Holds an ArchiveBrowser.Handle and a name in final fields, stored as given with no checks.
 */
package unnamed;

public final class NamedHandle {
  public final ArchiveBrowser.Handle handle;
  
  public final String name;
  
  public NamedHandle(ArchiveBrowser.Handle paramHandle, String paramString) {
    this.handle = paramHandle;
    this.name = paramString;
  }
}
