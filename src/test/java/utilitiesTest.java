/*
 * Checks the row-measuring helpers of utilities with bold 12 point Helvetica metrics and a 16 by
 * 30 image.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class utilitiesTest {

    /**
     * The metrics come from an off-screen image, so no window is needed.
     */
    private final FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB)
            .getGraphics().getFontMetrics(new Font("Helvetica", Font.BOLD, 12));
    private final BufferedImage image = new BufferedImage(16, 30, BufferedImage.TYPE_INT_RGB);

    @Test
    public void heightIsRaisedByATallImageOnly() {
        int font = fm.getHeight();
        assertEquals(font, utilities.lineHeight(fm, null, null));
        assertEquals(font, utilities.lineHeight(fm, new Object[] {"some text", null}, null));
        // An image shorter than the font does not raise the line, but the 30-pixel one gives 34,
        // four more than its height.
        assertEquals(font, utilities.lineHeight(fm, new Object[] {new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB)}, null));
        assertEquals(34, utilities.lineHeight(fm, new Object[] {"text", image}, null));
        assertEquals(34, utilities.itemHeight(fm, image, "text", null));
        assertEquals(font, utilities.itemHeight(fm, null, "text", null));
    }

    @Test
    public void widthsAddImageGapAndText() {
        int text = fm.stringWidth("abc");
        // A null part has zero width; lineWidth always adds 8 between graphic and text, even with
        // no graphic, as the 8 plus text case shows.
        assertEquals(0, utilities.itemWidth(fm, null, null));
        assertEquals(text, utilities.itemWidth(fm, "abc", null));
        assertEquals(16, utilities.itemWidth(fm, image, null));
        assertEquals(8 + text, utilities.lineWidth(fm, null, "abc", null));
        assertEquals(16 + 8 + text, utilities.lineWidth(fm, image, "abc", null));
    }

    @Test
    public void subArrayCopiesStartToFinish() {
        Object[] array = {"a", "b", "c", "d"};
        assertArrayEquals(new Object[] {"b", "c"}, utilities.subArray(array, 1, 3));
        // The end index is excluded, so equal bounds give an empty array.
        assertEquals(0, utilities.subArray(array, 2, 2).length);
    }
}
