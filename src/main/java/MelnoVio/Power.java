/*
 * Draws a 32×32 power-up that keeps its starting x, starts at y 0, moves down 5 pixels on each
 * paint and flickers between two neighbouring frames.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class Power{
	
	public Sprite sprite;
	private int x;
	int y=0;
	public static final int CELLW=32;
	public static final int CELLH=32;
	int frame;
	GameCanvas canvas;
	public Power(GameCanvas canvas,int x,int frame){
		this.canvas=canvas;
		this.x=x;
		this.frame=frame;
		sprite=new Sprite(ImageLoder.Power,CELLW,CELLH);
	}
public void paint(Graphics g){
	
	sprite.setRefPixelPosition(x,y);
	// Frames toggle in pairs, 0↔1 and 2↔3, so each paint shows the other frame of the pair it
	// started in.
	if(frame==0)
		frame=1;
	else
	{
		if(frame%2 ==0)
			frame++;
		else if(frame%2 ==1)
			frame--;
	}
	sprite.setFrame(frame);
	sprite.paint(g);
	y+=5;
	}
}
