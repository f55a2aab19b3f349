/*
 * Moves a 5×5 player bullet 10 pixels per paint along a fixed angle and checks it against the
 * canvas's falling objects. On the first overlap it triggers a blast, removes the object and adds
 * 10 points.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class Spower {

	public Sprite sprite;
	int x=0;
	int y=0;
	private int radius=10;
	private GameCanvas canvas;
	private int angle;
	public static final int CELLW=5;
	public static final int CELLH=5;
	public Spower  (GameCanvas canvas,int x,int y,int a) {
		this.canvas=canvas;
		this.x=x;
		this.y=y;
		// Adds 90 to the given angle, so an angle of 0 takes the 90-degree table entries.
		angle=a+90;
		sprite=new Sprite(ImageLoder.PlayerBullet,CELLW,CELLH);
	}
	public void paint(Graphics g){
		// Wraps the angle only once, so a+90 must be below 720 to keep the table index in range.
		if(angle>=360)
			angle-=360;
		// Dividing by 10000 undoes the fixed-point scale of the trig tables; subtracting the sine
		// term makes positive angles move the bullet up the screen.
		x=getX()+radius*TrigonometricFunctions.COS[angle]/10000;
		y=getY()-radius*TrigonometricFunctions.SIN[angle]/10000;
		sprite.setRefPixelPosition(x,y);
		sprite.setFrame(0);
		sprite.paint(g);
		for(int i=0;i<canvas.fallingObjectCount;i++){
			if(canvas.fallingObjects[i]!=null && sprite.collidesWith(canvas.fallingObjects[i].sprite,true))
			{
			canvas.setBlastPosition(canvas.fallingObjects[i].x, canvas.fallingObjects[i].y);
			// Moving the object 25 pixels below the canvas makes its own paint mark it not alive.
			// The break allows at most one hit per paint.
			canvas.fallingObjects[i].y=canvas.canvasHeight+25;
			canvas.score +=10;
			break;
		}
	}

}		
public int getX(){
	return x;
		}
		public int getY(){
	return y;
	}

}
