/*
 * Wraps a treecanvas and two scrollbars into one panel and turns mouse input on the canvas into
 * changes of item state. clearHotSpotList and addHotSpot let the canvas record each drawn row.
 * Presses and moves are matched against those rectangles to toggle expansion, move the single
 * selection and track the hovered item, and each change is followed by a repaint. getStart and
 * getCurrentVSliderPos expose the scroll positions, and setArea sizes both scrollbars from the
 * drawn content.
 */
import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

public class datacontainer extends Panel implements AdjustmentListener {
    /****************************************************************************************************************************
     * The tree control a program adds to its window: a treecanvas with a vertical and a horizontal
     * scrollbar. It keeps the hotspots the canvas records and answers the mouse on them.
     ****************************************************************************************************************************/
    //===============================================
    //  Instance variables
    //===============================================
    containeritem	root;
    treecanvas		canvas;
    /**
     * Its value is the vertical offset in content pixels; setArea gives it its range.
     */
    Scrollbar		vSlider = new Scrollbar(Scrollbar.VERTICAL);
    Scrollbar		hSlider = new Scrollbar(Scrollbar.HORIZONTAL);
    /**
     * hotSpotAt scans from the front, so where two areas overlap the earlier row wins.
     */
    Vector		hotSpots = new Vector();        //One hotspot per drawn row, in canvas coordinates
    /**
     * The one item this container marked selected, or null; it is unmarked before another takes
     * its place.
     */
    containeritem	selected;
    /**
     * The one item marked hovered, or null.
     */
    containeritem	hovered;

    /**
     * A drawn row: where it is, its item and its type (bit 1 expand arrow, bit 2 selectable).
     */
    static class hotspot {
        Rectangle	area;
        containeritem	item;
        /**
         * A press acts on every set bit, so on a row of type 3 one click both toggles expansion
         * and selects the item, wherever in the row it lands.
         */
        int		type;
    }//hotspot

    /****************************************************************************************************************************
     * constructor<br>
     * Shows the items below root, wrapping long text when fWordWrap is set.
     ****************************************************************************************************************************/
    public datacontainer(containeritem root, boolean fWordWrap) {
        this.root = root;
        // Passes itself so the canvas can reach the hotspot and scrolling methods below.
        canvas = new treecanvas(this, fWordWrap);
        setLayout(new BorderLayout());
        add("Center", canvas);
        add("East", vSlider);
        add("South", hSlider);
        // Both scrollbars report to adjustmentValueChanged, which only repaints.
        vSlider.addAdjustmentListener(this);
        hSlider.addAdjustmentListener(this);

        // The listeners sit on the canvas, so event coordinates are in the same canvas space as
        // the hotspot areas.
        canvas.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                hotspot spot = hotSpotAt(e.getX(), e.getY());
                // A press outside every row changes nothing, not even the selection.
                if (spot == null) {
                    return;
                }//if
                if ((spot.type & 1) != 0) {
                    spot.item.setExpanded(!spot.item.isExpanded());
                }//if
                if ((spot.type & 2) != 0) {
                    // Unmarks the previous selection first so that only one item is selected;
                    // visited stays set, so a row once chosen keeps that mark after another is
                    // picked.
                    if (selected != null) {
                        selected.setSelected(false);
                    }//if
                    selected = spot.item;
                    selected.setSelected(true);
                    selected.setVisited(true);
                }//if
                // Repaints even when only expansion changed, since opening or closing alters which
                // rows exist.
                canvas.repaint();
            }//mousePressed

            public void mouseExited(MouseEvent e) {
                hover(null);
            }//mouseExited
        });
        canvas.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
                hotspot spot = hotSpotAt(e.getX(), e.getY());
                // Moving onto empty space clears the hover, just as leaving the canvas does.
                hover(spot == null ? null : spot.item);
            }//mouseMoved
        });
    }//constructor

    public containeritem getRoot() {
        return root;
    }//getRoot

    //===============================================
    //  Hotspots, rebuilt by every paint
    //===============================================
    public void clearHotSpotList() {
        hotSpots.removeAllElements();
    }//clearHotSpotList

    public void addHotSpot(int x, int y, int width, int height, containeritem item, int type, treecanvas canvas) {
        hotspot spot = new hotspot();
        spot.area = new Rectangle(x, y, width, height);
        spot.item = item;
        spot.type = type;
        hotSpots.addElement(spot);
    }//addHotSpot

    /**
     * Linear search; returns the first area containing the point, or null when none does.
     */
    private hotspot hotSpotAt(int x, int y) {
        for (int i = 0; i < hotSpots.size(); i++) {
            hotspot spot = (hotspot) hotSpots.elementAt(i);
            if (spot.area.contains(x, y)) {
                return spot;
            }//if
        }//for
        return null;
    }//hotSpotAt

    private void hover(containeritem item) {
        // Skips the repaint while the mouse stays on the same item or on empty space.
        if (item == hovered) {
            return;
        }//if
        // Clears the old item before marking the new one, so at most one item is hovered.
        if (hovered != null) {
            hovered.setHovered(false);
        }//if
        hovered = item;
        if (hovered != null) {
            hovered.setHovered(true);
        }//if
        canvas.repaint();
    }//hover

    //===============================================
    //  Scrolling
    //===============================================
    /**
     * The horizontal scroll position, in steps of 10 pixels.
     */
    public int getStart() {
        // For example, a value of 2 means the rows are drawn 20 pixels to the left.
        return hSlider.getValue();
    }//getStart

    /**
     * The vertical scroll position, in content pixels.
     */
    public int getCurrentVSliderPos() {
        return vSlider.getValue();
    }//getCurrentVSliderPos

    /**
     * Gives both scrollbars their ranges from the content size and the canvas size; a row of
     * startHeight is one vertical step.
     */
    public void setArea(int width, int height, int startTop, int startHeight) {
        // The arguments are value, visible amount, minimum and maximum: the current value is kept,
        // the thumb covers the canvas height and the maximum is the content height, so with a
        // 200-pixel canvas and 400 pixels of rows the value runs from 0 to 200.
        vSlider.setValues(vSlider.getValue(), canvas.getSize().height, 0, height);
        vSlider.setUnitIncrement(startHeight);
        // The same idea in tens of pixels: a 300-pixel canvas shows 30 steps, and 650 pixels of
        // content give a maximum of 65.
        hSlider.setValues(hSlider.getValue(), canvas.getSize().width / 10, 0, width / 10);
    }//setArea

    public void adjustmentValueChanged(AdjustmentEvent e) {
        // Any move of either scrollbar only schedules a repaint of the canvas.
        canvas.repaint();
    }//adjustmentValueChanged

}//datacontainer
