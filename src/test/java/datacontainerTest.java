/*
 * Drives a datacontainer over a fixed tree by painting its canvas into an off-screen image and
 * dispatching synthetic mouse events, then checks the recorded hotspots, the item flags and the
 * drawn pixels. Every check reads hotspots after a paint, since painting fills the list, and the
 * helpers repaint after each event so that the next lookup sees the new rows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

public class datacontainerTest {

    /**
     * Alpha is unselectable with two children, Beta is selectable with one child and Gamma is a
     * leaf, giving one row of each hotspot type.
     */
    containeritem root, a, a1, a2, b, b1, c;
    datacontainer tree;
    BufferedImage image;

    @Before
    public void build() {
        root = new containeritem("", null, null);
        a = new containeritem("Alpha", null, null);
        a.setSelectable(false);
        a1 = new containeritem("Alpha one", null, null);
        a2 = new containeritem("Alpha two", null, null);
        b = new containeritem("Beta", null, null);
        b1 = new containeritem("Beta one", null, null);
        c = new containeritem("Gamma", null, null);
        a.addChild(a1);
        a.addChild(a2);
        b.addChild(b1);
        root.addChild(a);
        root.addChild(b);
        root.addChild(c);
        tree = new datacontainer(root, true);
        // Fixes the canvas at 300 by 200 pixels without a window, matching the image that paint
        // draws into.
        tree.canvas.setSize(300, 200);
    }

    void paint() {
        image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        tree.canvas.paint(image.getGraphics());
    }

    /**
     * Reads a hotspot by row position, top row first.
     */
    datacontainer.hotspot spot(int i) {
        return (datacontainer.hotspot) tree.hotSpots.elementAt(i);
    }

    void mouse(int id, containeritem item) {
        // This default point lies below the 200-pixel canvas and is used when item has no row, so
        // a null item presses or moves over empty space.
        Rectangle r = new Rectangle(10, 250, 1, 1);
        for (int i = 0; i < tree.hotSpots.size(); i++) {
            if (spot(i).item == item) {
                r = spot(i).area;
            }
        }
        // Dispatches straight to the canvas listeners, two pixels inside the row's corner, then
        // repaints so the hotspots match the new state.
        tree.canvas.dispatchEvent(new MouseEvent(tree.canvas, id, 0, 0, r.x + 2, r.y + 2, 1, false));
        paint();
    }

    boolean rowHas(containeritem item, Color color) {
        for (int i = 0; i < tree.hotSpots.size(); i++) {
            Rectangle r = spot(i).area;
            // Checks only the rows of item, pixel by pixel, for an exact colour match.
            for (int x = r.x; spot(i).item == item && x < r.x + r.width; x++) {
                for (int y = r.y; y < r.y + r.height; y++) {
                    if (image.getRGB(x, y) == color.getRGB()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Test
    public void showsVisibleRowsWithTheirTypes() {
        paint();
        assertEquals(3, tree.hotSpots.size());
        assertSame(a, spot(0).item);
        // Alpha has an arrow but cannot be selected (1), Beta has both (3), and Gamma can only be
        // selected (2).
        assertEquals(1, spot(0).type);
        assertEquals(3, spot(1).type);
        assertEquals(2, spot(2).type);
        int row = spot(0).area.height;

        a.setExpanded(true);
        paint();
        assertEquals(5, tree.hotSpots.size());
        assertSame(a1, spot(1).item);
        assertSame(a2, spot(2).item);
        assertSame(b, spot(3).item);
        // Children are indented by one row height, siblings share an x, and rows stack from y 0.
        assertEquals(spot(0).area.x + row, spot(1).area.x);
        assertEquals(spot(0).area.x, spot(3).area.x);
        assertEquals(row, spot(1).area.y);
    }

    @Test
    public void pressOnArrowExpandsAndCollapses() {
        paint();
        // The press lands on Alpha's row, which opens it without selecting it; a second press
        // closes it.
        mouse(MouseEvent.MOUSE_PRESSED, a);
        assertTrue(a.isExpanded());
        assertFalse(a.isSelected());
        assertEquals(5, tree.hotSpots.size());
        mouse(MouseEvent.MOUSE_PRESSED, a);
        assertFalse(a.isExpanded());
        assertEquals(3, tree.hotSpots.size());

        // A press on empty space leaves every flag alone.
        mouse(MouseEvent.MOUSE_PRESSED, null);
        assertEquals(3, tree.hotSpots.size());
        assertFalse(a.isExpanded() || b.isSelected() || c.isSelected());
    }

    @Test
    public void selectsOneItemAtATime() {
        a.setExpanded(true);
        paint();
        mouse(MouseEvent.MOUSE_PRESSED, a1);
        assertTrue(a1.isSelected() && a1.hasBeenVisited());
        assertTrue(rowHas(a1, defines.highlightColor));

        mouse(MouseEvent.MOUSE_PRESSED, c);
        assertTrue(c.isSelected());
        assertFalse(a1.isSelected());
        // Visited survives deselection, so Alpha one is drawn in visitedColor rather than in the
        // highlight.
        assertTrue(a1.hasBeenVisited());
        assertTrue(rowHas(c, defines.highlightColor));
        assertTrue(rowHas(a1, defines.visitedColor));
        assertFalse(rowHas(a1, defines.highlightColor));
    }

    @Test
    public void hoverFollowsTheMouse() {
        paint();
        mouse(MouseEvent.MOUSE_MOVED, c);
        assertTrue(c.isHovered());
        mouse(MouseEvent.MOUSE_MOVED, b);
        assertTrue(b.isHovered());
        assertFalse(c.isHovered());
        mouse(MouseEvent.MOUSE_MOVED, null);
        assertFalse(b.isHovered());
        mouse(MouseEvent.MOUSE_MOVED, c);
        mouse(MouseEvent.MOUSE_EXITED, c);
        assertFalse(c.isHovered());
    }

    @Test
    public void wordWrapGrowsALongItem() {
        // Adds a fourth top row after Gamma; the old Gamma stays in the tree.
        c = new containeritem("a long title that cannot fit on one row of this narrow canvas", null, null);
        root.addChild(c);
        paint();
        int row = spot(0).area.height;
        assertTrue(spot(3).area.height >= 2 * row);

        // Without word wrap, the same long item keeps a height of one row.
        tree = new datacontainer(root, false);
        tree.canvas.setSize(300, 200);
        paint();
        assertEquals(row, spot(3).area.height);
    }

    @Test
    public void scrollbarsMoveTheRows() {
        for (int i = 0; i < 10; i++) {
            // Ten extra leaves make 13 top rows, too tall and too wide for the canvas.
            root.addChild(new containeritem("a leaf with a title long enough to need the horizontal scrollbar " + i, null, null));
        }
        tree = new datacontainer(root, false);
        tree.canvas.setSize(300, 200);
        paint();
        int row = spot(0).area.height;
        int x = spot(0).area.x;
        assertEquals(200, tree.vSlider.getVisibleAmount());
        // The vertical maximum is the content height of about 13 rows, and one arrow step is one
        // row; horizontal steps are tens of pixels, so the 300-pixel canvas shows 30.
        assertTrue(tree.vSlider.getMaximum() >= 13 * row && tree.vSlider.getMaximum() <= 14 * row);
        assertEquals(row, tree.vSlider.getUnitIncrement());
        assertEquals(30, tree.hSlider.getVisibleAmount());
        assertTrue(tree.hSlider.getMaximum() > 30);

        // Scrolling down one row puts Beta at the top at y 0, and two horizontal steps move
        // everything 20 pixels left.
        tree.vSlider.setValue(row);
        tree.hSlider.setValue(2);
        paint();
        assertSame(b, spot(0).item);
        assertEquals(0, spot(0).area.y);
        assertEquals(x - 20, spot(0).area.x);
    }
}
