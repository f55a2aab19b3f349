package MelnoVio;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

// Starts the real MIDlet once per test class (each runs in a JVM of its own) in MicroEmulator's headless mode, and drives it as the emulator does.
final class Emulator {

    /**
     * Kept for the whole test class, so every test in it shares one running game.
     */
    static ApplicationMidlet midlet;
    static Displayable firstScreen;

    static synchronized ApplicationMidlet start() throws Exception {
        if (midlet == null) {
            // The 240x320 screen is what the tests' coordinates assume, such as the ship at (88,
            // 220) and a tap at (5, 315).
            org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "MelnoVio.ApplicationMidlet"});
            // Start returns only once the MIDlet has set its static reference, built its game
            // canvas and shown a screen.
            waitFor(() -> ApplicationMidlet.midlet != null && ApplicationMidlet.midlet.gameCanvas != null
                    && ApplicationMidlet.midlet.display.getCurrent() != null);
            midlet = ApplicationMidlet.midlet;
            firstScreen = midlet.display.getCurrent();
        }
        return midlet;
    }

    // the main menu, its first screen, after the loading screen's sound question was answered Yes
    static ApplicationMidlet mainMenu() throws Exception {
        start();
        if (midlet.display.getCurrent() instanceof LoadingCanvas) {
            LoadingCanvas loading = (LoadingCanvas) midlet.display.getCurrent();
            // The answer is sent only after the loading screen has run five ticks.
            waitFor(() -> loading.tickCount >= 5);
            // The left soft key answers Yes.
            onEventThread(() -> loading.keyPressed(Constants.LEFT_SOFT_KEY));
        }
        onEventThread(() -> midlet.showMainMenu());
        waitFor(() -> midlet.mainCanvas.isShown());
        return midlet;
    }

    static DisplayAccess displayAccess() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    // a key pressed and released on the screen shown, delivered as the emulator delivers the phone's keys
    static void press(int key) throws Exception {
        hold(key);
        release(key);
    }

    static void hold(int key) throws Exception {
        displayAccess().keyPressed(key);
        // An empty action queued behind the key lets the caller go on only after the key was
        // handled.
        onEventThread(() -> { });
    }

    static void release(int key) throws Exception {
        displayAccess().keyReleased(key);
        onEventThread(() -> { });
    }

    static void tap(int x, int y) throws Exception {
        displayAccess().pointerPressed(x, y);
        displayAccess().pointerReleased(x, y);
        onEventThread(() -> { });
    }

    // the command with that label on the screen shown, chosen as the phone's soft key chooses it
    static void command(String label) throws Exception {
        Displayable screen = midlet.display.getCurrent();
        // getCommands is not public, so it is reached by reflection.
        java.lang.reflect.Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object command : (java.util.Vector) commands.invoke(screen)) {
            if (((Command) command).getLabel().equals(label)) {
                onEventThread(() -> displayAccess().commandAction((Command) command, screen));
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }

    // a private field of the game's, read or written as a test needs it
    static Object get(Object owner, String name) throws Exception {
        // getDeclaredField searches the object's own class only, not its superclasses.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    static void call(Object owner, String name) throws Exception {
        // Only methods with no parameters can be called this way.
        java.lang.reflect.Method method = owner.getClass().getDeclaredMethod(name);
        method.setAccessible(true);
        method.invoke(owner);
    }

    static int getInt(Object owner, String name) throws Exception {
        return ((Integer) get(owner, name)).intValue();
    }

    // runs the action where the emulator delivers keys and paints, and waits for it
    interface Action {
        void run() throws Exception;
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * Runs the action through callSerially. A failure is rethrown on the test's thread, and a
     * stalled event thread fails the test after 10 s.
     */
    static void onEventThread(Action action) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // An array, because the lambda cannot assign a local variable.
        Throwable[] failure = new Throwable[1];
        midlet.display.callSerially(() -> {
            try {
                action.run();
            } catch (Throwable e) {
                failure[0] = e;
            } finally {
                done.countDown();
            }
        });
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("the event thread did not run the action");
        }
        // Errors, such as failed assertions, pass through unchanged.
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        }
        if (failure[0] != null) {
            throw (Exception) failure[0];
        }
    }

    static void waitFor(Condition condition) throws Exception {
        // Polls every 20 ms for up to 30 s before failing.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
