package unnamed;

import java.io.IOException;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * A source of VOD items (a playlist library): identified by its id, kind and label, it writes its
 * items into a ValueStore or lists them.
 */
public abstract class BaseVodItem {
    public abstract String getId();

    public abstract int getKind();

    public abstract String getLabel();

    /** Writes the items into writer; false when nothing could be loaded. */
    public abstract boolean load(ValueStore writer, ActivityNavigator.LoadContext params)
            throws IOException, XMLStreamException, XmlPullParserException;

    public abstract List<VodItem> listItems(ActivityNavigator.LoadContext params);
}
