/*
 * Fills the score store with five records of 100 to 500, then shows that a sixth score qualifies
 * only if it beats a kept one. Adding 150 replaces the lowest, 100, while a tying 100 is left out.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RMSGameScoresTest {

    @Test
    public void aScoreQualifiesWhileFewerThanFiveAreKeptThenOnlyWhenItBeatsOne() throws Exception {
        MainCanvas menu = Emulator.start().mainCanvas;
        for (int i = 1; i <= 5; i++) {
            RMSGameScores scores = new RMSGameScores(menu);
            // While fewer than five records are kept, even a score of 0 qualifies.
            assertTrue("record " + i + " of five", scores.CheckScore(0));
            scores.addScore(i * 100, "P" + i, "P" + i);
        }
        RMSGameScores scores = new RMSGameScores(menu);
        // A score of 100 ties the lowest kept score and does not qualify; adding it anyway leaves
        // the list unchanged.
        assertFalse(scores.CheckScore(100));
        scores.addScore(100, "Low", "Low");
        new RMSGameScores(menu).addScore(150, "Beats", "Beats");

        // printScores fills menu.iScore and menu.iFN, which the assertions read.
        new RMSGameScores(menu).printScores();
        assertArrayEquals(new long[] {500, 400, 300, 200, 150}, menu.iScore);
        assertArrayEquals(new String[] {"P5", "P4", "P3", "P2", "Beats"}, menu.iFN);
    }
}
