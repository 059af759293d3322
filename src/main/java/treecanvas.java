import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

    public class treecanvas extends Canvas {
        /****************************************************************************************************************************
	 * Draws the items of a datacontainer as an indented tree with
	 * expand/collapse arrows, optional images and optional word wrap.
     ****************************************************************************************************************************/
		//===============================================
		//  Instance variables
		//===============================================
        datacontainer	parent;                         //The datacontainer whose tree is drawn

        Image			plus;
        Image			minus;
        boolean fWordWrap;                              //Wrap long item text onto several lines
        private static final int MARGIN_WIDTH = 4;
        private static final int LEADING = 7;


        //=====================================================
        //  Manage invalidation of canvas width and height
        //=====================================================
        private int prevItemCount;
        private int prevMaxWidth;
        private int prevMaxHeight;
        private int prevCanvasArea;

       /****************************************************************************************************************************
	 * constructor<br>
	 * Creates a canvas that draws the tree held by the given datacontainer.
         * @see datacontainer
	 ****************************************************************************************************************************/
        protected treecanvas(datacontainer TreeC, boolean fWordWrap) {
            setBackground(defines.backgroundColor);
            this.fWordWrap = fWordWrap;
            parent = TreeC;
        } //constructor


        /**
         * Rebuilds the hotspot list on every paint, walking the tree depth first in display order
         * and drawing only items that fall inside the visible area. Reports the total content size
         * to the container only when it has changed.
         */
        public void paint (Graphics g) {

            FontMetrics	fontmetrics;
            Font 		currentFont = new Font("Helvetica", Font.BOLD, defines.indexFontSize);
            g.setFont(currentFont);
            fontmetrics = getFontMetrics(currentFont);
            // Each row is the font height plus LEADING, e.g. a 15 pixel font gives 22 pixel rows.
            int			lineHeight = fontmetrics.getHeight()+LEADING;

            containeritem		current;
            int				xPosition = MARGIN_WIDTH;
            int				yPosition= 0;
            // Two thirds of the row height, e.g. 22 gives 14. This sizes the arrows and the leaf
            // image.
            int				midpointHeight = (lineHeight*2)/3;
            int                         graphicWidth = 0;
            int                         graphicHeight = 0;
	    int				stringWidth = 0;
            int				rightPoint = 0;
            int				bottomPoint = 0;
            int				hotSpotWidth = 0;
            int				hotSpotHeight = 0;
            boolean 		dirty = true;
            int				itemCount = 0;
            // -1 means no item has been drawn yet. The first drawn item records its content offset
            // and height here for setArea.
            int 			starttopoint = -1;
            int 			startheightpoint = 0;
		
            //-------------------------------------------------- 
            // Clear the hotspot list
            //--------------------------------------------------
            parent.clearHotSpotList();

            //--------------------------------------------------
            //Begin here at the root of the datacontainer tree
            //--------------------------------------------------
            current = parent.getRoot();

            //--------------------------------------------------
            // This really starts us at the first visible item
            //--------------------------------------------------
            if (current != null) {
                current = current.getFirst();
            }//if

            //--------------------------------------------------
            // Shift everything left by the horizontal scroll offset
            //--------------------------------------------------
            int adjustment;
        // Each horizontal scroll step moves the tree 10 pixels, e.g. a start of 3 shifts
        // everything 30 pixels left.
        adjustment = parent.getStart() * 10;
        xPosition = xPosition - adjustment;
                        
            while ( current != null) {	

		//--------------------------------------------------
		// assume the item takes up the standard height
		// we will make adjustments if we have to
		//--------------------------------------------------
		hotSpotHeight = lineHeight;		
                // Reset for every item so the previous item's image size does not leak into this
                // item's text position or width.
                graphicWidth = 0;
                graphicHeight = 0;

                //-------------------------------------------------- 
                // Measure the text
                //--------------------------------------------------
                stringWidth = fontmetrics.stringWidth(current.textFor().replace('\n',' '));

                //--------------------------------------------------
                // Measure the image, if supplied
                //--------------------------------------------------

                Image image = current.getGraphic();
                if (image != null) { 
                    graphicWidth = image.getWidth(this) + MARGIN_WIDTH;
                    graphicHeight = image.getHeight(this);
                    if (graphicHeight > hotSpotHeight) {
                        hotSpotHeight = graphicHeight;
                    }//if
                }//if
                
		//--------------------------------------------------
		// Only draw the element if it is visible on the screen
		//--------------------------------------------------
                if ((yPosition < size().height) && ( (bottomPoint + hotSpotHeight) > parent.getCurrentVSliderPos())) {
		    // Drawn only while the canvas is not full and the item's bottom lies below the
		    // vertical slider position. Bit 1 marks an expand arrow and bit 2 marks a selectable
		    // item.
		    int hotSpotType = 0;
                   // yPosition counts canvas pixels of drawn items only, while bottomPoint counts
                   // content pixels of every item.
                   if (starttopoint == -1){
                    starttopoint = bottomPoint;
                    startheightpoint = hotSpotHeight;
                    }
                    
		    //--------------------------------------------------
		    // If this element has child, draw the expand or
		    // collapse arrow, and remember that this type of
		    // hotspot exists
		    //--------------------------------------------------
		    if (current.getFirstChild() != null) {
			if (current.isExpanded()) {
                            // The arrow's base is the bottom of the row, so on rows made taller by
                            // an image it sits at the bottom.
                            drawMinus(g, xPosition, yPosition + hotSpotHeight, lineHeight, midpointHeight);
			} else {
			    drawPlus(g, xPosition, yPosition + hotSpotHeight, lineHeight, midpointHeight);
			}//else
			hotSpotType |= 1;

			//--------------------------------------------------
			// A parent item can also be selectable
			//--------------------------------------------------
			if (current.isSelectable()) {
			    hotSpotType |= 2;
			}//if
                    } else {
                        //--------------------------------------------------
                        // Leaf items are always selectable; draw the little
                        // book if one is supplied
                        //--------------------------------------------------
                        hotSpotType |= 2;
                        
                        Image	book = current.getImage();
                        if (book != null) {
                            // The leaf image is scaled to a midpointHeight square at the bottom of
                            // the standard row.
                            g.drawImage(book, xPosition,yPosition + lineHeight - midpointHeight,midpointHeight,midpointHeight,this);
                        }//if
                    }//else
                    
		    //--------------------------------------------------
		    // Calculate horizontal position of image and text
		    //--------------------------------------------------
		    int textX = xPosition + lineHeight;                   
                    if (image != null) {
                        // A taller image is drawn from the row top. A shorter one is centred in
                        // the row, e.g. row 22 and image 10 gives an offset of 6.
                        if (graphicHeight > lineHeight) {
                                g.drawImage(image, textX, yPosition, this);
                        
                        } else {
                            g.drawImage(image,textX, yPosition +(hotSpotHeight-graphicHeight)/2,this);
			}//else
                    }//If

                    //-------------------------------------------------- 
                    //select text color for character string drawing  
                    //-------------------------------------------------- 
                    g.setColor(defines.textColor);
                    // Order matters: the selected colour overrides visited, and visited overrides
                    // the default.
                    if (current.hasBeenVisited()) {
                        g.setColor(defines.visitedColor);
                    }
                    if (current.isSelected()) {
                        g.setColor(defines.highlightColor);
                    }

                    // Text starts after the image and its margin.
                    textX += graphicWidth;
		    //-------------------------------------------------- 
		    // Word wrap option
		    //-------------------------------------------------- 
                    if (fWordWrap && (textX+stringWidth > size().width)) {
                                    
	                // Newlines become spaces, so explicit line breaks are not kept and words split
	                // only on spaces.
	                StringTokenizer lines = new StringTokenizer(current.textFor().replace('\n',' '), " "); 

                        int width = size().width;
	                String	this_word = new String();
	                String	next_word = new String();
	                String	prev_word = new String();
                        // The token count is taken before the loop, which pulls exactly that many
                        // words.
                        int noOfLines = lines.countTokens();
                        int textPosition=1;
                        
	                // Words are added one at a time. When a line would pass the right edge, the
	                // words so far are drawn and the word that did not fit starts the next line.
	                for (int j = 0; j < noOfLines; j++) {
                            next_word = lines.nextToken(); 	//get next word
		            if (j == 0) {		                //intialize first chunk
		                this_word = next_word;
		                prev_word = next_word;
		                next_word = "";
                            } else {
                                this_word = this_word + " " + next_word;
                            }//else
                                    
		            if ((textX + fontmetrics.stringWidth(this_word)) > width) {
                                // Wrapped baselines are lineHeight-3 apart, and the first one
                                // matches the unwrapped baseline.
                                g.drawString(prev_word, textX, yPosition + textPosition*(lineHeight-3));
			        if (current.isHovered()) {
                                    g.drawLine(textX, yPosition+2 + textPosition*(lineHeight-3), 
				        textX+fontmetrics.stringWidth(prev_word),
				        yPosition+2 + textPosition*(lineHeight-3));
                                }//if

                                this_word = next_word; //the word that did not fit starts the next line
                                textPosition++;

			    } //if
                            prev_word = this_word;
        	        }//for
 	            
                        // The loop never draws the last line, so it is drawn here.
                        g.drawString(prev_word, textX, yPosition+(textPosition)*(lineHeight-3));
                        
                        if (current.isHovered()) {
                                  g.drawLine(textX, yPosition+2 + textPosition*(lineHeight-3),
				        textX+fontmetrics.stringWidth(prev_word),
				        yPosition+2 + textPosition*(lineHeight-3));
                        }//if

                        // The hotspot grows by a full lineHeight per wrapped line, e.g. 3 lines of
                        // 22 give 66.
                        if ((textPosition*lineHeight) > hotSpotHeight){
                            hotSpotHeight = (textPosition)*lineHeight;		
                        }//if
                        
        	     } else {
                        g.drawString(current.textFor().replace('\n',' '),textX,yPosition+lineHeight - 3);
			
			if (current.isHovered()) {
			    g.drawLine(
				       textX, 
				       yPosition + (lineHeight + 2) - 3,
				       textX+stringWidth,
				       yPosition + (lineHeight + 2) - 3);
			}//if
                    }//else
	
		    //--------------------------------------------------
		    // Draw a border to indicate there is an image at this position
		    //--------------------------------------------------
		    if (current.isHovered()) {
			// An item with an image but no text has nothing to underline, so hovering outlines the
			// image instead, without its margin.
			if (current.textFor().length() == 0 && image != null) {
			    g.drawRect(
				       textX - graphicWidth,
				       yPosition, 
				       graphicWidth - MARGIN_WIDTH - 1,
				       hotSpotHeight-1);
			}//if
		    }//if

		    //--------------------------------------------------
		    // Enter this hotspot into the list
		    //--------------------------------------------------
		    hotSpotWidth = stringWidth + lineHeight + graphicWidth;
		    // The hotspot is clipped at the canvas's right edge.
		    if (hotSpotWidth + xPosition > size().width) {
			hotSpotWidth = size().width-xPosition;
		    }//if
                // Hotspots are in canvas coordinates, not content coordinates.
                parent.addHotSpot(xPosition, yPosition, hotSpotWidth, hotSpotHeight, current, hotSpotType, this);			
                    	      
		    //--------------------------------------------------
		    // Increment the vertical position on the canvas
		    //--------------------------------------------------
		    yPosition += hotSpotHeight;

                  }//if

		  //--------------------------------------------------
		  // Calculate invalidation sizes for scrolling
		  //--------------------------------------------------
		  int itemRight = adjustment + lineHeight + xPosition + MARGIN_WIDTH + stringWidth + graphicWidth;
		  // Adding the scroll adjustment back makes rightPoint the content width whatever the
		  // horizontal scroll.
		  if (itemRight > rightPoint) {
		      rightPoint = itemRight;
                  }//if

		  // Every item adds to the content height. Undrawn items add only their row or image
		  // height, since wrapped height is measured only while drawing.
		  bottomPoint += hotSpotHeight;	
		  itemCount = itemCount + 1;
                    
		  //--------------------------------------------------
		  // Are we walking the children?
		  //--------------------------------------------------
		  if (current.isExpanded() && current.getFirstChild() != null){
		      // Each level down indents by one row height.
		      current = current.getFirstChild();
		      xPosition += lineHeight;
		  }//if first if
		  //--------------------------------------------------
		  // Does this generations have siblings?
		  //--------------------------------------------------
		  else if (current.getNext() != null) {
		      current = current.getNext();
		  }//if
		  //--------------------------------------------------
		  // Otherwise climb up to the next ancestor that has a sibling
		  //--------------------------------------------------
		  else if (current.getNext()== null )  {
		      // Each step up removes one level of indent. The climb stops at an ancestor with a
		      // next sibling and moves to it, or at null, which ends the walk.
		      boolean found = true;
		      while (found) {
                                current = current.getParent();
			  if (current == null) {
			      found = false;
			  }//if
			  else {
			      found = (current.getNext() == null);
			      if (!found) {
				  current = current.getNext();
			      }//if
			  }//else
                                xPosition -= lineHeight;
		      }//while
		  }//if
            }//while
            
	    //--------------------------------------------------
            // We should only invalidate scroll info if there have been some changes in TreeCanvas size
	    //--------------------------------------------------
            int maxHeight = bottomPoint + hotSpotHeight;
            // Scroll info is left alone only when width plus height, the item count and a smaller
            // height all match the last update.
            if (((size().width+size().height) == prevCanvasArea) && (itemCount == prevItemCount) && (maxHeight < prevMaxHeight)) {              
	    		dirty = false;
            } else {
                prevItemCount = itemCount;
                // Storing 2 extra pixels lets the height grow slightly without an update, e.g.
                // stored 302 after 300, so 301 is ignored but 302 triggers setArea.
                prevMaxHeight = maxHeight + 2;
                prevCanvasArea = size().width+size().height;
            }//else

	    //--------------------------------------------------
	    // A change in width always invalidates the scroll info
	    //--------------------------------------------------
            if  (rightPoint != prevMaxWidth) {
            		// Any width change forces an update and records the new width.
            		dirty = true;
            		prevMaxWidth = rightPoint;
            }//if

            if (dirty){
               parent.setArea(rightPoint, maxHeight, starttopoint, startheightpoint);
            }//if

        }//paint

        /**
         * Right-pointing triangle: a vertical base from y-midpointHeight to y at x, with the tip
         * midpointHeight-7 to the right at mid height, e.g. 7 pixels for 14.
         */
        private void drawPlus(Graphics g, int x, int y, int pixel, int midpointHeight) {
            int[]	xPoints = new int[3];
            int[]	yPoints = new int[3];
            //--------------------------------------------------
            // Draw a right-pointing triangle for a collapsed item
            //--------------------------------------------------
            xPoints[0] = x;
            xPoints[1] = x+midpointHeight-7;
            xPoints[2] = xPoints[0];
            yPoints[0] = y;
            yPoints[1] = y - (midpointHeight/2);
            yPoints[2] = y - midpointHeight;

            g.setColor(defines.arrowColor);
            g.fillPolygon(xPoints, yPoints,3);
	
        }//drawPlus

        /**
         * Down-pointing triangle midpointHeight wide, with its top edge at y-midpointHeight+5 and
         * its tip at the centre at y-2, e.g. y 22 and 14 give 13 to 20.
         */
        private void drawMinus(Graphics g, int x, int y, int pixel, int midpointHeight) {
            int[]	xPoints = new int[3];
            int[]	yPoints = new int[3];
	
            //--------------------------------------------------
            // Draw a down-pointing triangle for an expanded item
            //--------------------------------------------------
            xPoints[0] = x;
            xPoints[1] = x+midpointHeight;
            xPoints[2] = x+(midpointHeight/2);

            
            yPoints[0] = y - midpointHeight + 5;
            yPoints[1] = yPoints[0];
            yPoints[2] = y - 2; 

            g.setColor(defines.arrowColor);
            g.fillPolygon(xPoints, yPoints,3);
        }//drawMinus
        
    }//treecanvas
