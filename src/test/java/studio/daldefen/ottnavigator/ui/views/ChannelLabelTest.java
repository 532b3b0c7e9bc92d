package studio.daldefen.ottnavigator.ui.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A channel without a logo shows a badge whose lines and abbreviation come from its name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChannelLabelTest {

    @Test
    public void channelNameGivesBadgeLinesAndAbbreviation() {
        // Quality tags go, the number is kept apart and joins the abbreviation.
        ChannelLabel.LabelInfo fox = ChannelLabel.labelFor("Fox Life 2 HD");
        assertArrayEquals(new String[]{"Fox", "Life 2"}, fox.lines);
        assertEquals("FL2", fox.abbreviation);

        // Generic channel words are dropped unless nothing else is left.
        ChannelLabel.LabelInfo discovery = ChannelLabel.labelFor("Discovery Channel FHD");
        assertArrayEquals(new String[]{"Discovery"}, discovery.lines);
        assertEquals("Di", discovery.abbreviation);
        ChannelLabel.LabelInfo five = ChannelLabel.labelFor("Channel 5 HD");
        assertArrayEquals(new String[]{"Channel", "5"}, five.lines);
        assertEquals("C5", five.abbreviation);

        // The colour follows the first word.
        assertEquals(fox.color, ChannelLabel.labelFor("Fox Kids").color);
        assertNotEquals(fox.color, discovery.color);
    }
}
