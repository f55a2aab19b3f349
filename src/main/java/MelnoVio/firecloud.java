/*
 * Spawns a fire cloud at a random position near the top or on the left edge, then moves it on each
 * paint. In game mode it falls 8 px per paint and drifts sideways by frame; in green mode it
 * slides left from blastX/blastY, shifted vertically by the player's moveState.
 */
package MelnoVio;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class firecloud {

	private Sprite sprite;
	private GameCanvas canvas;
	private int frame;
	private Random random;
	private int canvasWidth;
	int x,y;
	int blastX,blastY;
	int width = 40,height=41;
	public int Startblasttime=0;
	/**
	 * FIRE CLOUDS  WITH ALL ATTRIBUTES
	 * @param canvas
	 */
	public firecloud(GameCanvas canvas){
		this.canvas = canvas;
		this.canvasWidth = canvas.canvasWidth;
		random  = new Random();
		if(canvas.bgMode== canvas.B_GAME){
			width = 40;
			height =41;
			sprite = new Sprite(ImageLoder.fireani,width,height);
			// x spans -50 to canvasWidth-51, e.g. width 240 gives -50..189; canvasWidth must be
			// nonzero for the modulo.
			this.x = -100+(Math.abs(random.nextInt())%canvasWidth)+50;
			if(x > (canvasWidth /2)){
                            if(x > (canvasWidth)){
                                this.x = canvasWidth;
                                this.y = 0+(Math.abs(random.nextInt())%150);
                            }else
                            this.y = -5;

                            // Any value modulo 1 is 0, so right-half clouds get frame 0 and
                            // left-half ones frame 2.
                            this.frame = Math.abs(random.nextInt())%1;
                            this.frame +=0;
                        }else{
                            // A negative x pins the cloud to the left edge at a random y of
                            // 0..149; otherwise it starts at y -5.
                            if(x < 0){
                                this.x = 0;
                                this.y = 0+(Math.abs(random.nextInt())%150);
                            }else
                                this.y = -5;

                            this.frame = Math.abs(random.nextInt())%1;
                            this.frame +=0;
                            this.frame +=2;
                        }

		}
	}//FireClouds Constructor
	 /*
     * PAINT THE FIRE
     */
	final void paint(Graphics g){
		if(canvas.bgMode== canvas.B_GAME){
                    sprite.setRefPixelPosition(x,y);
					sprite.setFrame(frame);
					sprite.paint(g);
					this.y+=8;
	             // Frames 0 and 1 move left and others right, so each cloud drifts toward the
	             // opposite side from where it spawned.
	             if(frame ==0 || frame ==1)
	                 this.x-=8;
	             else
	                 this.x+=8;
                    
            }else if(canvas.bgMode == canvas.B_GREEN){
                    sprite.setRefPixelPosition(blastX,blastY);
					sprite.setFrame(frame);
					sprite.paint(g);
	             this.blastX -=5;
	             // moveState 1 moves the blast down and 2 moves it up; any other value leaves
	             // blastY unchanged.
	             if(canvas.player.moveState ==1)
	            	 blastY+=5;
	             else if(canvas.player.moveState ==2)
	            	 blastY-=5;
            }
		}//Paint ends
	
}
