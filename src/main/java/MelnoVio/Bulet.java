package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bulet {

	public static final int CELLW = 5;
	public static final int CELLH = 5;

	public Sprite sprite[] = new Sprite[4];
	int xs[] ;
	private	int ys[] = new int[4];
	int originX;
	int originY;
	static int level = 1;
	boolean active = true;
	private GameCanvas canvas;

	public Bulet(GameCanvas canvas, int originX, int originY) {
		xs=new int[4];
		this.canvas = canvas;
		this.originX = originX;
		this.originY = originY;

	}

	final void setupBullets() {
		if (level == 1) {
			xs[0] = originY + 32 - 18;
			ys[0] = originX + 32 - 3;
			sprite[0] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
		} else if (level == 2) {
			ys[0] = originX + 15;
			xs[0] = originY + 32 - 26;
			ys[1] = originX + 64 - 25;
			xs[1] = originY + 32 - 26;
			sprite[0] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
			sprite[1] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
		} else if (level == 3) {
			xs[0] = originY + 32 - 18;
			ys[0] = originX + 32 - 3;

			ys[1] = originX + 15;
			xs[1] = originY + 32 - 26;
			ys[2] = originX + 64 - 25;
			xs[2] = originY + 32 - 26;
			sprite[0] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
			sprite[1] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
			sprite[2] = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
		} else if (level == 4 || level == 5) {
			xs[0] = originY + 32 - 18;
			ys[0] = originX + 32 - 3;

			ys[1] = originX + 15;
			xs[1] = originY + 32 - 26;
			ys[2] = originX + 64 - 25;
			xs[2] = originY + 32 - 26;

			ys[3] = originX + 32 - 3;
			xs[3] = originY + 32 - 18;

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

			xs[i] = -10;
			ys[i] = -10;
		}
	}

	public void paint(Graphics g) {

		if (active == false) {
			for (int i = 0; i < 4; i++) {
				if (sprite[i] != null) {
					sprite[i].setRefPixelPosition(ys[i], xs[i]);
					sprite[i].setFrame(0);
					sprite[i].paint(g);
				}

				xs[i] = xs[i] - 10;
				if (level == 3 || level == 4) {
					ys[1] = ys[1] - 1;
					ys[2] = ys[2] + 1;
				}
			}
			xs[3] = xs[3] - 10;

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
								return;
							}
						}
					}
				}

			}

		}

	}
}
