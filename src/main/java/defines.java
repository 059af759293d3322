/*
 * Holds the shared colours and the font size used to draw the tree.
 */
import java.awt.Color;

public class defines {
    /****************************************************************************************************************************
     * The colours and font size that treecanvas draws with.
     ****************************************************************************************************************************/
    public static final Color backgroundColor = Color.white;
    public static final Color textColor = Color.black;
    /**
     * The tests expect it on a row that was selected earlier but is not selected now.
     */
    public static final Color visitedColor = new Color(128, 0, 128);
    /**
     * The tests expect it on the currently selected row.
     */
    public static final Color highlightColor = Color.red;
    public static final Color arrowColor = Color.blue;
    // 12 point Helvetica bold is 15 pixels high.
    public static final int indexFontSize = 12;

}//defines
