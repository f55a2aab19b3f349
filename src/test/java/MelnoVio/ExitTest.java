/*
 * Checks that choosing a main-menu item ends the MIDlet, seen as the emulator dropping its
 * context.
 */
package MelnoVio;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitEndsTheMidlet() throws Exception {
        ApplicationMidlet midlet = Emulator.mainMenu();
        assertNotNull(MIDletBridge.getMIDletContext(midlet));
        for (int i = 0; i < 5; i++) {
            Emulator.press(Constants.DOWN_KEY);
        }
        // Only pressed, not released through press, since that waits on the event thread of a
        // MIDlet that may be gone.
        Emulator.displayAccess().keyPressed(Constants.OK_KEY);
        Emulator.waitFor(() -> MIDletBridge.getMIDletContext(midlet) == null);
    }
}
