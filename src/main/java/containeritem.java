/*
 * Holds one row of a tree: its text, an optional graphic and image, links to its parent, first
 * child and next sibling, and the flags expanded, selectable, selected, visited and hovered.
 * addChild is the only code that builds the links, so children keep the order they were added in.
 * The flags are plain fields, and setting one repaints nothing, so whoever changes them must ask
 * the view to redraw, as datacontainer does after each press or hover.
 */
import java.awt.Image;

public class containeritem {
    /****************************************************************************************************************************
     * One item of the tree that a datacontainer shows: its text, images, place in the tree and state.
     ****************************************************************************************************************************/
    //===============================================
    //  Instance variables
    //===============================================
    private String text;
    private Image graphic;                      //Drawn before the text
    private Image image;                        //The little book drawn for a leaf
    private containeritem parent;
    /**
     * Head of a singly linked child list chained through next; null marks a leaf.
     */
    private containeritem firstChild;
    private containeritem next;                 //Next sibling
    /**
     * Starts false, so a new item's children get no rows until it is opened.
     */
    private boolean expanded;
    /**
     * When false, a press on the row can still open or close it but never selects it.
     */
    private boolean selectable = true;
    private boolean selected;
    private boolean visited;
    private boolean hovered;

    /****************************************************************************************************************************
     * constructor<br>
     * Any of the three may be null; a null text shows as "".
     ****************************************************************************************************************************/
    public containeritem(String text, Image graphic, Image image) {
        this.text = (text == null) ? "" : text;
        this.graphic = graphic;
        this.image = image;
    }//constructor

    /**
     * Adds child after this item's last child.
     */
    public void addChild(containeritem child) {
        child.parent = this;
        if (firstChild == null) {
            firstChild = child;
        } else {
            // Walks the sibling chain to its end, so each append costs one step per existing
            // child.
            containeritem last = firstChild;
            while (last.next != null) {
                last = last.next;
            }//while
            last.next = child;
        }//else
    }//addChild

    /**
     * Asked of the root: the first item below it, where drawing starts.
     */
    public containeritem getFirst() { return firstChild; }
    /**
     * Returns the same field as getFirst.
     */
    public containeritem getFirstChild() { return firstChild; }
    public containeritem getNext() { return next; }
    public containeritem getParent() { return parent; }
    public String textFor() { return text; }
    public Image getGraphic() { return graphic; }
    public Image getImage() { return image; }

    public boolean isExpanded() { return expanded; }
    public boolean isSelectable() { return selectable; }
    public boolean isSelected() { return selected; }
    public boolean hasBeenVisited() { return visited; }
    public boolean isHovered() { return hovered; }

    public void setExpanded(boolean expanded) { this.expanded = expanded; }
    public void setSelectable(boolean selectable) { this.selectable = selectable; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public void setVisited(boolean visited) { this.visited = visited; }
    public void setHovered(boolean hovered) { this.hovered = hovered; }

}//containeritem
