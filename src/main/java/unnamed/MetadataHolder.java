/*
 * Unpacks an ArchiveTriple by position: first is the version, second the module URL, third the
 * signature.
 */
package unnamed;

public final class MetadataHolder {
  public final String moduleUrl;
  public final String version;
  public final SignatureData signature;

  public MetadataHolder(ArchiveTriple metadata) {
    this.moduleUrl = (String) metadata.second;
    this.version = (String) metadata.first;
    this.signature = (SignatureData) metadata.third;
  }
}
