/*
 * Drives the main menu with emulated key presses and taps, reads MainCanvas's private state by
 * field name through Emulator, and checks each menu item's screen: help, option, high score and
 * about. Before each test, the midlet is put on the main menu. A listener collects the texts of
 * emulator messages, which is how the about screen's opening of the privacy-policy URL is
 * observed.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;
import org.microemu.app.ui.Message;

public class MainMenuTest {

    private ApplicationMidlet midlet;
    private MainCanvas menu;
    /**
     * Static, so the collected texts and the listener check survive across the separate instance
     * JUnit creates for each test.
     */
    private static final Vector<String> messages = new Vector<>();

    @Before
    public void onMainMenu() throws Exception {
        midlet = Emulator.mainMenu();
        menu = midlet.mainCanvas;
        if (messages.isEmpty()) {
            Message.addListener((level, title, text, throwable) -> messages.add(text));
        }
    }

    private int screen() throws Exception {
        return Emulator.getInt(menu, "screenState");
    }

    private int selected() throws Exception {
        return Emulator.getInt(menu, "menuSelected");
    }

    // opens the main menu's item at that index with the keys
    private void open(int item) throws Exception {
        // Each Up or Down moves the selection by one item, so the loops land on the wanted index.
        // OK then opens the screen whose screenState equals that index.
        while (selected() > item) {
            Emulator.press(Constants.UP_KEY);
        }
        while (selected() < item) {
            Emulator.press(Constants.DOWN_KEY);
        }
        Emulator.press(Constants.OK_KEY);
        assertEquals(item, screen());
        assertEquals("the full-screen ad step is skipped", 0, Emulator.getInt(menu, "adState"));
    }

    @Test
    public void menuSelectionStopsAtItsEndsAndOpensTheSelectedScreenThenSlides() throws Exception {
        // Up at item 0 stays at 0, and seven Downs stop at 5, so the six items are indexed 0 to 5.
        Emulator.press(Constants.UP_KEY);
        assertEquals(0, selected());
        for (int i = 0; i < 7; i++) {
            Emulator.press(Constants.DOWN_KEY);
        }
        assertEquals(5, selected());
        Emulator.press(Constants.UP_KEY);
        Emulator.press(Constants.UP_KEY);
        assertEquals(3, selected());

        // buttons start at (320 - 6 * (25 + 5)) / 2 = 70: a tap selects, a second tap opens
        Emulator.tap(120, 105);
        // Each button takes 25 + 5 = 30 pixels from y 70, so y 105 gives (105 - 70) / 30 = 1 and
        // lies in item 1's upper half, which only selects it. A tap at y 120 falls in the same
        // button's lower half.
        assertEquals(1, selected());
        assertEquals(0, screen());
        Emulator.tap(120, 120);
        assertEquals("a tap on its lower half opens it", 1, screen());
        assertEquals(0, Emulator.getInt(menu, "adState"));
        // The array is read once and polled. The wait ends when the first offset, less the menu
        // image's height, reaches 320, meaning the slide has moved past the screen.
        int[] slide = (int[]) Emulator.get(menu, "slideOffsets");
        Emulator.waitFor(() -> slide[0] - ImageLoder.menu[0].getHeight() >= 320);
        Emulator.press(Constants.RIGHT_SOFT_KEY);

        // The selection is still 1 after returning, so the Five key opens item 1 just as OK does.
        Emulator.press(Constants.FIVE_KEY);
        assertEquals(1, screen());
        Emulator.press(Constants.RIGHT_SOFT_KEY);
        assertEquals(0, screen());
    }

    @Test
    public void helpShowsTheHelpTextInRowsThatFitAndReturns() throws Exception {
        open(1);
        String[] rows = (String[]) Emulator.get(menu, "helpRows");
        Font font = (Font) Emulator.get(menu, "font");
        for (String row : rows) {
            // Each wrapped row must fit within 240 - 70 pixels of width.
            assertTrue(row, font.stringWidth(row) <= 240 - 70);
        }
        assertEquals("-------------------", rows[rows.length - 6]);
        assertArrayEquals(new String[] {"LEFT/Key 4 : move left", "UP/Key 2 : move up", "RIGHT/Key 6 : move right",
                "DOWN/Key 8 : move down", "Ok/Key 5 : To Fire"},
                java.util.Arrays.copyOfRange(rows, rows.length - 5, rows.length));
        // One Down lowers helpY by 5, which scrolls the text up.
        int end = Emulator.getInt(menu, "helpY");
        Emulator.press(Constants.DOWN_KEY);
        assertEquals("Down scrolls the text up", end - 5, Emulator.getInt(menu, "helpY"));
        Emulator.press(Constants.RIGHT_SOFT_KEY);
        assertEquals(0, screen());

        open(1);
        // The point (235, 315) is the back image near the bottom-right corner.
        Emulator.tap(235, 315);
        assertEquals("a tap on the back image", 0, screen());
    }

    @Test
    public void optionTogglesSoundAndAutofireAndReturns() throws Exception {
        open(2);
        // Sound starts at index 1. Each OK flips it between 1 and 0 and updates
        // soundHandler.isSound to match.
        assertEquals(1, menu.soundIndex);
        Emulator.press(Constants.OK_KEY);
        assertEquals(0, menu.soundIndex);
        assertEquals(0, midlet.soundHandler.isSound);
        Emulator.press(Constants.OK_KEY);
        assertEquals(1, menu.soundIndex);
        assertEquals(1, midlet.soundHandler.isSound);

        // On the second row, the autofire index reads 2 after the first OK and 3 after the second.
        Emulator.press(Constants.DOWN_KEY);
        Emulator.press(Constants.OK_KEY);
        assertEquals(2, menu.autofireIndex);
        Emulator.press(Constants.OK_KEY);
        assertEquals(3, menu.autofireIndex);

        // The tap at y 160 moves the selection from 2 back to 1. One Down and OK on item 2 then
        // return to the main menu.
        Emulator.press(Constants.DOWN_KEY);
        Emulator.press(Constants.DOWN_KEY);
        assertEquals(2, menu.optionIndex);
        Emulator.tap(120, 160);
        assertEquals("a tap on a button's lower half", 1, menu.optionIndex);
        Emulator.press(Constants.DOWN_KEY);
        Emulator.press(Constants.OK_KEY);
        assertEquals(0, screen());
    }

    @Test
    public void highScoreListsTheBestFiveAndResetEmptiesIt() throws Exception {
        // Each score goes in through its own store object. Of the six, only the best five are
        // listed in descending order, so 10 is dropped.
        long[] scores = {30, 70, 10, 50, 90, 20};
        for (int i = 0; i < scores.length; i++) {
            new RMSGameScores(menu).addScore(scores[i], "P" + scores[i], "P" + scores[i]);
        }
        open(3);
        // An empty task run on the event thread ensures work queued by opening the screen has
        // finished before the arrays are read.
        Emulator.onEventThread(() -> { });
        assertArrayEquals(new long[] {90, 70, 50, 30, 20}, menu.iScore);
        assertArrayEquals(new String[] {"P90", "P70", "P50", "P30", "P20"}, menu.iFN);

        // Left soft resets the list: scores become zero and the first name becomes "***". A fresh
        // store then accepts even a score of 1 and reports addnew, while the screen stays on item
        // 3.
        Emulator.press(Constants.LEFT_SOFT_KEY);
        assertArrayEquals(new long[5], menu.iScore);
        assertEquals("***", menu.iFN[0]);
        RMSGameScores store = new RMSGameScores(menu);
        assertTrue("Reset empties the store", store.CheckScore(1));
        assertTrue(store.addnew);
        store.CloseStore();
        assertEquals("the game goes on", 3, screen());

        Emulator.press(Constants.RIGHT_SOFT_KEY);
        assertEquals(0, screen());
    }

    @Test
    public void aboutTogglesThePrivacyPolicyAndOpensIt() throws Exception {
        open(4);
        assertFalse((Boolean) Emulator.get(menu, "privacyToggle"));
        Emulator.press(Constants.DOWN_KEY);
        assertTrue((Boolean) Emulator.get(menu, "privacyToggle"));
        Emulator.press(Constants.UP_KEY);
        assertFalse((Boolean) Emulator.get(menu, "privacyToggle"));

        // Clearing the messages before each attempt makes the wait pass only on a new message
        // containing the URL.
        messages.clear();
        Emulator.press(Constants.OK_KEY);
        Emulator.waitFor(() -> messages.toString().contains(Constants.privacyPolicyUrl));

        messages.clear();
        // linkY is nonzero once the link has been drawn, and the tap lands 5 pixels below it.
        int linkY = Emulator.getInt(menu, "linkY");
        assertNotEquals(0, linkY);
        Emulator.tap(120, linkY + 5);
        Emulator.waitFor(() -> messages.toString().contains(Constants.privacyPolicyUrl));

        Emulator.press(Constants.RIGHT_SOFT_KEY);
        assertEquals(0, screen());
    }
}
