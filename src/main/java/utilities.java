/*
 * Measures rows that mix text and images for layout. lineHeight is the core height rule, and
 * itemHeight packs one image and one string into a two-element array so it can reuse it. lineWidth
 * adds an image width, a fixed 8-pixel gap and a text width, both taken from itemWidth. subArray
 * copies a slice of an object array.
 */
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public class utilities 
{
    /****************************************************************************************************************************
     * Helper methods for measuring lines and items made of text and images.
     ****************************************************************************************************************************/

        //================================================
        // Some of the basing drawing ops
        //================================================
    	protected static int lineHeight(FontMetrics fontmetrics, Object[] objects, ImageObserver observer) {
	
			int		retval = fontmetrics.getHeight();
			Image		image;
	
			if (objects != null) {
		   
                            for (int i = 0; i < objects.length; i++) {
                                if (objects[i] != null && (objects[i] instanceof Image)) {
                                    image = (Image) objects[i];
                                    // Each image raises the height to its own height plus 4 when
                                    // that is larger, e.g. font height 14 and image height 20 give
                                    // 24; AWT reports -1 for an image height not yet known, so
                                    // such an image leaves the font height in place.
                                    retval = Math.max(retval, image.getHeight(observer) + 4);
                                }//if
                            }//for
			}//if
	
			return(retval);
    	}//lineHeight

    
    	protected static int itemHeight(FontMetrics fontmetrics, Image image, String text, ImageObserver observer) {
	
			Object[]	object_array = new Object[2];
	
			object_array[0] = image;
			// The string is not an Image, so only the image can lift the result above the font
			// height.
			object_array[1] = text;
			return(utilities.lineHeight(fontmetrics, object_array, observer));
    	}//itemHeight


    	protected static int	lineWidth(FontMetrics fontmetrics, Image image, String text, ImageObserver observer) {
	
			// The 8-pixel gap is added even for a null image, which itemWidth measures as 0; e.g.
			// no image and text 50 wide give 58.
			return(
			   (utilities.itemWidth(fontmetrics, image, observer) 
			   + 8) + 
			   utilities.itemWidth(fontmetrics, text, observer));
    	}//lineWidth

    
    	protected static int itemWidth(FontMetrics fontmetrics, Object object, ImageObserver observer) {
	
			int	retval = 0;
	
			if (object != null) {
                            if (object instanceof Image) {
                                retval += ((Image) object).getWidth(observer);
                            } else {
				// Any non-image object is measured by the width of its toString text.
				retval += fontmetrics.stringWidth(object.toString());
			    }//else
			}//if
	
			return(retval);
        }//itemWidth

    
    	protected static Object[] subArray(Object[] array, int start, int finish) {
	
			// finish is exclusive, so equal bounds give an empty array and finish below start
			// throws NegativeArraySizeException.
			Object[]	retval = new Object[finish-start];
	
			for (int i = start; i < finish; i++) {
                            retval[i-start] = array[i];
			}//for
	
			return(retval);
    	}//subArray
    
}//utilities
