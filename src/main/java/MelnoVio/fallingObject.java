/*
 * Models one falling object of type 0 to 6. The type sets its cell size and image, its life of 10
 * plus 3 per type, and its fall speed. Each paint while alive draws the current frame, moves the
 * object down by its speed and cycles frames 0 to 3. Speeds come from the canvas level and are
 * reloaded when the canvas timer reaches zero. The object stops being alive once it passes the
 * canvas bottom or its life reaches 0.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class fallingObject{
	int x;
	int y;
	int type;
	int life=10;
	private GameCanvas canvas;
	Sprite sprite;
	private int width=20;
	private int height=20;
	private int frame=0;
       /**
        * Starts false and is not set true in this class, so a new object draws nothing and does
        * not move until alive is set elsewhere.
        */
       boolean alive=false;
    /**
     * A static count of constructed objects, shared across instances and starting at -1, so the
     * first object brings it to 0.
     */
    private static int count=-1;
	private int frameTimes[]=new int[7];
	public fallingObject(GameCanvas canvas,int x,int y,int type){
		this.canvas=canvas;
		life=life+type*3;
		this.x=x;
		this.y=y;
		// canvas must be assigned before initFrameTimes, because that method reads canvas.level.
		initSprite(type);
		this.type=type;
		initFrameTimes();
		count ++;
	}
	final void initSprite(int type){
		if(type ==0){
			width = 27;
			height = 27;
		}else if(type ==1){
			width = 24;
			height = 24;
			
		}else if(type == 2){
			width = 13;
			height = 14;
			
		}else if(type ==3){
			width = 15;
			height = 30;
			
		}else if(type ==4){
			width = 15;
			height = 30;
			
		}else if(type ==5){
			width = 15;
			height = 30;
		}else if(type ==6){
			width = 15;
			height = 30;
		}
		// The type indexes ImageLoder.objectfalling, so a type outside that array's range throws.
		// Each image needs at least four frames of the chosen size.
		sprite = new Sprite(ImageLoder.objectfalling[type],width,height);
	}
	public void paint(Graphics g){
		if(alive){
		try{
			sprite.setRefPixelPosition(x,y);
			sprite.setFrame(frame);
			sprite.paint(g);
		}
		catch(Exception e){
			System.out.println("Exception hai = "+e +"Index = "+frame);
		}
		// The fall per paint is the speed for this type at the current level; for example type 0
		// on level 1 drops 8 pixels.
		y+=frameTimes[type];
		if(frame==3)
			frame=0;
		else
			frame++;
		}
		if(canvas.timeRemaining ==0){
			initFrameTimes();
		}
		// This check runs even when the object is not alive, which keeps alive false once either
		// condition holds.
		if(y>canvas.canvasHeight || life==0){
			alive=false;
		}
	}
	/**
	 * Faster levels give larger steps. A level outside 1 to 5 writes nothing, so the values
	 * already in the array stay in use, and on first construction they are zero and the object
	 * does not move.
	 */
	private void initFrameTimes(){
		if(canvas.level ==1 || canvas.level ==2){
		frameTimes[0] =8;
		frameTimes[1] =5;
		frameTimes[2] =3;
		frameTimes[3] =4;
		frameTimes[4] =4;
		frameTimes[5] =2;
		frameTimes[6] =5;
		}else if(canvas.level ==3 || canvas.level ==4){
		frameTimes[0] =10;
		frameTimes[1] =7;
		frameTimes[2] =5;
		frameTimes[3] =6;
		frameTimes[4] =5;
		frameTimes[5] =4;
		frameTimes[6] =6;
		
		}else if(canvas.level ==5){
		frameTimes[0] =12;
		frameTimes[1] =9;
		frameTimes[2] =7;
		frameTimes[3] =8;
		frameTimes[4] =6;
		frameTimes[5] =5;
		frameTimes[6] =6;

		}
	}
}
