/*
 * Timer task that, each time it fires, advances the game canvas, stops sound through the midlet's
 * canvas, then asks for a repaint.
 */
package MelnoVio;

import java.util.TimerTask;

class NewGameTimer extends TimerTask
{
    private GameCanvas gameCanvas;
    
    public NewGameTimer(final GameCanvas gameCanvas) {
        this.gameCanvas = gameCanvas;
    }
    
    public void run() {
        this.gameCanvas.updateGame();
        this.gameCanvas.midlet.gameCanvas.stopSound();
        // Repaint comes after the update so the frame drawn shows the new game state.
        this.gameCanvas.requestRepaint();
    }
}
