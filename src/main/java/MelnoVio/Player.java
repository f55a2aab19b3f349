/*
 * Holds the player's sprite, position and movement for the game canvas. handleKey chooses a
 * direction and a pair of frames, move steps the position by speed within screen limits, and paint
 * draws the current frame and then switches to the other frame of the pair. The collision checks
 * read the game canvas's falling objects and special power. health is static, so every Player
 * shares it, and the menu's Play action sets it back to 100.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Player
{
    /**
     * Frame size of the sprite sheet, also used for the movement limits, the touch box and the
     * right-edge check.
     */
    public static final int CELLH = 64;
    public static final int CELLW = 64;
    public Sprite sprite;
    int frame;
    private int canvasHeight;
    private int canvasWidth;
    int x;
    /**
     * 0 none, 1 up, 2 down, 3 left, 4 right; move reads it on each step.
     */
    int moveState;
    int y;
    static int health;
    boolean targetHit;
    /**
     * Pixels per move step; handleKey sets it to 10 and isHalted reports 0.
     */
    int speed;
    /**
     * Frame pair that paint alternates between: 1 gives frames 0 and 1 (left), 2 gives 4 and 5
     * (right), 3 gives 2 and 3 (up and down).
     */
    int moveMode;
    private GameCanvas canvas;
    private boolean dragging;
    
    public Player(final GameCanvas canvas) {
        this.x = canvas.canvasWidth / 2;
        this.moveState = 0;
        this.y = 50;
        this.speed = 10;
        this.moveMode = 3;
        this.dragging = false;
        this.canvas = canvas;
        this.canvasWidth = this.canvas.canvasWidth;
        this.canvasHeight = this.canvas.canvasHeight;
        this.sprite = new Sprite(ImageLoder.Player, CELLW, CELLH);
    }
    
    public void paint(final Graphics graphics) {
        // With no reference pixel defined, the sprite's reference point is its top-left corner, so
        // x and y are the top-left of the frame.
        this.sprite.setRefPixelPosition(this.x, this.y);
        this.sprite.setFrame(this.frame);
        this.sprite.paint(graphics);
        // alternate between the two animation frames of the current direction
        if (this.moveMode == 1) {
            if (this.frame == 1) {
                this.frame = 0;
            }
            else if (this.frame == 0) {
                this.frame = 1;
            }
        }
        else if (this.moveMode == 2) {
            if (this.frame == 5) {
                this.frame = 4;
            }
            else if (this.frame == 4) {
                this.frame = 5;
            }
        }
        else if (this.moveMode == 3) {
            if (this.frame == 2) {
                this.frame = 3;
            }
            else if (this.frame == 3) {
                this.frame = 2;
            }
        }
    }
    
    final boolean isHalted() {
        return this.speed == 0;
    }
    
    /**
     * Each limit is tested before the step is added, so one step can pass it by up to speed - 1.
     * For example, with a height of 320 the down limit is 231, and a y of 230 becomes 240.
     */
    final void move() {
        if (this.moveState == 1) {
            if (this.y > 20) {
                this.y -= this.speed;
            }
        }
        else if (this.moveState == 2) {
            if (this.y < this.canvasHeight - 25 - CELLH) {
                this.y += this.speed;
            }
        }
        else if (this.moveState == 3) {
            if (this.x > 0) {
                this.x -= this.speed;
            }
        }
        else if (this.moveState == 4 && this.x + CELLW < this.canvasWidth + 10) {
            this.x += this.speed;
        }
    }
    
    /**
     * Any key resets speed to 10, and a direction key also starts its frame pair; other keys leave
     * the direction unchanged.
     */
    protected final void handleKey(final int keyCode) {
        this.speed = 10;
        switch (keyCode) {
            case Constants.TWO_KEY:
            case Constants.UP_KEY: {
                this.moveState = 1;
                this.moveMode = 3;
                this.frame = 3;
                break;
            }
            case Constants.EIGHT_KEY:
            case Constants.DOWN_KEY: {
                this.moveState = 2;
                this.moveMode = 3;
                this.frame = 3;
                break;
            }
            case Constants.FOUR_KEY:
            case Constants.LEFT_KEY: {
                this.moveState = 3;
                this.moveMode = 1;
                this.frame = 0;
                break;
            }
            case Constants.SIX_KEY:
            case Constants.RIGHT_KEY: {
                this.moveState = 4;
                this.moveMode = 2;
                this.frame = 4;
                break;
            }
        }
    }
    
    /**
     * Dragging starts only when a press lands strictly inside the 64 by 64 sprite box; any other
     * press ends it.
     */
    protected final void checkTouch(final int x, final int y) {
        this.dragging = false;
        if (x > this.x && x < this.x + CELLW && y > this.y && y < this.y + CELLH) {
            this.dragging = true;
        }
    }
    
    /**
     * Puts the sprite's top-left at the pointer with no screen limits.
     */
    protected final void dragTo(final int x, final int y) {
        if (this.dragging) {
            this.x = x;
            this.y = y;
        }
    }
    
    /**
     * Uses pixel-level collision and reacts only to the first falling object hit: health drops by
     * 10, a blast is placed at the object, and the object is moved 25 pixels below the screen so
     * it cannot hit again on the next check.
     */
    final boolean hitEnemy() {
        for (int i = 0; i < this.canvas.fallingObjectCount; ++i) {
            if (this.canvas.fallingObjects[i] != null && this.sprite.collidesWith(this.canvas.fallingObjects[i].sprite, true)) {
                Player.health -= 10;
                this.canvas.setBlastPosition(this.canvas.fallingObjects[i].x, this.canvas.fallingObjects[i].y);
                this.canvas.fallingObjects[i].y = this.canvas.canvasHeight + 25;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Counts the special power once: it is skipped when missing or already hit, and a hit marks
     * it.
     */
    final boolean hitTarget() {
        if (this.canvas.specialPower == null || this.canvas.specialPower.hit) {
            return false;
        }
        if (this.sprite.collidesWith(this.canvas.specialPower.sprite, true)) {
            this.canvas.specialPower.hit = true;
            this.targetHit = true;
            return true;
        }
        return false;
    }
    
    static {
        Player.health = 100;
    }
}
