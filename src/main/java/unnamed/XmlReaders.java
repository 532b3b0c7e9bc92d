/*
 * Holds one shared instance; open ignores its factory argument and wraps the reader in an
 * XmlReader without namespace processing.
 */
package unnamed;

import java.io.Reader;

import org.xmlpull.v1.XmlPullParserException;

/** Opens XML readers. */
public final class XmlReaders {
    public static final XmlReaders shared = new XmlReaders();

    private XmlReaders() {
    }

    public static XmlReader open(XmlReaders factory, Reader reader) throws XmlPullParserException {
        return new XmlReader(reader);
    }
}
