/*
 * Checks the settings store inside the running MIDlet: a key never set reads back as "", a set
 * value reads back, and a second set replaces it.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigurationTest {

    @Test
    public void setStoresAValueGetReadsItBackAndASecondSetReplacesIt() throws Exception {
        Emulator.start();
        // This read must come before any Set of volume, or the unset case is lost.
        assertEquals("", Configuration.Get("volume"));
        Configuration.Set("volume", "7");
        Configuration.Set("name", "Ace");
        assertEquals("7", Configuration.Get("volume"));
        Configuration.Set("volume", "3");
        assertEquals("3", Configuration.Get("volume"));
        assertEquals("Ace", Configuration.Get("name"));
    }
}
