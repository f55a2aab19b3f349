/*
 * Checks that the loading screen is shown first. It then answers the sound question on two fresh
 * LoadingCanvas instances and checks that each lands on the main menu with sound set to match the
 * answer.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    /**
     * Waits for five ticks of the loading canvas, presses the key on the event thread, then waits
     * until the main canvas becomes current.
     */
    private void answer(ApplicationMidlet midlet, LoadingCanvas loading, int key) throws Exception {
        Emulator.waitFor(() -> loading.tickCount >= 5);
        Emulator.onEventThread(() -> loading.keyPressed(key));
        Emulator.waitFor(() -> midlet.display.getCurrent() == midlet.mainCanvas);
    }

    @Test
    public void loadingScreenAsksForSoundAndLandsOnTheMainMenu() throws Exception {
        ApplicationMidlet midlet = Emulator.start();
        assertTrue(Emulator.firstScreen instanceof LoadingCanvas);

        LoadingCanvas yes = new LoadingCanvas(midlet, true);
        Emulator.onEventThread(() -> midlet.display.setCurrent(yes));
        answer(midlet, yes, Constants.LEFT_SOFT_KEY);
        // Left soft answers yes and sets both isSound and soundIndex to 1, while right soft sets
        // both to 0.
        assertEquals(1, midlet.soundHandler.isSound);
        assertEquals(1, midlet.mainCanvas.soundIndex);

        LoadingCanvas no = new LoadingCanvas(midlet, true);
        Emulator.onEventThread(() -> midlet.display.setCurrent(no));
        answer(midlet, no, Constants.RIGHT_SOFT_KEY);
        assertEquals(0, midlet.soundHandler.isSound);
        assertEquals(0, midlet.mainCanvas.soundIndex);
        assertSame(midlet.mainCanvas, midlet.display.getCurrent());
    }
}
