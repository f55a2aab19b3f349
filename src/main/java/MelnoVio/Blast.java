/*
 * Holds one explosion's position, frame counter, start time, active flag and a 40x40-frame sprite
 * cut from the shared blast image.
 */
package MelnoVio;

import javax.microedition.lcdui.game.Sprite;

class Blast {

	public static final int CELLW = 40;
	public static final int CELLH = 40;
	public int Startblasttime = 0;
	int posX;
	int posY;
	int frameCounter = 0;
	Sprite sprite;
	boolean active;
	GameCanvas canvas;

	public Blast(int posX, int posY, GameCanvas canvas) {
		this.canvas = canvas;
		this.posX = posX;
		this.posY = posY;
		sprite = new Sprite(ImageLoder.blast, CELLW, CELLH);
	}

}
