/*
 * Builds a small tree of containeritem objects with solid-colour square images, hands its root to
 * a datacontainer with word wrap on, and shows it in an AWT frame. The root carries no text and
 * gets no row of its own; its three children form the top rows, and the twelve chapters and two
 * notes appear beneath them once opened.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

public class treeexample {
    /****************************************************************************************************************************
     * Shows a small tree through a datacontainer in a window; closing the window exits.
     ****************************************************************************************************************************/
    public static void main(String[] args) {
        // Sizes differ so that rows of different heights appear: the 40-pixel picture is taller
        // than a line of 12 point text.
        Image book = square(14, new Color(120, 80, 40));
        Image star = square(20, Color.orange);
        Image picture = square(40, new Color(60, 140, 60));

        containeritem root = new containeritem("", null, null);
        containeritem chapters = new containeritem("Chapters", null, null);
        // Not selectable, so a press on Chapters only opens or closes it.
        chapters.setSelectable(false);
        for (int i = 1; i <= 12; i++) {
            chapters.addChild(new containeritem("Chapter " + i, null, book));
        }//for
        containeritem notes = new containeritem("Notes", star, null);
        notes.addChild(new containeritem("A long title that word wrap breaks onto several lines when the window is narrow", null, book));
        // An item with no text, shown only by its picture.
        notes.addChild(new containeritem("", picture, null));
        root.addChild(chapters);
        root.addChild(notes);
        root.addChild(new containeritem("Index", null, book));

        Frame frame = new Frame("treeexample");
        // The true argument turns on word wrap, which the long note title needs when the window is
        // narrow.
        frame.add("Center", new datacontainer(root, true));
        frame.setSize(320, 300);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }//windowClosing
        });
        frame.setVisible(true);
    }//main

    private static Image square(int size, Color color) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, size, size);
        // Releases the Graphics once the square is filled; the image keeps its pixels.
        g.dispose();
        return image;
    }//square

}//treeexample
