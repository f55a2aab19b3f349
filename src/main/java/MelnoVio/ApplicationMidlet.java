/*
 * Starts the game and switches between its screens. The first startApp call shows a loading screen
 * while ImageLoder reads the images, then builds the main-menu and game canvases. It then starts a
 * timer for MenuSlideTimer. showMainMenu and startGame only swap the current canvas. midpStop
 * cancels the timer and ends the application. The constructor stores the instance in the static
 * midlet field so that other classes can reach these methods.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

//******************************************************************************
//File Name      			: ApplicationMidlet.java
//Class Behaviour			: Start of the application: makes the screens and switches between them
//Class Type 				: Normal
//extend  					: MIDlet
//******************************************************************************
public class ApplicationMidlet extends MIDlet {

	public static ApplicationMidlet midlet;
	public static boolean isRFWP = false;
	public static int jugaadCallBack = 0;

	Display display;
	SoundHandler soundHandler;
	MainCanvas mainCanvas;
	GameCanvas gameCanvas;
	private Timer slideTimer;

	public ApplicationMidlet() {
		midlet = this;
	}

	protected void startApp() {
		// startApp can be called again after a pause, so this check keeps the images, canvases and
		// timer from being made twice.
		if (display != null) {
			return;
		}
		display = Display.getDisplay(this);
		soundHandler = new SoundHandler(this);
		display.setCurrent(new LoadingCanvas(this, true));
		// The image loading runs on this thread while the loading screen is shown, and the
		// canvases are built only after it returns.
		ImageLoder.loadImages();
		mainCanvas = new MainCanvas(this);
		gameCanvas = new GameCanvas(this);
		slideTimer = new Timer();
		// The task first runs after 100 ms and then every 100 ms until destroyApp cancels the
		// timer.
		slideTimer.schedule(new MenuSlideTimer(this), 100, 100);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		// The timer is null if startApp never reached the point where it is made.
		if (slideTimer != null) {
			slideTimer.cancel();
		}
	}

	final void showMainMenu() {
		display.setCurrent(mainCanvas);
	}

	final void startGame() {
		display.setCurrent(gameCanvas);
	}

	final void midpStop() {
		destroyApp(true);
		notifyDestroyed();
	}

	final void iOpenUrl(String url) {
		try {
			platformRequest(url);
		} catch (ConnectionNotFoundException e) {
			System.out.println("iOpenUrl ==> " + e);
		}
	}
}
