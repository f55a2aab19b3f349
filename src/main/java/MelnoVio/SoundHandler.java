/*
 * Starts and stops MMAPI players. playSound sets the volume to full and, only while isSound is 1,
 * restarts the given player with a loop count. stopSound halts a player. Both print any exception
 * instead of throwing it.
 */
package MelnoVio;

import javax.microedition.media.control.VolumeControl;

// this class is used for playing or stop sound
class SoundHandler {

    javax.microedition.media.Player player;
    javax.microedition.media.Player eventPlayer;
    private VolumeControl volumeControl;
	public int isSound = 1;
    int selectedItem;
    /**
     * The midlet argument is not stored. player and eventPlayer are not set here, and eventPlayer
     * must be assigned before playSound() is called.
     */
    public SoundHandler(ApplicationMidlet midlet) {
    }

    
    public void playSound(int repeat, javax.microedition.media.Player player) {

		volumeControl = (VolumeControl) player.getControl("VolumeControl");
		volumeControl.setLevel(100);
		if (isSound == 1) {
			try {
				// The player is stopped first because MMAPI rejects setLoopCount on a started
				// player.
				player.stop();
				player.setLoopCount(repeat);
				player.start();
			} catch (Exception ex) {
				System.out.println("play ex ==> " + ex);
			}
		}
		
    }

    // plays the event sound once
    public void playSound() {
        playSound(1, eventPlayer);
    }

    public void stopSound(javax.microedition.media.Player player) {
        try {
                    player.stop();
        } catch (Exception ex) {
            System.out.println("stop ex==> " + ex);
        }
    }
}
