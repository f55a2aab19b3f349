/*
 * Creates one scrolling background decoration, positioned from a fixed coordinate table and drawn
 * by paint, which also moves it two pixels down per call.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class BackgroundDecorater {

	public static final int CELLW = 39;
	public static final int CELLH = 38;
	private int xPos;
	int yPos;
	private int frameIndex;
	private Sprite sprite;
	/**
	 * Shared by every instance; starts at -1 so the first construction sees 0, and reaching 12
	 * resets it to 0.
	 */
	private static int spawnCount= -1;
	private int positionTable[][] ={ { 45, 185, 140, 44, 200, 150, 40 },
	{ 60, 70, 160, 271, 280, 200, 160 } };

	public BackgroundDecorater(GameCanvas canvas, int iter, int iter2) {
		spawnCount++;
		// iter indexes a table column, so it must be 0 to 6.
		xPos = positionTable[0][iter];
		// Only spawns counted 0 to 3 take a y from the table; later ones start at -10, just above
		// the top.
		if (spawnCount < 4) {
			yPos = positionTable[1][iter];
		} else {
			yPos = -10;
		}
		// Counts 10 and 12 override the caller's frame; after 12 resets to 0, the next spawn
		// counts 1.
		switch (spawnCount) {
		case 10:
			frameIndex = 0;
			break;
		case 12:
			spawnCount = 0;
			frameIndex = 1;
			break;
		default:
			frameIndex = iter2;
		}
	
		sprite = new Sprite(ImageLoder.decorator, CELLW, CELLH);

	}

	public void paint(Graphics g) {
		sprite.setRefPixelPosition(xPos, yPos);
		sprite.setFrame(frameIndex);
		sprite.paint(g);
		yPos += 2;
	}
}
