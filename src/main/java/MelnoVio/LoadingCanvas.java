/*
 * Shows a loading screen with a progress bar and, after enough ticks, asks whether to play sound.
 * A Timer runs LoadingAnimation every 500 ms after a 100 ms delay. Each run advances tickCount and
 * animationTimer and calls mypaint, so painting is driven from the timer thread. Answering with a
 * soft key or a tap sets the sound state, stops the timer and hands over to the main menu.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//******************************************************************************
//File Name      			: LoadingCanvas.java
//Front End Custom Class    : No
//Class Behaviour			: Loading Screen for Applicaion
//Class Type 				: Normal
//extend  					: Canvas
//Implements  				: No
//******************************************************************************
public class LoadingCanvas extends Canvas {

	private Timer timer;
	public int blinkPlayer;
	public int Player;
	private ApplicationMidlet midlet;
	int animationTimer = 0, tickCount;
	private TextWriter textWriter;
	public boolean flag = false;
	/**
	 * Screen size is captured in the constructor after full-screen mode is set.
	 */
	public static int HH;
	public static int WW;

	public LoadingCanvas(ApplicationMidlet mdlt, boolean flag) {
		Player = 0;
		blinkPlayer = 2;
		setFullScreenMode(true);
		midlet = mdlt;
		this.flag = flag;
		HH = getHeight();
		WW = getWidth();
		System.out.println("HH  " + HH);
		textWriter = new TextWriter();
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new LoadingAnimation(this), 100, 500);

		}

	}

	// ---------------------------------------------------------------------

	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, WW, HH);
		
		g.setColor(205, 50, 0);

		// The bar grows 10 pixels per tick and stops at 100. This exactly fills the outline drawn
		// below, because animationTimer is capped at 10.
		g.fillRect(WW / 2 - 50, HH - (60), animationTimer * (10), 5);

		g.setColor(0, 0, 0);
		g.drawRect((WW / 2 - 50), HH - 60, 100, 5);

		g.setColor(255, 0, 0);

		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		// Loaded once and shared; the image is scaled only when the screen differs from 240 by
		// 320.
		if (ImageLoder.Main == null) {

			try {
				ImageLoder.Main = Image.createImage("/MainCavas/main.png");
				if (WW != 240 || HH != 320) {
					ImageLoder.Main = CommanFunctions.scale(
							ImageLoder.Main, WW, HH);
				}
			} catch (Exception e) {
				System.out.println("MainCanvasApperTime == 9=" + e);

			}

		}
		if (ImageLoder.Main != null)
			g.drawImage(ImageLoder.Main, 0, 0, Graphics.TOP | Graphics.LEFT);
		// The fifth tick arrives at about 2.1 seconds (100 ms plus four 500 ms periods). Before
		// that, and whenever flag is false, neither the prompt nor key input is active.
		if (tickCount >= 5 && flag) {
			g.setColor(105, 74, 166);
			g.fillRoundRect(10, HH - 55, WW - 20, 45, 20, 20);
			g.setColor(255, 255, 255);
			g.fillRoundRect(15, HH - 52, WW - 30, 45 - 6, 20, 20);
			textWriter.paint(g, "Do you Want to play Sound?", WW / 2,
					HH - 47, 5, 1);
			textWriter.paint(g, "Yes", 30, HH - 25,
					5, 1);
			textWriter.paint(g, "No", WW - 30, HH - 25,
					5, 1);

		}
	}

	protected void pointerPressed(int x, int y) {
		MainCanvas.isTouchEnable = true;
		// Taps in the bottom 30 pixels map to soft keys: the right 40 pixels mean No and the left
		// 40 pixels mean Yes.
		if (x > WW - 40 && y > HH - 30 && flag) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
		} else {
			if (x < 40 && y > HH - 30 && flag) {
				keyPressed(Constants.LEFT_SOFT_KEY);
			}
		}

	}

	public void mypaint() {
		repaint();
		// serviceRepaints makes the timer thread wait until paint has finished.
		serviceRepaints();
	}

	private void gotoMainMenu() {
		System.out.println("Gotomain Comein");
		// Cancelling first stops further ticks from repainting this canvas after the menu is
		// shown.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		midlet.mainCanvas.refreshScreen();
		midlet.showMainMenu();
		try {
			// Replaces the shared image after the switch, so a later LoadingCanvas finds it
			// non-null and skips loading main.png.
			ImageLoder.Main = Image
					.createImage("/MainCavas/false.png");
		} catch (Exception e) {
			System.out.println("MainCanvasApperTime == 9=" + e);

		}

		System.out.println("Gotomain Exit");
	}

	public void keyPressed(int key) {
		if (tickCount >= 5 && flag) {
			switch (key) {
			case Constants.LEFT_SOFT_KEY:
				// The left soft key answers Yes and turns sound on.
				midlet.soundHandler.isSound = 1;
				gotoMainMenu();
				break;

			case Constants.RIGHT_SOFT_KEY:
				// The right soft key answers No, resets the sound index and turns sound off.
				midlet.mainCanvas.soundIndex = 0;
				midlet.soundHandler.isSound = 0;
				gotoMainMenu();
				break;
			}

		}
	}
}
