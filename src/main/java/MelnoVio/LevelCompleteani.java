/*
 * Holds the position, frame counter, start time and active flag (initially true) of a
 * level-complete animation, using 40x40 frames of the blast image.
 */
package MelnoVio;

import javax.microedition.lcdui.game.Sprite;

class LevelCompleteani{

	public static final int CELLW = 40;
        public static final int CELLH = 40;
	int posX;
	int posY;
        public int Startblasttime = 0;
	int frameCounter = 0;
	Sprite sprite;
        boolean active = true;

	
	public LevelCompleteani(GameCanvas canvas, int posX, int posY) {
		this.posX = posX;
		this.posY = posY;
		sprite = new Sprite(ImageLoder.blast, CELLW, CELLH);
}
	}
