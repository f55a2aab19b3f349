package MelnoVio;

import java.util.TimerTask;

//******************************************************************************
//File Name      			: MenuSlideTimer.java
//Class Behaviour			: Slides the main menu's decorations while the main menu is shown
//Class Type 				: Normal
//extend  					: TimerTask
//******************************************************************************
class MenuSlideTimer extends TimerTask {

	private ApplicationMidlet midlet;

	public MenuSlideTimer(ApplicationMidlet midlet) {
		this.midlet = midlet;
	}

	public void run() {
		if (midlet.display.getCurrent() == midlet.mainCanvas) {
			midlet.mainCanvas.updateSlide();
		}
	}
}
