/*
 * Fires a volley of up to four player bullets from a fixed origin. setupBullets places the bullets
 * and creates their sprites according to the static level. Each paint call then draws the live
 * sprites, moves them up and checks them against the canvas's falling objects. A bullet that hits
 * is removed, the object it hit is pushed below the screen and the score rises.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bulet {

	public static final int CELLW = 5;
	public static final int CELLH = 5;

	public Sprite sprite[] = new Sprite[4];
	int ys[] ;
	private	int xs[] = new int[4];
	int originX;
	int originY;
	/**
	 * Shared by every volley, so a change affects bullets set up afterwards; levels outside 1 to 5
	 * create no sprites.
	 */
	static int level = 1;
	boolean active = true;
	private GameCanvas canvas;

	public Bulet(GameCanvas canvas, int originX, int originY) {
		ys=new int[4];
		this.canvas = canvas;
		this.originX = originX;
		this.originY = originY;

	}

	/**
	 * Positions are offsets from the origin: for originX 100 the centre bullet sits at x 129 and
	 * the side pair at x 115 and 139. This must run before paint, because paint draws only
	 * non-null sprites.
	 */
	final void setupBullets() {
		if (level == 1) {
			ys[0] = originY + 32 - 18;
			xs[0] = originX + 32 - 3;
			sprite[0] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
		} else if (level == 2) {
			xs[0] = originX + 15;
			ys[0] = originY + 32 - 26;
			xs[1] = originX + 64 - 25;
			ys[1] = originY + 32 - 26;
			sprite[0] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
			sprite[1] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
		} else if (level == 3) {
			ys[0] = originY + 32 - 18;
			xs[0] = originX + 32 - 3;

			xs[1] = originX + 15;
			ys[1] = originY + 32 - 26;
			xs[2] = originX + 64 - 25;
			ys[2] = originY + 32 - 26;
			sprite[0] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
			sprite[1] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
			sprite[2] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
		} else if (level == 4 || level == 5) {
			ys[0] = originY + 32 - 18;
			xs[0] = originX + 32 - 3;

			xs[1] = originX + 15;
			ys[1] = originY + 32 - 26;
			xs[2] = originX + 64 - 25;
			ys[2] = originY + 32 - 26;

			xs[3] = originX + 32 - 3;
			ys[3] = originY + 32 - 18;

			sprite[0] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
			sprite[1] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
			sprite[2] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
			sprite[3] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);

		}

	}

	final void clearBullets() {
		for (int i = 0; i < 3; i++) {
			if (sprite[i] != null) {
				sprite[i] = null;
			}

			ys[i] = -10;
			xs[i] = -10;
		}
	}

	public void paint(Graphics g) {

		// Drawing, movement and hit checks all happen only while active is false.
		if (active == false) {
			for (int i = 0; i < 4; i++) {
				if (sprite[i] != null) {
					sprite[i].setRefPixelPosition(xs[i], ys[i]);
					sprite[i].setFrame(0);
					sprite[i].paint(g);
				}

				// Every slot moves up 10 pixels per call, whether or not its sprite exists.
				ys[i] = ys[i] - 10;
				// This sits inside the loop, so on levels 3 and 4 the side bullets spread by 4
				// pixels per call, one pixel per iteration.
				if (level == 3 || level == 4) {
					xs[1] = xs[1] - 1;
					xs[2] = xs[2] + 1;
				}
			}
			ys[3] = ys[3] - 10;

			for (int i = 0; i < canvas.fallingObjectCount; i++) {

				if (canvas.fallingObjects[i] != null) {
					for (int j1 = 0; j1 < 4; j1++) {
						if (sprite[j1] != null) {
							if (sprite[j1].collidesWith(
									canvas.fallingObjects[i].sprite, true)) {
								canvas.setBlastPosition(
										canvas.fallingObjects[i].x,
										canvas.fallingObjects[i].y);
								canvas.fallingObjects[i].y = canvas.canvasHeight + 25;
								sprite[j1] = null;
								canvas.score = canvas.score + 10;
								// Returning after the first hit means one paint destroys at most
								// one falling object.
								return;
							}
						}
					}
				}

			}

		}

	}
}
