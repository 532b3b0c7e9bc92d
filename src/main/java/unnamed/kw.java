package unnamed;

/** The base of k93 (a buffer that a decoder hands back); k93 and its users read nothing of it. */
public abstract class kw {
}
