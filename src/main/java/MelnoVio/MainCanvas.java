/*
 * Runs the game's menu screens on a full-screen canvas, and screenState picks what paint draws: 0
 * main menu, 1 help, 2 options, 3 high scores, 4 about, and 7 drawn like the menu. After drawing a
 * screen, paint adds the banner ad; while adState equals adShowCode it draws a full-screen ad
 * instead. keyPressed and pointerPressed move the selection and change state, and touches reuse
 * keyPressed by passing it key codes. Choosing Help, Option, HighScore or About first queues a
 * full-screen ad, and the chosen screen appears once advertisementsCallBack receives the skip
 * code. Play resets the game canvas's counters and hands control to the midlet, and score entry
 * goes through a Form whose commands come back to commandAction.
 */
package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

import obsatra.Advertisements;
import obsatra.AdvertisementsListner;

public class MainCanvas extends Canvas implements CommandListener, AdvertisementsListner
{
    private TextWriter textWriter;
    private Form form;
    private TextField nameField;
    private Command okCommand;
    private Command cancelCommand;
    private Ticker ticker;
    private int canvasWidth;
    private int canvasHeight;
    /**
     * Replaced in the constructor by rows wrapped from Constants.helpText to canvasWidth - 70
     * pixels, so the array written here is only a starting value.
     */
    private String[] helpRows;
    private int selectedIndex;
    /**
     * Value that saveScore stores as the score.
     */
    public int Score;
    /**
     * iFN, iSN and iScore are five-slot arrays read by drawHighScore; "***" marks an empty name,
     * and the left soft key on the high-score screen refills them with "***" and 0.
     */
    public String[] iFN;
    public String[] iSN;
    public long[] iScore;
    private String[] menuLabels;
    /**
     * 0 menu, 1 help, 2 options, 3 high scores, 4 about, 7 drawn as the menu; keyPressed sets it
     * from menuSelected, so menu items 1 to 4 map onto the same numbers.
     */
    private int screenState;
    private int helpY;
    /**
     * Top y of the first help row. UP adds 5 while it is at most 55 and DOWN subtracts 5 while it
     * is at least -40, so it stays between -45 and 60; entering help sets it to 30.
     */
    private int helpScrollY;
    /**
     * Index into menuLabels, kept within 0 to 5 by the UP and DOWN edge checks.
     */
    private int menuSelected;
    /**
     * Options row: 0 sound, 1 autofire, 2 back.
     */
    int optionIndex;
    /**
     * Index into the options label array: 0 shows "Sound Off", 1 shows "Sound On"; it is kept in
     * step with soundHandler.isSound.
     */
    int soundIndex;
    private int menuOffsetX;
    /**
     * Set by an OK press that starts while the options screen is already showing, so the OK that
     * opens options does not also toggle an option.
     */
    private boolean optionPressed;
    /**
     * Index 0 is the bottom edge of menu[0] and starts at canvasHeight; index 1 is the top of
     * menu[1] and starts at 0. updateSlide moves them and resetSlide restores them.
     */
    private int[] slideOffsets;
    private ApplicationMidlet midlet;
    private boolean slideActive;
    /**
     * Index into the options labels: 3 shows "Autofire off", 2 shows "Autofire on"; Play sets it
     * back to 3.
     */
    int autofireIndex;
    /**
     * Vertical space between buttons; it drops to 1 on screens at most 220 pixels tall.
     */
    private int buttonGap;
    private int buttonStartY;
    private int helpStartY;
    private Font font;
    private int contentY;
    private int topBorderHeight;
    private int backMargin;
    private int resetX;
    private int bottomMargin;
    private int buttonHalfWidth;
    private Image backImage;
    private Image privacyImage;
    private Image privacyAltImage;
    private int scaleThreshold;
    /**
     * Top y of the privacy image on the about screen. paint records it and pointerPressed tests
     * touches against it, so it holds the position from the last about screen that was painted.
     */
    private int linkY;
    /**
     * Chooses which privacy image is drawn; UP and DOWN on the about screen flip it.
     */
    private boolean privacyToggle;
    /**
     * Static, so once any pointer press sets it, it stays true and paint adds the back image on
     * every screen except the menu.
     */
    public static boolean isTouchEnable;
    private Advertisements ads;
    private int adCounter;
    /**
     * The adState value that makes paint show a full-screen ad in place of the screen.
     */
    private int adShowCode;
    private int adState;
    /**
     * Menu index whose screen waits behind the full-screen ad; it is set to -1 once the skip code
     * has been handled.
     */
    private int skipActionCode;
    
