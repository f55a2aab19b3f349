/*
 * Draws a falling power-up that, once hit is set, follows the player and absorbs falling objects,
 * losing each one's life from its health until it removes itself from the canvas.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class SpecialPower {

	public Sprite sprite;
	private int x;
	private int y=-10;
	private int frame;
	public static final int CELLW=50;
	public static final int CELLH=50;
	private int health=100;
	boolean hit;
	private  GameCanvas canvas;
public SpecialPower(GameCanvas canvas,int x){
		this.canvas=canvas;
		this.x=x;
		sprite=new Sprite(ImageLoder.SPower,CELLW,CELLH);
	}
public void paint(Graphics g){
	
	sprite.setRefPixelPosition(x,y);
	sprite.setFrame(frame);
	sprite.paint(g);
	if(frame>0)
		frame=0;
	else
		frame++;
		// This runs on every paint, outside the frame toggle's else, so the sprite falls 5 px per
		// paint until hit.
		if(!hit)
			y+=5;
	if(hit){
		x=canvas.player.x+5;
		y=canvas.player.y;
	}
for(int i=0;i<canvas.fallingObjectCount;i++)
	if(canvas.fallingObjects[i]!=null && sprite.collidesWith(canvas.fallingObjects[i].sprite,true))
	{
		health=health-canvas.fallingObjects[i].life;
		canvas.setBlastPosition(canvas.fallingObjects[i].x, canvas.fallingObjects[i].y);
		canvas.fallingObjects[i].y=canvas.canvasHeight+25;
		// Only one collision is handled per paint, and the object is pushed to canvasHeight+25,
		// below the screen.
		break;

	}
	if(health<=0 || y>=canvas.canvasHeight)
	{
		// Clearing the canvas reference is what drops this power.
		canvas.specialPower=null;

	}

}
}
