/*
 * Drives the real game through the emulator with keys, taps, drags and soft-key commands, and
 * checks its rules: the story and start of play, moving and firing, falling objects and their
 * speed, powers, health and lives, the level timer, pause, the in-game menu and the name form. The
 * game screen is one object shared by all tests, so each starts from the main menu after leaving
 * the last test's game. play clears the sky and stops spawning, so a test places the only object
 * itself. Private fields are read and written by reflection, and changes that must not race the
 * game's ticks run on the event thread or on the game's own timer.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

import obsatra.Advertisements;

public class GameTest {

    /**
     * Emulator starts the MIDlet once, so every test sees the same instance.
     */
    private ApplicationMidlet midlet;
    /**
     * The one game screen; its state carries over between tests unless a test resets it.
     */
    private GameCanvas game;

    /**
     * Runs before each test: calls the game's private returnToMenu on the event thread so a game
     * left by an earlier test is left the way its own menu item leaves it.
     */
    @Before
    public void onMainMenu() throws Exception {
        midlet = Emulator.mainMenu();
        game = midlet.gameCanvas;
        // leaves the last test's game as the game's own menu item does
        Emulator.onEventThread(() -> Emulator.call(game, "returnToMenu"));
    }

    // Play on the main menu: the story
    private void story() throws Exception {
        // Presses up until item 0 is selected, whatever selection an earlier test left behind.
        while (Emulator.getInt(midlet.mainCanvas, "menuSelected") > 0) {
            Emulator.press(Constants.UP_KEY);
        }
        Emulator.press(Constants.OK_KEY);
        Emulator.waitFor(() -> game.isShown());
        // The game's own messages name state 4 the story.
        assertEquals(4, game.screenState);
    }

    // Play, then Next: in flight, with the sky cleared and nothing new falling, the ship at (88, 220)
    private Player play() throws Exception {
        // Right soft key is Next; state 1 is play.
        story();
        Emulator.press(Constants.RIGHT_SOFT_KEY);
        assertEquals(1, game.screenState);
        // Every falling object is marked dead and moved below the screen, and its sprite is parked
        // at (-100, -100), so none of them can collide during the test.
        Emulator.onEventThread(() -> {
            for (fallingObject object : game.fallingObjects) {
                object.alive = false;
                object.y = game.canvasHeight + 25;
                object.sprite.setRefPixelPosition(-100, -100);
            }
            java.util.Arrays.fill((Object[]) Emulator.get(game, "powers"), null);
            // Both spawn ticks are set so low that, per this helper's comment, nothing new falls
            // during the test.
            Emulator.set(game, "spawnTick", Integer.MIN_VALUE / 2);
            Emulator.set(game, "powerSpawnTick", Integer.MIN_VALUE / 2);
            // Bulet.level is static and other tests raise it, so it is reset here to the one-shot
            // pattern.
            Bulet.level = 1;
        });
        return game.player;
    }

    // a falling object at (x, y), the only one in the sky
    private fallingObject drop(int x, int y) throws Exception {
        // Uses the first slot; play has killed them all, so it is the only one alive.
        fallingObject object = game.fallingObjects[0];
        Emulator.onEventThread(() -> {
            // Sets type, fields and the sprite's reference pixel together so position and sprite
            // agree.
            object.initSprite(0);
            object.type = 0;
            object.x = x;
            object.y = y;
            object.alive = true;
            object.sprite.setRefPixelPosition(x, y);
        });
        return object;
    }

    private void ticksLater(int ticks) throws Exception {
        // Treats one tick as 100 ms of wall time.
        Thread.sleep(ticks * 100L);
    }

    // runs the action between two of the game's ticks, on its own timer
    private void betweenTicks(Emulator.Action action) throws Exception {
        // A task on the game's own java.util.Timer with no delay runs after any tick in progress
        // and before the next, since a Timer runs its tasks one at a time on one thread.
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        ((java.util.Timer) Emulator.get(game, "timer")).schedule(new java.util.TimerTask() {
            public void run() {
                try {
                    action.run();
                } catch (Exception e) {
                    // TimerTask.run cannot throw checked exceptions, so they are wrapped; the
                    // latch still counts down in finally.
                    throw new RuntimeException(e);
                } finally {
                    done.countDown();
                }
            }
        }, 0);
        // Waits with no timeout until the action has run.
        done.await();
    }

    @Test
    public void playResetsTheGameTypesTheStoryAndNextStartsPlay() throws Exception {
        // Read by reference, so the story's typing shows up live; before marks where this story's
        // text starts.
        StringBuffer typed = (StringBuffer) Emulator.get(game, "textBuffer");
        int before = typed.length();
        // Starting the story resets score, level, lives, health, time and the autofire setting,
        // and readies every shot.
        story();
        assertEquals(0, game.score);
        assertEquals(1, game.level);
        assertEquals(5, game.lives);
        assertEquals(100, Player.health);
        assertEquals(240, game.timeRemaining);
        assertEquals(3, midlet.mainCanvas.autofireIndex);
        for (Bulet bullet : game.bullets) {
            assertTrue(bullet.active);
        }
        // Waits for more than three characters so the first three can be compared.
        Emulator.waitFor(() -> typed.length() > before + 3);
        assertEquals("You", typed.substring(before, before + 3));
        Emulator.press(Constants.OK_KEY);
        assertEquals("OK waits for the story's end", 4, game.screenState);
        // storyDone is set once the story finishes typing; key 5 then starts play.
        Emulator.waitFor(() -> (Boolean) Emulator.get(game, "storyDone"));
        Emulator.press(Constants.FIVE_KEY);
        assertEquals(1, game.screenState);

        // Back to the menu to start a second story that is skipped with Next instead.
        Emulator.onEventThread(() -> midlet.showMainMenu());
        story();
        Emulator.press(Constants.RIGHT_SOFT_KEY);
        assertEquals("Next starts play at once", 1, game.screenState);
    }

    @Test
    public void keysMoveTheShipWhileHeldAndATouchDragsIt() throws Exception {
        Player ship = play();
        // A held key keeps moving the ship on each tick; waits until it is more than 20 right of
        // 88.
        Emulator.hold(Constants.RIGHT_KEY);
        Emulator.waitFor(() -> ship.x > 88 + 20);
        Emulator.release(Constants.RIGHT_KEY);
        int stopped = ship.x;
        // Five ticks after release the ship has not moved and reports itself halted.
        ticksLater(5);
        assertEquals(stopped, ship.x);
        assertTrue(ship.isHalted());

        // Key 2 moves up and key 4 moves left, like the arrow keys.
        Emulator.hold(Constants.TWO_KEY);
        Emulator.waitFor(() -> ship.y < 220 - 20);
        Emulator.release(Constants.TWO_KEY);
        Emulator.hold(Constants.FOUR_KEY);
        Emulator.waitFor(() -> ship.x < stopped - 20);
        Emulator.release(Constants.FOUR_KEY);

        int x = ship.x;
        int y = ship.y;
        // A press 30 right and 30 below the ship's x, y grabs it; the drag then puts the ship's x,
        // y at the release point, not offset by where it was grabbed.
        Emulator.displayAccess().pointerPressed(x + 30, y + 30);
        Emulator.displayAccess().pointerDragged(150, 100);
        Emulator.displayAccess().pointerReleased(150, 100);
        Emulator.onEventThread(() -> { });
        assertEquals(150, ship.x);
        assertEquals(100, ship.y);
        // The ship is now at (150, 100), so a press at (20, 20) misses it and the drag is ignored.
        Emulator.displayAccess().pointerPressed(20, 20);
        Emulator.displayAccess().pointerDragged(60, 60);
        Emulator.displayAccess().pointerReleased(60, 60);
        Emulator.onEventThread(() -> { });
        assertEquals("a drag that starts beside the ship leaves it", 150, ship.x);
    }

    @Test
    public void aShotDestroysAnObjectForTenAndIsReadyAgainAfterTheTop() throws Exception {
        Player ship = play();
        // An object 120 above the ship and 20 right of its x, in the path of the first shot.
        fallingObject object = drop(ship.x + 20, ship.y - 120);
        Emulator.press(Constants.OK_KEY);
        Bulet shot = game.bullets[0];
        // active means ready to fire, so it turns false as the shot leaves.
        assertFalse(shot.active);
        Emulator.waitFor(() -> game.score == 10);
        // The blast appears at the object's x, which is ship.x + 20.
        Object blast = Emulator.get(game, "blast");
        assertEquals(ship.x + 20, Emulator.getInt(blast, "posX"));
        Emulator.waitFor(() -> !object.alive);
        // The shot becomes ready again once it has left the screen; the score stays at 10.
        Emulator.waitFor(() -> shot.active);
        assertEquals(10, game.score);

        // Key 5 fires as OK does; with the sky empty the shot scores nothing.
        Emulator.press(Constants.FIVE_KEY);
        assertFalse(shot.active);
        Emulator.waitFor(() -> shot.active);
        assertEquals("a shot that hit nothing scores nothing", 10, game.score);
    }

    @Test
    public void objectsFallFromTheTopMoreOftenAndFasterAsTheLevelRises() throws Exception {
        story();
        Emulator.press(Constants.RIGHT_SOFT_KEY);
        // An object seen in the top 40 pixels shows objects enter from the top.
        Emulator.waitFor(() -> {
            for (fallingObject object : game.fallingObjects) {
                if (object.alive && object.y > 0 && object.y < 40) {
                    return true;
                }
            }
            return false;
        });
        // At level 1 a new object comes every 25 ticks.
        assertEquals(25, Emulator.getInt(game, "spawnInterval"));
        // frameTimes is taken from a freshly built object because it follows the level at the time
        // the object is made.
        int[] slow = (int[]) Emulator.get(new fallingObject(game, 0, 0, 0), "frameTimes");
        Emulator.onEventThread(() -> game.level = 5);
        // Raising the level to 5 shortens the interval to 16 on a later tick.
        Emulator.waitFor(() -> Emulator.getInt(game, "spawnInterval") == 16);
        int[] fast = (int[]) Emulator.get(new fallingObject(game, 0, 0, 0), "frameTimes");
        // Each of the seven object types animates faster at level 5.
        for (int type = 0; type < 7; type++) {
            assertTrue(fast[type] > slow[type]);
        }
    }

    @Test
    public void aCaughtPowerScoresAndTheSpecialPowerReleasesARing() throws Exception {
        Player ship = play();
        Object[] powers = (Object[]) Emulator.get(game, "powers");
        // Brings the next power spawn on, which play had put off.
        Emulator.set(game, "powerSpawnTick", 30);
        Emulator.waitFor(() -> powers[0] != null);
        Emulator.onEventThread(() -> {
            // The ship is put 16 left of and 20 below the power so the two overlap; a catch scores
            // 100.
            ship.x = Emulator.getInt(powers[0], "x") - 16;
            ship.y = Emulator.getInt(powers[0], "y") + 20;
        });
        Emulator.waitFor(() -> game.score == 100);

        // Brings the special power on.
        Emulator.set(game, "specialPowerTick", 190);
        Emulator.waitFor(() -> game.specialPower != null);
        SpecialPower special = game.specialPower;
        Emulator.onEventThread(() -> {
            ship.x = Emulator.getInt(special, "x") - 10;
            ship.y = Emulator.getInt(special, "y") + 30;
        });
        // Once hit, the special follows the ship: with the ship at (88, 220) it settles at (93,
        // 220).
        Emulator.waitFor(() -> special.hit);
        Emulator.onEventThread(() -> {
            ship.x = 88;
            ship.y = 220;
        });
        Emulator.waitFor(() -> Emulator.getInt(special, "x") == 93 && Emulator.getInt(special, "y") == 220);
        // An object 67 right of and 15 below the ship, where the ring will reach it.
        fallingObject object = drop(ship.x + 67, ship.y + 15);
        // The asterisk spends the special power: it is cleared and a ring of 60 superPowers
        // entries is filled.
        Emulator.press(Constants.ASTERIC_KEY);
        assertNull(game.specialPower);
        Object[] ring = (Object[]) Emulator.get(game, "superPowers");
        assertEquals(60, java.util.Arrays.stream(ring).filter(s -> s != null).count());
        Emulator.waitFor(() -> !object.alive);
        // At least 100 for the power plus 10 for the object.
        assertTrue(game.score >= 110);

        // after a caught power that ran out, the next one caught runs out too
        Emulator.set(game, "blastTick", 30);
        // Brings on a new special power after the earlier one was used.
        Emulator.set(game, "specialPowerTick", 190);
        Emulator.waitFor(() -> game.specialPower != null);
        // Set straight from the test thread rather than by a catch.
        game.specialPower.hit = true;
        Emulator.waitFor(() -> game.specialPower == null);
    }

    @Test
    public void anObjectThatHitsTheShipCostsTenHealthAndBlasts() throws Exception {
        Player ship = play();
        // Dropped 20 right of and 20 below the ship's x, y, so it lands on the ship.
        drop(ship.x + 20, ship.y + 20);
        Emulator.waitFor(() -> Player.health < 100);
        // One hit takes 10 from 100.
        assertEquals(90, Player.health);
        assertEquals(ship.x + 20, Emulator.getInt(Emulator.get(game, "blast"), "posX"));
    }

    @Test
    public void aLifeIsLostOncePerDeathAndTheLastOneEndsTheGame() throws Exception {
        Player ship = play();
        // Health 10, so the next hit ends this life.
        Player.health = 10;
        drop(ship.x + 20, ship.y + 20);
        Emulator.waitFor(() -> game.screenState == 9);
        // Five ticks later lives is still 4: the death is counted once, not on each tick.
        ticksLater(5);
        assertEquals(4, game.lives);
        // The asterisk resumes play with full health and the ship back at x 88.
        Emulator.press(Constants.ASTERIC_KEY);
        assertEquals(1, game.screenState);
        assertEquals(100, Player.health);
        assertEquals(88, ship.x);

        // The ship is moved to the left edge to check the same rule there.
        Emulator.hold(Constants.LEFT_KEY);
        Emulator.waitFor(() -> ship.x <= 0);
        Emulator.release(Constants.LEFT_KEY);
        Player.health = 10;
        drop(ship.x + 20, ship.y + 20);
        Emulator.waitFor(() -> game.screenState == 9);
        assertEquals("at the left edge too", 3, game.lives);
        Emulator.press(Constants.ASTERIC_KEY);

        // With one life left the death leads to state 3, lives drop to 0 and the score of 40 is
        // handed to the main menu.
        game.lives = 1;
        game.score = 40;
        Player.health = 10;
        drop(ship.x + 20, ship.y + 20);
        Emulator.waitFor(() -> game.screenState == 3);
        assertEquals(0, game.lives);
        assertEquals(40, midlet.mainCanvas.Score);
        // The asterisk then opens the name form.
        Emulator.press(Constants.ASTERIC_KEY);
        Emulator.waitFor(() -> midlet.display.getCurrent() instanceof Form);
    }

    @Test
    public void theTimersEndRaisesTheLevelAndNoSubmitsTheScore() throws Exception {
        Player ship = play();
        // Waits for one tick of the clock so it is known to be counting down.
        int left = game.timeRemaining;
        Emulator.waitFor(() -> game.timeRemaining < left);
        // Letting the clock run out leads to state 2, raises the level and flies the ship above y
        // -64.
        game.timeRemaining = 1;
        Emulator.waitFor(() -> game.screenState == 2);
        assertEquals(2, game.level);
        assertTrue(ship.y < -64);
        // The left soft key continues: state 1, a fresh 240 and the ship back at x 88.
        Emulator.press(Constants.LEFT_SOFT_KEY);
        assertEquals(1, game.screenState);
        assertEquals(240, game.timeRemaining);
        assertEquals(88, ship.x);

        game.score = 70;
        game.timeRemaining = 1;
        Emulator.waitFor(() -> game.screenState == 2);
        assertEquals(3, game.level);
        // The right soft key answers No: state 4, then the name form, which Cancel closes to the
        // main menu.
        Emulator.press(Constants.RIGHT_SOFT_KEY);
        assertEquals("No leaves the game on its story", 4, game.screenState);
        Emulator.waitFor(() -> midlet.display.getCurrent() instanceof Form);
        Emulator.command("Cancel");
        Emulator.waitFor(() -> midlet.display.getCurrent() == midlet.mainCanvas);

        // Running out at level 5 still raises the level to 6, and the asterisk opens the name
        // form.
        play();
        game.level = 5;
        game.timeRemaining = 1;
        Emulator.waitFor(() -> game.screenState == 2);
        assertEquals(6, game.level);
        Emulator.press(Constants.ASTERIC_KEY);
        Emulator.waitFor(() -> midlet.display.getCurrent() instanceof Form);
    }

    @Test
    public void theNameFormSavesTheGamesScoreUnderTheNameOrStars() throws Exception {
        MainCanvas menu = midlet.mainCanvas;
        // The score the name form saves is read from the menu's Score.
        menu.Score = 230;
        Emulator.onEventThread(() -> menu.enterName());
        Emulator.waitFor(() -> midlet.display.getCurrent() instanceof Form);
        ((TextField) ((Form) midlet.display.getCurrent()).get(0)).setString("Ace");
        Emulator.command("Ok");
        Emulator.waitFor(() -> midlet.display.getCurrent() == menu);
        menu.Score = 120;
        Emulator.onEventThread(() -> menu.enterName());
        Emulator.waitFor(() -> midlet.display.getCurrent() instanceof Form);
        // Cancel still saves the score, under "***".
        Emulator.command("Cancel");
        Emulator.waitFor(() -> midlet.display.getCurrent() == menu);

        // Three downs and OK open the screen whose table fills iFN and iScore.
        for (int i = 0; i < 3; i++) {
            Emulator.press(Constants.DOWN_KEY);
        }
        Emulator.press(Constants.OK_KEY);
        Emulator.onEventThread(() -> { });
        // Ace with 230 ranks first; the cancelled entry is found by its "***" name wherever it
        // ranks.
        assertEquals("Ace", menu.iFN[0]);
        assertEquals(230, menu.iScore[0]);
        int cancelled = java.util.Arrays.asList(menu.iFN).indexOf("***");
        assertEquals(120, menu.iScore[cancelled]);
        // Right soft key leaves that screen.
        Emulator.press(Constants.RIGHT_SOFT_KEY);
    }

    @Test
    public void pauseFreezesTheGameResumesItOrReturnsToTheMenu() throws Exception {
        Player ship = play();
        // Left soft key leads to state 7.
        Emulator.press(Constants.LEFT_SOFT_KEY);
        Emulator.waitFor(() -> game.screenState == 7);
        int left = game.timeRemaining;
        // Holding right for fifteen ticks in that state moves neither the clock nor the ship.
        Emulator.hold(Constants.RIGHT_KEY);
        ticksLater(15);
        Emulator.release(Constants.RIGHT_KEY);
        assertEquals(left, game.timeRemaining);
        assertEquals(88, ship.x);
        // A second left soft press gives state 8, which passes back to 1 on its own.
        Emulator.press(Constants.LEFT_SOFT_KEY);
        assertEquals(8, game.screenState);
        Emulator.waitFor(() -> game.screenState == 1);

        // A tap at the bottom-left corner of the 240 x 320 screen leads to state 7 as well.
        Emulator.tap(5, 315);
        Emulator.waitFor(() -> game.screenState == 7);
        int[] menuY = (int[]) Emulator.get(game, "menuImageY");
        // Waits until the first menu image has slid up to within 10 pixels below the screen's
        // bottom before the right soft key returns to the main menu.
        Emulator.waitFor(() -> menuY[0] <= game.canvasHeight + 10);
        Emulator.press(Constants.RIGHT_SOFT_KEY);
        Emulator.waitFor(() -> midlet.display.getCurrent() == midlet.mainCanvas);
    }

    @Test
    public void theInGameMenuWrapsTogglesSettingsContinuesAndLeaves() throws Exception {
        play();
        // Right soft key opens state 0 with item 0 selected.
        Emulator.press(Constants.RIGHT_SOFT_KEY);
        assertEquals(0, game.screenState);
        assertEquals(0, midlet.soundHandler.selectedItem);
        // Up from item 0 wraps to item 3; down from 3 wraps back to 0.
        Emulator.press(Constants.UP_KEY);
        assertEquals(3, midlet.soundHandler.selectedItem);
        Emulator.press(Constants.DOWN_KEY);
        assertEquals(0, midlet.soundHandler.selectedItem);

        // OK on item 0 turns sound off in both places; a second OK turns it back on.
        Emulator.press(Constants.OK_KEY);
        assertEquals(0, midlet.mainCanvas.soundIndex);
        assertEquals(0, midlet.soundHandler.isSound);
        Emulator.press(Constants.OK_KEY);
        assertEquals(1, midlet.mainCanvas.soundIndex);
        assertEquals(1, midlet.soundHandler.isSound);

        // buttons from (320 - 100) / 2 - 30 = 80, 30 apart: a tap selects, a second tap opens
        Emulator.tap(120, 115);
        assertEquals(1, midlet.soundHandler.selectedItem);
        Emulator.tap(120, 130);
        // Opening item 1 moves the autofire setting from 3 to 2.
        assertEquals("a tap on its lower half opens it", 2, midlet.mainCanvas.autofireIndex);
        // Item 2 continues play.
        Emulator.press(Constants.DOWN_KEY);
        Emulator.press(Constants.OK_KEY);
        assertEquals("Continue", 1, game.screenState);
        // The shot leaves with no key pressed, so autofire is firing.
        Emulator.waitFor(() -> !game.bullets[0].active);

        Emulator.press(Constants.RIGHT_SOFT_KEY);
        // The reopened menu still has item 2 selected; a tap at y 5 is above the buttons and
        // changes nothing, so down reaches item 3.
        Emulator.tap(120, 5);
        Emulator.press(Constants.DOWN_KEY);
        assertEquals("a tap beside the buttons keeps the selection", 3, midlet.soundHandler.selectedItem);
        // OK on item 3 leaves for the main menu.
        Emulator.press(Constants.OK_KEY);
        Emulator.waitFor(() -> midlet.display.getCurrent() == midlet.mainCanvas);
    }

    @Test
    public void eachShotLevelFiresItsPattern() throws Exception {
        // Shots fired for levels 1 to 5; level 5 keeps four.
        int[] shots = {1, 2, 3, 4, 4};
        for (int level = 1; level <= 5; level++) {
            Bulet.level = level;
            Bulet bullet = new Bulet(game, 100, 200);
            bullet.setupBullets();
            int count = 0;
            for (int i = 0; i < 4; i++) {
                if (bullet.sprite[i] != null) {
                    count++;
                    // Each shot starts between y 200 and 232 for a ship at y 200.
                    assertTrue("from the ship's top half", bullet.ys[i] > 200 && bullet.ys[i] < 232);
                }
            }
            assertEquals("level " + level, shots[level - 1], count);
        }
        Bulet shot = new Bulet(game, 100, 200);
        shot.setupBullets();
        // A shot made ready is set to fired so a paint moves it.
        shot.active = false;
        Emulator.onEventThread(() -> shot.paint(javax.microedition.lcdui.Image.createImage(240, 320).getGraphics()));
        assertEquals("a frame moves each shot up once", 204, shot.ys[0]);
        assertEquals("and the fourth once more", 194, shot.ys[3]);
        // Resets the static shot level for later tests.
        Bulet.level = 1;
    }

    @Test
    public void aPowerGivesHundredThenAShotLevelOrHealthByItsFrame() throws Exception {
        Player ship = play();
        // Each case is frame, expected shot level, expected health: frame 2 raises shots to level
        // 2, frame 9 adds 10 health to make 110.
        int[][] cases = {{2, 2, 100}, {9, 1, 110}};
        Object[] powers = (Object[]) Emulator.get(game, "powers");
        for (int[] c : cases) {
            int score = game.score;
            Player.health = 100;
            Bulet.level = 1;
            // Built between ticks so the game never sees a half-set power; placed on the ship so
            // the next tick catches it.
            betweenTicks(() -> {
                Power power = new Power(game, ship.x, c[0]);
                power.y = ship.y;
                power.sprite.setRefPixelPosition(ship.x, ship.y);
                powers[0] = power;
            });
            // Each catch scores 100 whatever its frame.
            Emulator.waitFor(() -> game.score == score + 100);
            assertEquals(c[1], Bulet.level);
            assertEquals(c[2], Player.health);
        }
    }

    @Test
    public void theAdStepLeadsEachActionToItsScreen() throws Exception {
        play();
        // For each action code the skip callback moves the game to the state stored in
        // skipActionCode.
        for (int code : new int[] {2, 3, 7, 9}) {
            Emulator.onEventThread(() -> {
                game.skipActionCode = code;
                game.advertisementsCallBack(Advertisements.skipAddCode);
                assertEquals(code, game.screenState);
            });
        }
    }
}