    public MainCanvas(final ApplicationMidlet midlet) {
        this.ticker = new Ticker("");
        this.helpRows = new String[] { "You are going for a", "holiday on Moon to", "celebrate and make it a", "big day but few", "elements do not want it.", "Just fight for it", "and show them that", "you are a tough champ.", "-------------------", "#### Control #####", "-------------------", "LEFT/Key 4 : move left", "UP/Key 2 : move up", "RIGHT/Key 6 : move right", "DOWN/Key 8 : move down", "Ok/Key 5 : To Fire" };
        this.selectedIndex = 0;
        this.iFN = new String[5];
        this.iSN = new String[5];
        this.iScore = new long[5];
        this.menuLabels = new String[] { "Play", "Help", "Option", "HighScore", "About", "Exit" };
        this.helpY = 55;
        this.helpScrollY = 55;
        this.menuSelected = 0;
        this.optionIndex = 0;
        this.soundIndex = 1;
        this.menuOffsetX = 45;
        this.slideOffsets = new int[2];
        this.autofireIndex = 3;
        this.buttonGap = 5;
        this.buttonStartY = 0;
        this.contentY = 30;
        this.topBorderHeight = 18;
        this.backMargin = 10;
        this.resetX = 10;
        this.bottomMargin = 14;
        this.buttonHalfWidth = 0;
        this.scaleThreshold = 176;
        this.privacyToggle = false;
        this.adCounter = 0;
        this.adShowCode = 1;
        this.adState = 0;
        this.midlet = midlet;
        // Full-screen mode is switched on before the size is read, so canvasWidth and canvasHeight
        // cover the whole display.
        this.setFullScreenMode(true);
        this.canvasHeight = this.getHeight();
        this.canvasWidth = this.getWidth();
        this.textWriter = new TextWriter();
        this.ads = Advertisements.getInstanse(ApplicationMidlet.midlet, this.canvasWidth, this.canvasHeight, this, this, ApplicationMidlet.isRFWP);
        this.font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.slideOffsets[0] = this.canvasHeight;
        this.slideOffsets[1] = 0;
        // Short screens get a 1-pixel gap so that all six menu buttons fit.
        if (this.canvasHeight <= 220) {
            this.buttonGap = 1;
        }
        // Loading stops at the first IOException, which is only printed; images after the failing
        // one are not loaded.
        try {
            this.backImage = Image.createImage("/back.png");
            this.privacyImage = Image.createImage("/templateRes/privacyPolicy.png");
            this.privacyAltImage = Image.createImage("/templateRes/privacyPolicy1.png");
            // On screens at most scaleThreshold (176) pixels wide, the back image is scaled to a
            // height of 30.
            if (this.canvasWidth <= this.scaleThreshold) {
                this.backImage = CommanFunctions.scale(this.backImage, this.backImage.getWidth(), 30);
            }
        }
        catch (final IOException ex) {
            ex.printStackTrace();
        }
        this.helpRows = CommanFunctions.getTextRows(Constants.helpText, this.font, this.canvasWidth - 70);
        this.resetX = (int)CommanFunctions.getPercentage(this.canvasWidth, 13.0);
        this.backMargin = (int)CommanFunctions.getPercentage(this.canvasWidth, 10.0);
        this.topBorderHeight = (int)CommanFunctions.getPercentage(this.canvasHeight, 8.0);
        this.bottomMargin = (int)CommanFunctions.getPercentage(this.canvasHeight, 9.0);
        System.out.println("topBorderHeight " + this.topBorderHeight);
        this.iFN[0] = "***";
        this.iFN[1] = "***";
        this.iFN[2] = "***";
        this.iFN[3] = "***";
        this.iFN[4] = "***";
        this.iSN[0] = "***";
        this.iSN[1] = "***";
        this.iSN[2] = "***";
        this.iSN[3] = "***";
        this.iSN[4] = "***";
        // Used as a half-width around the screen centre for button hit boxes in pointerPressed,
        // not for drawing.
        this.buttonHalfWidth = (int)CommanFunctions.getPercentage(this.canvasWidth, 80.0);
        // Centres the six-button column vertically, for example height 320, button height 40, gap
        // 5: (320 - 45 * 6) / 2 = 25. It uses the same per-button step as drawMenu and
        // pointerPressed.
        this.buttonStartY = (this.canvasHeight - (ImageLoder.batton[0].getHeight() + this.buttonGap) * this.menuLabels.length) / 2;
        this.helpStartY = (this.canvasHeight - 15 * this.helpRows.length) / 2;
        this.contentY = (int)CommanFunctions.getPercentage(this.canvasWidth, 10.0);
        // The about and high-score content starts below the top border.
        this.contentY += this.topBorderHeight;
    }
    
