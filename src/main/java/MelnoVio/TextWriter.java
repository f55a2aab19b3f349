/*
 * Draws text with a fixed-width bitmap font. /Game/Text.png is cut into 6×8 cells, and each
 * character is drawn as the frame whose index is its position in the charset string. paint turns
 * the alignment constants into a top-left start point, then places one cell per character from
 * left to right.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter{
	public static Image Text_Image;
	public Sprite sprite;
	public static final int CELLW=6;
	public static final int CELLH=8;
	public static final int TOP=1;
        public static final int BOTTOM=2;
        public static final int LEFT=3;
        public static final int RIGHT=4;
        public static final int HCENTER=5;
        public static final int VCENTER=6;
	/**
	 * indexOf returns the first match, so repeated characters such as '~' and '"' always use their
	 * first cell.
	 */
	private String text="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789";
	public String name;
	public String info;
	private int x;
	private int y;

	public TextWriter(){

		try{

			// If loading fails the error is swallowed and Text_Image is left unchanged, which
			// would make the Sprite built next unusable.
			Text_Image=Image.createImage("/Game/Text.png");
			}catch(Exception e){

				}

			sprite=new Sprite(Text_Image,CELLW,CELLH);
			}

		/**
		 * Every glyph is 6 pixels wide, so the width is the length times 6; for example "SCORE" is
		 * 30.
		 */
		public int stringWidth(String str) {
			return str.length() * CELLW;
		}

		public int getHeight() {
			return CELLH;
		}

		/**
		 * x and y are fields, so an alignment value outside the listed constants keeps the
		 * coordinate from the previous call.
		 */
		public void paint(Graphics g, String strToPrint,int xpos,int ypos,int hAlign,int vAlign){
			int sLength=strToPrint.length();
			int x_align=hAlign;
                    int y_align=vAlign;
                    int y_pos=ypos;
			int x_pos=xpos;
			int length=sLength;
			if(y_align==TOP)
                        {
                            y=y_pos;
			}
                        else if(y_align==BOTTOM)
                        {
                            // BOTTOM moves y down by a full cell of 8 pixels, and VCENTER by half
                            // a cell of 4.
                            y=y_pos+8;
			}
                        else if(y_align==VCENTER)
                        {
                            y=y_pos+(CELLH/2);
			}
                        if(x_align==LEFT)
                        {
                            x=x_pos;
			}
                        else if(x_align==RIGHT)
                        {
                            x=x_pos-(length*CELLW);
			}
                        else if(x_align==HCENTER)
                        {
                            // HCENTER starts half the text width to the left; for example "SCORE"
                            // at 60 starts at 60 - 15 = 45.
                            x=x_pos-(length*CELLW)/2;
			}



			for(int i=0;i<strToPrint.length();i++){
				int index = text.indexOf(strToPrint.charAt(i));
				// The default reference pixel is the sprite's top-left corner, so each glyph's
				// top-left lands 6 pixels after the previous one.
				sprite.setRefPixelPosition(x+i*CELLW, y);
				// A character not in the set gives index -1, which Sprite.setFrame rejects with an
				// exception.
				sprite.setFrame(index);
				sprite.paint(g);
			}
		}
	}
