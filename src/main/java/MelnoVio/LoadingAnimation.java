package MelnoVio;

import java.util.TimerTask;

//******************************************************************************
//File Name      			: LoadingAnimation.java
//Front End Custom Class    : No
//Class Behaviour			: Loading Animation
//Class Type 				: Normal
//extend  					: TimerTask
//Implements  				: No
//******************************************************************************
class LoadingAnimation extends TimerTask {

	// For Canvas
	private LoadingCanvas canvas;

	// ---------------------------------------------------------------------

	public LoadingAnimation(LoadingCanvas canvas) {
		this.canvas = canvas;
	}

	// ---------------------------------------------------------------------

	public void run() {
		canvas.tickCount++;
		if (canvas.animationTimer < 10)
			canvas.animationTimer++;
		canvas.mypaint();
}
}