    /**
     * menu[1] is anchored by its top and menu[0] by its bottom, so updateSlide can move one up and
     * the other down.
     */
    private void drawSlideImages(final Graphics graphics) {
        graphics.drawImage(ImageLoder.menu[1], 0, this.slideOffsets[1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(ImageLoder.menu[0], 0, this.slideOffsets[0], Graphics.BOTTOM | Graphics.LEFT);
    }
    
    final void clearBackground(final Graphics graphics) {
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, this.canvasWidth, this.canvasHeight);
    }
    
    final void resetSlide() {
        this.slideOffsets[0] = this.canvasHeight;
        this.slideOffsets[1] = 0;
        this.slideActive = false;
    }
    
    /**
     * Each button draws the base image and, if selected, the highlight image over it, with the
     * label 8 pixels below the top. y advances by the same step that pointerPressed uses for hit
     * testing.
     */
    private void drawMenu(final Graphics graphics) {
        this.clearBackground(graphics);
        this.drawSlideImages(graphics);
        int y = this.buttonStartY;
        for (int i = 0; i < this.menuLabels.length; ++i) {
            graphics.drawImage(ImageLoder.batton[0], this.canvasWidth / 2, y, Graphics.TOP | Graphics.HCENTER);
            if (i == this.menuSelected) {
                graphics.drawImage(ImageLoder.batton[1], this.canvasWidth / 2, y, Graphics.TOP | Graphics.HCENTER);
            }
            this.textWriter.paint(graphics, this.menuLabels[i], this.canvasWidth / 2, y + 8, 5, 1);
            y += ImageLoder.batton[1].getHeight() + this.buttonGap;
        }
    }
    
    /**
     * While the slide is active, each call moves menu[0] down 15 until its top reaches
     * canvasHeight and moves menu[1] up 3. For example, with height 320 and a 100-pixel image,
     * seven calls take the offset to 425, and the eighth call turns the slide off; menu[1] still
     * moves on that call.
     */
    final void updateSlide() {
        if (this.slideActive) {
            if (this.slideOffsets[0] - ImageLoder.menu[0].getHeight() < this.canvasHeight) {
                this.slideOffsets[0] += 15;
            }
            else {
                this.slideActive = false;
            }
            this.slideOffsets[1] -= 3;
            this.refreshScreen();
        }
    }
    
    /**
     * serviceRepaints blocks until the pending paint has finished, so the state changes are on
     * screen when this returns.
     */
    void refreshScreen() {
        this.repaint();
        this.serviceRepaints();
    }
    
    /**
     * Stores Score with the name and info that commandAction just placed on textWriter, using an
     * RMSGameScores built on this canvas.
     */
    private void saveScore() {
        final long score = this.Score;
        final String name = this.textWriter.name;
        final String info = this.textWriter.info;
        final RMSGameScores rmsGameScores = new RMSGameScores(this);
        rmsGameScores.addScore(score, name, info);
    }
    
    /**
     * A new RMSGameScores is built on every paint of this screen. The score column starts at the
     * canvas width minus the width of "ScoreScore", and each row moves down by the text height
     * plus buttonGap.
     */
    public void drawHighScore(final Graphics graphics) {
        this.clearBackground(graphics);
        final RMSGameScores rmsGameScores = new RMSGameScores(this);
        rmsGameScores.printScores();
        int y = this.contentY + 10;
        graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        graphics.setColor(0, 0, 0);
        this.textWriter.paint(graphics, "Name", 45, y, 5, 6);
        this.textWriter.paint(graphics, "Score", this.canvasWidth - this.textWriter.stringWidth("ScoreScore"), y, 5, 6);
        for (int i = 0; i < 5; ++i) {
            String name;
            // Names of 15 characters or more are cut to 12 plus "..."; the entry field allows at
            // most 15, so a 15-character name shows as 12 characters and the dots.
            if (this.iFN[i].length() >= 15) {
                name = this.iFN[i].substring(0, 12).concat("...");
            }
            else {
                name = this.iFN[i];
            }
            if (this.iSN[i].length() >= 15) {
                this.iFN[i].substring(0, 12).concat("...");
            }
            this.textWriter.paint(graphics, name, 35, y + 30, 3, 1);
            this.textWriter.paint(graphics, " " + this.iScore[i], this.canvasWidth - this.textWriter.stringWidth("ScoreScore"), y + 30, 4, 1);
            y = y + this.textWriter.getHeight() + this.buttonGap;
        }
        this.textWriter.paint(graphics, "Reset", this.resetX, this.canvasHeight - this.bottomMargin, 5, 1);
        this.textWriter.paint(graphics, "Back ", this.canvasWidth - this.backMargin, this.canvasHeight - this.bottomMargin, 5, 1);
        this.drawSlideImages(graphics);
    }
    
    /**
     * Builds a new Form on each call, with a field limited to 15 characters; this canvas listens
     * for its commands and commandAction makes the canvas current again.
     */
    public void enterName() {
        this.form = new Form("");
        this.nameField = new TextField("Enter your name: ", "", 15, TextField.ANY);
        this.form.setTicker(this.ticker);
        this.form.append(this.nameField);
        this.okCommand = new Command("Ok", Command.OK, 2);
        this.cancelCommand = new Command("Cancel", Command.CANCEL, 2);
        this.form.addCommand(this.okCommand);
        this.form.addCommand(this.cancelCommand);
        this.form.setCommandListener(this);
        this.midlet.display.setCurrent(this.form);
    }
    
    /**
     * OK saves the typed text and Cancel saves "***"; any other command saves nothing, but every
     * command returns to the canvas and drops the form references.
     */
    public void commandAction(final Command command, final Displayable displayable) {
        if (command == this.okCommand) {
            this.textWriter.name = this.nameField.getString();
            this.textWriter.info = this.nameField.getString();
            this.saveScore();
        }
        else if (command == this.cancelCommand) {
            this.textWriter.name = "***";
            this.textWriter.info = "***";
            this.saveScore();
        }
        this.midlet.display.setCurrent(this);
        this.form = null;
        this.nameField = null;
    }
    
    public void hideNotify() {
    }
    
    public void showNotify() {
    }
    
    public void paint(final Graphics graphics) {
        // Set to 1 on every paint of this canvas; advertisementsCallBack forwards to the game
        // canvas only when the value is 2.
        ApplicationMidlet.jugaadCallBack = 1;
        if (this.adState == 0) {
            if (this.screenState == 0) {
                this.drawMenu(graphics);
            }
            else if (this.screenState == 1) {
                // helpY is rebuilt from helpScrollY on every paint and then grows by 15 per row,
                // so scrolling needs only helpScrollY.
                this.helpY = this.helpScrollY;
                graphics.setColor(0, 0, 0);
                graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                this.clearBackground(graphics);
                this.textWriter.paint(graphics, "Back ", this.canvasWidth - 8, this.canvasHeight - 33, 4, 2);
                for (int i = 0; i < this.helpRows.length; ++i) {
                    // Rows 0 and 10 are drawn in magenta and all other rows in black.
                    if (i == 0 || i == 10) {
                        graphics.setColor(255, 0, 255);
                    }
                    else {
                        graphics.setColor(0, 0, 0);
                    }
                    this.textWriter.paint(graphics, this.helpRows[i], this.canvasWidth / 2, this.helpY, 5, 1);
                    this.helpY += 15;
                }
                this.drawSlideImages(graphics);
            }
            else if (this.screenState == 2) {
                this.clearBackground(graphics);
                // Same origin as the options hit test in pointerPressed; the three rows are sound,
                // autofire and back.
                int y = (this.canvasHeight - 100) / 2;
                final String[] labels = { "Sound Off", "Sound On", "Autofire on", "Autofire off", "Back" };
                for (int i = 0; i < 3; ++i) {
                    graphics.drawImage(ImageLoder.batton[0], this.canvasWidth / 2, y, Graphics.TOP | Graphics.HCENTER);
                    if (i == this.optionIndex) {
                        graphics.drawImage(ImageLoder.batton[1], this.canvasWidth / 2, y, Graphics.TOP | Graphics.HCENTER);
                    }
                    if (i == 0) {
                        this.textWriter.paint(graphics, labels[this.soundIndex], this.canvasWidth / 2, y + 5, 5, 6);
                    }
                    else if (i == 1) {
                        this.textWriter.paint(graphics, labels[this.autofireIndex], this.canvasWidth / 2, y + 5, 5, 6);
                    }
                    else if (i == 2) {
                        this.textWriter.paint(graphics, labels[4], this.canvasWidth / 2, y + 5, 5, 6);
                    }
                    y += ImageLoder.batton[1].getHeight() + this.buttonGap;
                }
                this.drawSlideImages(graphics);
            }
            else if (this.screenState == 4) {
                this.clearBackground(graphics);
                graphics.setColor(0, 0, 0);
                graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                int y = this.contentY + 10;
                // On screens at least 320 tall the text starts three text heights above the middle
                // instead of below the top border.
                if (this.canvasHeight >= 320) {
                    y = this.canvasHeight / 2 - this.textWriter.getHeight() * 3;
                }
                final String[] aboutLines = { ConfigValue.appName, " ", ConfigValue.appInfo, "", "Developed By", ConfigValue.developerName };
                for (int j = 0; j < aboutLines.length; ++j) {
                    this.textWriter.paint(graphics, aboutLines[j], this.canvasWidth / 2, y, 5, 1);
                    y += 15;
                }
                // Recorded so that pointerPressed can hit-test the privacy image.
                this.linkY = y + 15;
                if (this.privacyToggle) {
                    graphics.drawImage(this.privacyImage, this.canvasWidth / 2, this.linkY, Graphics.TOP | Graphics.HCENTER);
                }
                else {
                    graphics.drawImage(this.privacyAltImage, this.canvasWidth / 2, this.linkY, Graphics.TOP | Graphics.HCENTER);
                }
                this.textWriter.paint(graphics, "Back ", this.canvasWidth - 8, this.canvasHeight - 33, 4, 2);
                this.drawSlideImages(graphics);
            }
            else if (this.screenState == 3) {
                this.drawHighScore(graphics);
            }
            else if (this.screenState == 7) {
                this.drawMenu(graphics);
                graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            }
            // The banner ad is drawn after whichever screen was painted.
            this.ads.setShowFullScreenAdd(false);
            this.ads.drawAdds(graphics, 0, 0);
            if (MainCanvas.isTouchEnable && this.screenState != 0) {
                graphics.drawImage(this.backImage, this.canvasWidth, this.canvasHeight, Graphics.BOTTOM | Graphics.RIGHT);
                return;
            }
        }
        else if (this.adState == this.adShowCode) {
            // full screen ad before switching screens; skipped when it cannot be drawn
            this.ads.setShowFullScreenAdd(true);
            // paint set jugaadCallBack to 1 just above, so this skip is handled here and is not
            // forwarded to the game canvas.
            if (!this.ads.drawFullScreenAdd(graphics)) {
                this.advertisementsCallBack(Advertisements.skipAddCode);
            }
        }
    }
    
    protected void pointerPressed(final int x, final int y) {
        MainCanvas.isTouchEnable = true;
        if (this.screenState == 0) {
            // Walks the buttons with the same start and step as drawMenu. The first tap on a
            // button selects it, and a tap on the button already selected also acts as OK.
            int buttonY = this.buttonStartY;
            int item = -1;
            for (int j = 0; j < this.menuLabels.length; ++j) {
                if (x > this.canvasWidth / 2 - this.buttonHalfWidth && x < this.canvasWidth / 2 + this.buttonHalfWidth && y > buttonY && y < buttonY + ImageLoder.batton[1].getHeight()) {
                    item = j;
                    break;
                }
                buttonY += ImageLoder.batton[1].getHeight() + this.buttonGap;
            }
            if (item != -1) {
                if (this.menuSelected == item) {
                    this.keyPressed(Constants.OK_KEY);
                }
                this.menuSelected = item;
                // A hit on a menu button ends the handling, so the soft-key and back-image areas
                // below are not tested; a miss falls through to them.
                return;
            }
        }
        else if (this.screenState == 2) {
            int buttonY = (this.canvasHeight - 100) / 2;
            int item = -1;
            for (int k = 0; k < 3; ++k) {
                if (x > this.canvasWidth / 2 - this.buttonHalfWidth && x < this.canvasWidth / 2 + this.buttonHalfWidth && y > buttonY && y < buttonY + ImageLoder.batton[1].getHeight()) {
                    item = k;
                    break;
                }
                buttonY += ImageLoder.batton[1].getHeight() + this.buttonGap;
            }
            // Unlike the menu, an options hit does not return, so the same tap is still tested
            // against the soft-key and back areas below.
            if (item != -1) {
                if (this.optionIndex == item) {
                    this.keyPressed(Constants.OK_KEY);
                }
                this.optionIndex = item;
            }
        }
        // A strip at the bottom left, as wide as "privacy policy" and one text line tall, acts as
        // the left soft key.
        if (x < this.textWriter.stringWidth("privacy policy") && y > this.canvasHeight - this.textWriter.getHeight()) {
            this.keyPressed(Constants.LEFT_SOFT_KEY);
            return;
        }
        // Uses linkY from the last about screen that was painted.
        if (this.screenState == 4 && this.privacyImage != null && x > this.canvasWidth / 2 - this.privacyImage.getWidth() / 2 && x < this.canvasWidth / 2 + this.privacyImage.getWidth() / 2 && y > this.linkY && y < this.linkY + this.privacyImage.getHeight()) {
            ApplicationMidlet.midlet.iOpenUrl(Constants.privacyPolicyUrl);
        }
        // The bottom-right corner covered by the back image acts as the right soft key on any
        // screen.
        if (x > this.canvasWidth - this.backImage.getWidth() && y > this.canvasHeight - this.backImage.getHeight()) {
            System.out.println(" Touch On Back Button ");
            this.keyPressed(Constants.RIGHT_SOFT_KEY);
            return;
        }
        // Only taps that match none of the areas above reach the ad object.
        this.ads.pointerPressed(x, y);
        this.refreshScreen();
    }
    
    protected void keyPressed(final int keyCode) {
        switch (keyCode) {
            case Constants.UP_KEY: {
                if (this.screenState == 0) {
                    // Selection stops at the first item instead of wrapping. At this edge the ad
                    // object gets true as the first selectAdds flag, and DOWN passes true as the
                    // second flag at the last item.
                    if (this.menuSelected == 0) {
                        this.ads.selectAdds(true, false);
                        break;
                    }
                    --this.menuSelected;
                    this.menuOffsetX -= 20;
                    this.ads.selectAdds(false, false);
                    break;
                }
                else if (this.screenState == 2) {
                    if (this.optionIndex == 0) {
                        this.ads.selectAdds(true, false);
                        break;
                    }
                    --this.optionIndex;
                    this.ads.selectAdds(false, false);
                    break;
                }
                else if (this.screenState == 1) {
                    if (this.helpScrollY <= 55) {
                        // Moves the text down 5 pixels, up to a helpScrollY of 60.
                        this.helpScrollY += 5;
                    }
                    this.ads.selectAdds(true, false);
                    break;
                }
                else if (this.screenState == 4) {
                    // UP and DOWN both flip the privacy image; the edge flag goes to the ads only
                    // when the flip turns privacyToggle back to false.
                    if (this.privacyToggle) {
                        this.privacyToggle = false;
                        this.ads.selectAdds(true, false);
                        break;
                    }
                    this.privacyToggle = true;
                    this.ads.selectAdds(false, false);
                    break;
                }
                else {
                    this.ads.selectAdds(false, false);
                    break;
                }
            }
            case Constants.DOWN_KEY: {
                if (this.screenState == 0) {
                    if (this.menuSelected == 5) {
                        this.ads.selectAdds(false, true);
                        break;
                    }
                    ++this.menuSelected;
                    this.menuOffsetX += 20;
                    this.ads.selectAdds(false, false);
                    break;
                }
                else if (this.screenState == 2) {
                    if (this.optionIndex == 2) {
                        this.ads.selectAdds(false, true);
                        break;
                    }
                    ++this.optionIndex;
                    this.ads.selectAdds(false, false);
                    break;
                }
                else if (this.screenState == 1) {
                    if (this.helpScrollY >= -40) {
                        this.helpScrollY -= 5;
                    }
                    this.ads.selectAdds(false, true);
                    break;
                }
                else if (this.screenState == 4) {
                    if (this.privacyToggle) {
                        this.privacyToggle = false;
                        this.ads.selectAdds(false, true);
                        break;
                    }
                    this.privacyToggle = true;
                    this.ads.selectAdds(false, false);
                    break;
                }
                else {
                    this.ads.selectAdds(false, false);
                    break;
                }
            }
            case Constants.RIGHT_SOFT_KEY: {
                // Help, high scores, about and state 7 return to the menu with the slide reset;
                // the menu ignores this key, and options is left only through its Back row.
                if (this.screenState != 0 && this.screenState != 2) {
                    this.screenState = 0;
                    this.resetSlide();
                    break;
                }
                break;
            }
            case Constants.FIVE_KEY:
            case Constants.OK_KEY: {
                // While a full-screen ad is up, OK does nothing here; like every key, it still
                // reaches ads.keyPressed below.
                if (this.adState == 0) {
                    if (this.screenState == 2) {
                        // This test runs before the menu branch, so the OK that opens options
                        // finds optionPressed still false in the block below and does not toggle
                        // anything.
                        this.optionPressed = true;
                    }
                    if (this.screenState == 4) {
                        ApplicationMidlet.midlet.iOpenUrl(Constants.privacyPolicyUrl);
                    }
                    if (this.screenState == 0) {
                        // Play resets the game canvas to 240 time units, score 0, level 1 and 5
                        // lives, activates every bullet and restores health, then starts the game.
                        if (this.menuSelected == 0) {
                            if (this.midlet.soundHandler.isSound == 1) {
                                this.midlet.gameCanvas.playSound();
                            }
                            this.midlet.gameCanvas.startTimer();
                            this.midlet.gameCanvas.screenState = 4;
                            this.midlet.gameCanvas.timeRemaining = 240;
                            this.midlet.gameCanvas.score = 0;
                            this.midlet.gameCanvas.level = 1;
                            this.midlet.gameCanvas.lives = 5;
                            for (int i = 0; i < this.midlet.gameCanvas.bulletCount; ++i) {
                                this.midlet.gameCanvas.bullets[i].active = true;
                            }
                            this.autofireIndex = 3;
                            Player.health = 100;
                            this.slideActive = true;
                            this.midlet.gameCanvas.resetBlast();
                            this.midlet.startGame();
                        }
                        else if (this.menuSelected == 5) {
                            this.midlet.midpStop();
                        }
                        else {
                            // Help, Option, HighScore and About first queue a full-screen ad.
                            // screenState changes now, but paint shows the ad until
                            // advertisementsCallBack clears adState.
                            this.adState = this.adShowCode;
                            this.skipActionCode = this.menuSelected;
                            this.screenState = this.menuSelected;
                            this.slideActive = true;
                        }
                        // Entering help starts the text at y 30.
                        if (this.screenState == 1) {
                            this.helpScrollY = 30;
                        }
                    }
                    if (this.screenState == 2) {
                        if (this.optionPressed) {
                            // Back resets optionIndex and optionPressed, so the next visit opens
                            // on the sound row and the opening OK is ignored again.
                            if (this.optionIndex == 2) {
                                this.optionIndex = 0;
                                this.optionPressed = false;
                                this.resetSlide();
                                this.screenState = 0;
                                break;
                            }
                            if (this.optionIndex == 0) {
                                // soundIndex 0 means sound is off, so this turns it on: isSound is
                                // set to 1 and playback starts, keeping the label and the sound
                                // handler in step.
                                if (this.soundIndex == 0) {
                                    this.midlet.soundHandler.isSound = 1;
                                    this.midlet.gameCanvas.playSound();
                                    this.soundIndex = 1;
                                    break;
                                }
                                if (this.soundIndex == 1) {
                                    this.midlet.soundHandler.isSound = 0;
                                    this.midlet.gameCanvas.stopSound();
                                    this.soundIndex = 0;
                                    break;
                                }
                                break;
                            }
                            else if (this.optionIndex == 1) {
                                // Autofire flips between labels 3 and 2; Play later forces it back
                                // to 3.
                                if (this.autofireIndex == 3) {
                                    this.autofireIndex = 2;
                                    break;
                                }
                                if (this.autofireIndex == 2) {
                                    this.autofireIndex = 3;
                                    break;
                                }
                                break;
                            }
                        }
                        break;
                    }
                    break;
                }
                break;
            }
            case Constants.LEFT_SOFT_KEY: {
                // On the about screen the left soft key exits the app; on high scores it clears
                // the table both in memory and through resetRecord. Other screens ignore it.
                if (this.screenState == 4) {
                    this.midlet.midpStop();
                    break;
                }
                if (this.screenState != 3) {
                    break;
                }
                for (int j = 0; j < 5; ++j) {
                    this.iFN[j] = "***";
                    this.iSN[j] = "***";
                    this.iScore[j] = 0L;
                }
                final RMSGameScores rmsGameScores = new RMSGameScores(this);
                rmsGameScores.resetRecord();
                break;
            }
        }
        // Every key, whether or not it was handled above, goes to the ad object and is followed by
        // a synchronous repaint.
        this.ads.keyPressed(keyCode);
        this.refreshScreen();
    }
    
    /**
     * Forwards to the game canvas when jugaadCallBack is 2. On the skip code, adState is cleared
     * only if skipActionCode is 1 to 4, which uncovers the screen that the menu choice queued.
     * Resetting it to -1 means a repeated skip leaves adState unchanged.
     */
    public void advertisementsCallBack(final int actionCode) {
        if (ApplicationMidlet.jugaadCallBack == 2) {
            ApplicationMidlet.midlet.gameCanvas.advertisementsCallBack(actionCode);
        }
        if (actionCode == Advertisements.skipAddCode) {
            System.out.println(" skipActionCode " + this.skipActionCode);
            if (this.skipActionCode == 1) {
                this.adState = 0;
            }
            else if (this.skipActionCode == 2) {
                this.adState = 0;
            }
            else if (this.skipActionCode == 3) {
                this.adState = 0;
            }
            else if (this.skipActionCode == 4) {
                this.adState = 0;
            }
            this.skipActionCode = -1;
            this.refreshScreen();
        }
    }
    
    /**
     * Public entry point that gives the same synchronous repaint as refreshScreen.
     */
    public void doRepaint() {
        this.refreshScreen();
    }
    
    static {
        MainCanvas.isTouchEnable = false;
    }
}
