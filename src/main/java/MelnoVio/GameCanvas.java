/*
 * Runs the playing screen of a vertical shooter on a MIDP Canvas, with a single screenState
 * integer choosing what paint draws and how input is handled. Each time updateGame is called it
 * spawns enemies and powers, resolves pickups and autofire, and handles losing a life. paint draws
 * the current state and also moves things: the background scrolls, the level timer counts down,
 * and blast and level-complete frames advance. Touch presses are turned into keyPressed codes, so
 * both kinds of input share one handler. Moving to state 12 shows a full-screen ad, and
 * advertisementsCallBack then switches to the state stored in skipActionCode.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;

import obsatra.Advertisements;
import obsatra.AdvertisementsListner;

/**
 * screenState values used below: 4 is the story text, 1 is play, 0 is the in-game menu, 7 is the
 * pause menu, 8 is the pause menu sliding away, 2 is level complete, 9 is life end, 3 is game
 * over, and 12 is a full-screen ad that is followed by the state held in skipActionCode.
 */
public class GameCanvas extends Canvas implements AdvertisementsListner{
    
    /*The screen state for choosing actions on screen*/
   int screenState = 4;
    
    /*The initialize variables for canvas height and canvas width*/
    int canvasWidth;
    int canvasHeight;
    
   
/**
 * Vertical offsets of the two stacked copies of the space background; only indexes 0 and 1 are
 * used.
 */
private int [] bgScrollY = new int[3];
   /**
    * Starts as B_GAME. updateFireClouds, updateBackground and paintScrollingBackground each branch
    * on this value; under B_GREEN the clouds are wrapped back to the right edge instead of being
    * dropped.
    */
   int bgMode = -2 ;
   static final int B_GAME = -2;
   static final int B_GREEN = -1;
    
    /*variables declared for generating Random number for creating fallingObjects and powers*/
    public int randomNumber;
    /**
     * Takes the random x (0 to 179) of the next Power created in updateGame.
     */
    public int X;
    public int Y; 
   /**
    * Scratch value shared by two methods: spawnFallingObjects stores an enemy type in it and
    * updateGame stores a power kind in it.
    */
   public int index;

    /**
     * Created once in startTimer together with gameTimer; the null check on gameTimer stops a
     * second schedule.
     */
    private Timer timer; 
    
    /**
     * Counts calls to spawnFallingObjects; a wave is spawned only on the call where it equals
     * spawnInterval.
     */
    private int spawnTick = 0;
    
    private NewGameTimer gameTimer;
    
    /**
     * Explosion animations shown when the level timer reaches zero; each one is written into the
     * slot numbered completeAnimCount.
     */
    private LevelCompleteani[]levelCompleteAnims;
    
    private int maxLevelCompleteAnims = 40;

    /**
     * The arrays are sized from these counts in the constructor, and every loop walks them by
     * count, so a count and its array have to change together.
     */
    int fallingObjectCount = 70 ;
    int bulletCount = 30;
    
    /*the integer variable create to initialize on the number of Powers to be created*/
    private int powerCount = 10 ;
    /**
     * Incremented on each updateGame in play and reset at 35. Because it starts at 5, the first
     * check comes after 30 updates.
     */
    private int powerSpawnTick = 5;
    
   private Random random;
    
    /*Creating reference of object creation class fallingObjects */
   fallingObject[]  fallingObjects ; 
    
    /*Initialize the reference of Player class*/
    Player   player ;
    
    /**
     * The single explosion that setBlastPosition starts and paint plays for three frames.
     */
    private Blast blast;
    
    /*Initialize the reference of SpecialPower class*/
    SpecialPower specialPower;
    
    /*Declaring the array of Bullet*/
    Bulet[]  bullets;
    
    /*Declaring the array of Power*/
    private  Power[] powers;
   
    /*Initializing the object of Spower */
    private Spower[] superPowers;
    
    /*Creating object array of Background Decoration and fireCloud*/
    private BackgroundDecorater[] backgroundDecorators;
    private firecloud[] fireClouds;
    
    /**
     * Starts at 0, so the spawnFallingObjects call in the constructor equals spawnTick and spawns
     * the first wave at once; it is later set per level.
     */
    private int spawnInterval = 0;
    
   /**
    * Increases once per displayed second; updateGame spawns a SpecialPower when it reaches 190.
    */
   private int specialPowerTick ;
   /**
    * Set in the constructor and tested by updateGame in state 2.
    */
   private int [] playerSlide=new int[2];
   
    /*the reference of the midlet class*/
    ApplicationMidlet midlet;
    
    private int bgTick;
    
    /*Integer for initializing and managing timer in game*/
    int timeRemaining = 240;
    /**
     * secondTick counts paint frames up to 10 per game second. missCount counts free enemy slots
     * seen across spawn waves, and it carries over between calls until it reaches 7.
     */
    private int secondTick,missCount;

   
    /**
     * True while the pause menu is open; the first left soft key opens the menu and the second one
     * starts closing it.
     */
    private boolean pauseMenuOpen;
    
    /**
     * Counts updateFireClouds calls; an empty cloud slot is refilled only after five calls, and
     * the count then restarts, so at most one cloud appears per five frames.
     */
    private int frameTick;
    
    private int fireCloudCount = 6;
    /**
     * Makes the first updateBackground call build the decorations; later calls only replace
     * decorations that have scrolled away.
     */
    private boolean initPending = true;
    
    /*All initializtion required to show the description of game at the beginning*/
    private int storyIndex = 0 ;
    /**
     * Position of the next character within the story row at storyIndex.
     */
    private int storyCharIndex ;
    /**
     * Length of the current story row, refreshed on every story frame.
     */
    private int storyLength ;
    /**
     * Reset to 0 in the same frame it reaches 1, so the story draws one character per paint.
     */
    private int storyCharTick ;
    
    private int storyTextX = 30;
    
    private int storyTextY = 70;
    /**
     * storyDone lets OK leave the story. storyStartPending clears the screen once, so the
     * characters drawn one per frame pile up into full text.
     */
    private boolean storyDone = false;
    private boolean storyStartPending = true;
   /**
    * Gathers every story character drawn, with '@' after each finished row.
    */
   private StringBuffer textBuffer;
   
  /**
   * y of the two pause-menu images: index 0 is anchored at its bottom, index 1 at its top.
   */
  private int [] menuImageY = new int[2];

    private int repaintCount;

    int score  ;
    /**
     * Lives left. A life is lost in updateGame when Player.health drops to 0 or below, and the
     * game ends at 0.
     */
    int lives = 5 ;
    /*Integer to keep check on level starts with 1*/
   int level = 1;
    private Font font;
    private TextWriter textWriter;
    private String[] storyTexts;
   

   
  /*creating object of background image */
    private Image backImage;

    private int smallScreenWidth = 176;
    
    /*the value of the button gap for the interface*/
    private int buttonGap = 5;
    /**
     * State to enter after the full-screen ad in state 12 closes: 7 is pause, 2 is level complete,
     * 9 is life end, and 3 is game over.
     */
    public int skipActionCode  = -1; 
    /**
     * Half the clickable width of each menu button, centred on the screen; getMenuItem uses it for
     * hit tests.
     */
    private int buttonHalfWidth;
    private Advertisements ads;

    /**
     * Last level: finishing it removes the Yes/No prompt and sends the score to name entry.
     */
    private int maxLevel = 6;

    private int completeAnimCount = 0;
    private int minutes;
    private int seconds;
    /**
     * Counts updates while autofire is on; a shot is fired on every fifth one.
     */
    private int shotCounter;

    
    /**
     * Counts paint frames after the special power is hit; at 30 the special power is dropped.
     */
    private int blastTick = 0;
    /**
     * Shots fired since the last bullet upgrade; at 10 updateGame sets Bulet.level back to 1, so
     * an upgrade lasts ten shots.
     */
    private int bulletTick;
    /**
     * Number of enemy types allowed at the current level: 3 at level 1, rising by one per level up
     * to 7 at level 5.
     */
    private int objectTypeCount;
    
    /**
     * Creates a new instance of Game
     */
    public GameCanvas(ApplicationMidlet midlet) {
        this.midlet = midlet;
        // Full-screen mode is set before the size is read, so all layout below uses the whole
        // display.
        setFullScreenMode(true);
        canvasHeight = getHeight();
        canvasWidth = getWidth();
        
        /*creating the reference of falling object class*/
        
       
      fallingObjects = new fallingObject[fallingObjectCount]; 
      bullets = new Bulet[bulletCount];
      powers = new Power[powerCount];
      backgroundDecorators = new BackgroundDecorater[4];
      fireClouds = new firecloud[fireCloudCount];
      levelCompleteAnims = new LevelCompleteani[maxLevelCompleteAnims];
        
        /*creating the ads for the game*/
        ads = Advertisements.getInstanse(ApplicationMidlet.midlet, canvasWidth, canvasHeight, this, this, ApplicationMidlet.isRFWP);
        
        // The player must exist before initBullets, because every Bulet is built at player.x and
        // player.y.
        player = new Player(this);
        
        /*Creating the object of super power*/
        superPowers = new  Spower[60];
        
        random = new Random();
        
        /*font used to break the story text into rows*/
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // Wraps the story into rows that fit the screen width minus 70 px in a small monospace
        // font; paint shows them row by row.
        storyTexts = CommanFunctions.getTextRows(Constants.story,font, canvasWidth - 70);
      
        // The result of CommanFunctions.getPercentage for the width and 80 becomes the button hit
        // half-width.
        buttonHalfWidth = (int) CommanFunctions.getPercentage(canvasWidth, 80);
        
        playerSlide[0]=canvasWidth/2;
         playerSlide[1]=0;
         
        try {
            /*the image creatd for the button to go to the home screen*/
            backImage = Image.createImage("/back.png");
            // On screens 176 px wide or narrower, the back image is passed to
            // CommanFunctions.scale with its own width and 30.
            if (canvasWidth <= smallScreenWidth) {
                backImage = CommanFunctions.scale(backImage, backImage.getWidth(), 30);
               
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
         
       
         // The two background copies start one screen height apart, so while scrolling one fills
         // the area the other leaves.
         bgScrollY[0] = 0;
         bgScrollY[1] = -canvasHeight ;
        updateBackground();
       // Enemy slots are filled before the first spawnFallingObjects call, which reads their alive
       // flags.
       initFallingObjects();
     blast = new Blast(10,10,this);
      spawnFallingObjects();
      
       /*creating space ships the fire cloud of space craft in animation*/
      initFireClouds();
      
      /*Initialize all the bullets to be in the array*/
      initBullets();
      
      textWriter = new TextWriter();
        textBuffer = new StringBuffer();
        
        SoundHandler soundHandler = midlet.soundHandler;
        try {
            // Swaps the handler's main player for the continue tune, set to play once. Realizing
            // and prefetching at this point gets the media resources ready before the first start;
            // failures are printed and the game goes on.
            soundHandler.player = Manager.createPlayer(soundHandler.getClass().getResourceAsStream("/Sound/continue.mid"), "audio/midi");
            soundHandler.player.setLoopCount(1);
            soundHandler.player.realize();
            soundHandler.player.prefetch();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("MediaException in my sound ==>" + e);
        }
        try {
            soundHandler.eventPlayer = Manager.createPlayer(soundHandler.getClass().getResourceAsStream("/Sound/event.mid"), "audio/midi");
            soundHandler.eventPlayer.setLoopCount(1);
            soundHandler.eventPlayer.realize();
            soundHandler.eventPlayer.prefetch();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("MediaException in my sound ==>" + e);
        }
        
    }
    
    /*the menu to paint on the screen for sound on off */
    private void initMenuPositions() {
        // Puts both pause-menu images just off screen: index 0 fully below the bottom and index 1
        // fully above the top. States 7 and 8 slide them from there.
        menuImageY[0] = canvasHeight + ImageLoder.menu[0].getHeight();
        menuImageY[1] = 0 - ImageLoder.menu[1].getHeight();
    }
    
    /*Initializing the initial array position of the fire cloud for the space craft*/
    private void initFireClouds(){
        for (int i = 0; i < fireCloudCount; i++) {
            fireClouds[i] = new firecloud(this);
        }
    }
    
    /*Updating the array position for the fire cloud at the rear th eof space craft*/
    private void updateFireClouds(Graphics g){
        // Paints each cloud, then removes or wraps the ones that have left the screen through the
        // left edge or the bottom, depending on bgMode. Empty slots get a new cloud only once
        // frameTick has reached 5.
        frameTick ++;
         for (int i = 0; i < fireCloudCount; i++) {
             if(fireClouds[i] != null){
                 fireClouds[i].paint(g);
                 if(bgMode == -2){
                     if (fireClouds[i].x  + fireClouds[i].width  < 0 || fireClouds[i].y > canvasHeight) {
                      fireClouds[i] = null;
                 }}else if(bgMode == -1){
                     if (fireClouds[i].blastX  + fireClouds[i].width  < 0 ||  fireClouds[i].blastY + fireClouds[i].height  >  canvasHeight) {
                      fireClouds[i].blastX = canvasWidth;
                 }
             }
             }
           if( fireClouds[i] == null){
               if(frameTick >= 5){
                 fireClouds[i] = new firecloud(this);
                  frameTick = 0;
            }
         }
         }
    }
    
    /*Updating the backgrounds according to the menu and the living functionsit will select the background*/
    private void updateBackground(){
        // The first call builds four decorations when bgMode is B_GAME. Each gets an x of 0 to 5
        // and a type of 2 plus a random 0 to 2, capped at 3, so type 2 comes up one time in three
        // and type 3 otherwise. Later calls replace any decoration whose yPos is below twice the
        // canvas height.
        if(initPending){
            if(bgMode == -2){
               
                  for (int i = 0; i < 4; i++) {
                int     type = Math.abs(random.nextInt()) % 6;
                int x = 0 + type;
                  type =2+( Math.abs(random.nextInt()) % 3);
                if(type > 3){
                    type = 3;
                }
                
                backgroundDecorators[i] = new BackgroundDecorater(this,x,type);
            }
               
            }
            // Cleared even when bgMode is not B_GAME, so that mode never gets the initial
            // decorations.
            initPending = false;
            return;
        }
        for (int i = 0; i < 4; i++) {
          if(backgroundDecorators[i] != null){
            if(backgroundDecorators[i].yPos > canvasHeight << 1){
                int type = Math.abs(random.nextInt()) % 6;
                 int x = 0 +type ;
                backgroundDecorators[i] = null;
                type =2+( Math.abs(random.nextInt()) % 3);
                if(type > 3){
                    type = 3;
                }
                backgroundDecorators[i] = new BackgroundDecorater(this,x, type);
            }
          }  
        }
    }
     /**
      * Starts the main tune only when it is not already playing, so pressing a key again does not
      * restart it.
      */
     final void playSound(){
        if(midlet.soundHandler.player.getState() !=  javax.microedition.media.Player.STARTED){
           midlet.soundHandler.playSound(-1, midlet.soundHandler.player);
        }
       
    }
    
    /**
     * Stops the main tune only if its state is STARTED.
     */
    final void stopSound(){
        if(midlet.soundHandler.player.getState() ==  javax.microedition.media.Player.STARTED){
            midlet.soundHandler.stopSound(midlet.soundHandler.player);
        }
            
    }
    /**
     * Schedules gameTimer with a 100 ms delay and a 100 ms period; the gameTimer null check keeps
     * repeated calls from adding more schedules.
     */
    final void startTimer() {
        if (gameTimer == null) {
            timer = new Timer();
            gameTimer = new NewGameTimer(this);

            timer.schedule(gameTimer, 100, 100);
        }
    }
    
    /*initalization of the variable before play the game*/
    private void resetGame() {
        // Puts the screen back at the start of the story. returnToMenu and the game-end paths call
        // this, so the next entry replays the text.
        screenState = 4;
       storyDone = false;
       storyStartPending = true;
       storyIndex = 0;
       storyCharIndex=0;
       storyTextX=30;
       storyTextY=60;
    }
    
    /**
     * serviceRepaints blocks until the queued paint has run, so callers see state changes drawn
     * before continuing.
     */
    final void requestRepaint() {
        repaintCount++;
        repaint();
        serviceRepaints();
    }
    
    public void paint(Graphics g) {
       
        // Set on every frame; advertisementsCallBack forwards to the main canvas only when this
        // value is 1.
        ApplicationMidlet.jugaadCallBack = 2;
    
         if(screenState == 4){
              if(storyStartPending){
                    midlet.mainCanvas.clearBackground(g);
                    storyStartPending = false;
                }
            if (!storyDone) {
                
                // Draws one character of the current row each frame at storyTextX, then moves 7 px
                // right. Finishing a row while storyIndex is below 8 drops 15 px and goes back to
                // x 30. The story ends on the last row, one character before its end.
                String nextTextLength = storyTexts[storyIndex];
                storyLength = nextTextLength.length();
                storyCharTick++;
                if (storyCharTick == 1) {
                    g.setColor(0, 0, 0);
                   char s;
                        if (storyCharIndex < storyTexts[storyIndex].length())
                            s= storyTexts[storyIndex].charAt(storyCharIndex);
                        else
                            s= 'w';
                        
                    textWriter.paint(g, s + "", storyTextX, storyTextY,
                                     5, 1);
                                     textBuffer.append(s);
                     storyTextX = storyTextX + 7;
                    if (storyCharIndex < storyLength) {
                        storyCharIndex++;
                    }
                    if (storyIndex < 8 && storyCharIndex == storyLength) {
                        
                        storyIndex = storyIndex + 1;
                        textBuffer.append('@');
                        storyCharIndex = 0;
                        storyTextX = 30;storyTextY=storyTextY+15;
                    }
                    storyCharTick = 0;
                    if (storyIndex == storyTexts.length-1 && storyCharIndex == storyLength-1) {
                        storyDone = true;
                    }
                }
            }
              textWriter.paint(g, "Next ",canvasWidth-8,canvasHeight-33,4, 2);
        }
              
        // Closing animation of the pause menu: the lower image drops 10 px per frame and the upper
        // one rises 3 px. For example, with a 50 px image on a 320 px screen, y goes 320, 330 …
        // 380, and at 380 the top (330) passes 327, so play resumes.
        if(screenState == 8){
            paintScrollingBackground(g);
            updateFireClouds(g);
            paintDecorations(g);
            paintPlayer(g);
           g.drawImage(ImageLoder.menu[1],0,menuImageY[1],Graphics.TOP | Graphics.LEFT);
            g.drawImage(ImageLoder.menu[0],0,menuImageY[0],Graphics.BOTTOM | Graphics.LEFT);
                if(menuImageY[0]-ImageLoder.menu[0].getHeight() < canvasHeight+7){
                    menuImageY[0] +=10;
                }else{
                    screenState = 1;
                    pauseMenuOpen = false;
                }
                 menuImageY[1] -= 3;
            }
        if(screenState == 1 ){
            paintScrollingBackground(g);
            updateFireClouds(g);
            paintDecorations(g);
            paintFallingObjects(g);
            paintBullets(g);
            paintPlayer(g);
            // Collision checks run after the sprites are painted, so any hit shows up on the next
            // frame.
            player.hitEnemy();
            player.hitTarget();
            if(blast != null){
                if(blast.active){
                    // Plays the blast for three frames and then parks it below the screen. If the
                    // player's health is gone at that point, the life-end screen is shown.
                    blast.Startblasttime++;
                    blast.sprite.setRefPixelPosition(blast.posX, blast.posY);
                    blast.sprite.setFrame(blast.frameCounter);
                    blast.sprite.paint(g);
                    blast.frameCounter++;
                    if(blast.frameCounter == 3){
                        blast.active = false;
                        blast.frameCounter = 0;
                        blast.posY = blast.canvas.canvasHeight + 50;
                        if(Player.health <= 0){
                            blast.canvas.screenState = 9;
                        }
                    }
                }
                
            }
            paintPowers(g);
            paintSuperPowers(g);
            if (specialPower != null) {
            specialPower.paint(g);
            // After the special power is hit, blastTick counts frames and the special power is
            // dropped at 30.
            if(specialPower.hit)
                blastTick++;
            if(blastTick == 30)
                specialPower = null;
        }
            g.drawImage(ImageLoder.info, canvasWidth/2, canvasHeight-ads.getBottomAddHeight()-16 ,Graphics.BOTTOM | Graphics.HCENTER);
             // Ten paint frames make one game second; 240 seconds shows as 4:00. specialPowerTick
             // advances by the same second.
             if (timeRemaining > 0) {
            secondTick++;
            if (secondTick == 10) {
                secondTick = 0;
                specialPowerTick++;
                timeRemaining--;
            }
        }
            // When the timer runs out, every live enemy becomes an explosion and the player rises
            // 10 px per frame. Once the player is completely above the top, the level goes up, the
            // score is passed to the main canvas, and the ad is shown before the level-complete
            // state.
            if(timeRemaining == 0){
                paintLevelCompleteAnims(g);
                spawnTick = 0;
                player.y = player.y -10;
                if(player.y < -Player.CELLH){
                    level++;
                    specialPowerTick = 0;
                    skipActionCode = 2;
                    screenState=12;
                    spawnTick = 23;
                    midlet.mainCanvas.Score = score;
                    clearLevelCompleteAnims();
                }
            }
       // Formats the timer as minutes and seconds; for example 125 gives 2:05, with the zero added
       // because seconds is under 10.
       minutes = timeRemaining / 60;
            seconds = timeRemaining % 60;
            
               if(seconds < 10)
                   textWriter.paint(g, minutes + ":0" +seconds , 65, canvasHeight-ads.getBottomAddHeight()-25, 5 , 1);
               else
                   textWriter.paint(g, minutes + ":"+ seconds, 65, canvasHeight-ads.getBottomAddHeight()-25, 5 , 1);
            paintLives(g);
            textWriter.paint(g,"Back",canvasWidth-25,canvasHeight-ads.getBottomAddHeight()-25,5,1);
            textWriter.paint(g,"Pause",32,canvasHeight-ads.getBottomAddHeight()-25,5,1);
            
            textWriter.paint(g,score+"",canvasWidth/2,canvasHeight-ads.getBottomAddHeight()-30,5,6);
            textWriter.paint(g,lives+"",canvasWidth/2-13,canvasHeight-ads.getBottomAddHeight()-42,5,1);
            textWriter.paint(g,level+"",canvasWidth/2+13,canvasHeight-ads.getBottomAddHeight()-42,5,1);
            
        }
         // Opening animation of the pause menu: the lower image rises 10 px per frame until its
         // bottom edge reaches the screen bottom, and the upper image moves down 3 px per frame
         // until its y reaches 4.
         if(screenState == 7){
             if(menuImageY[0] > canvasHeight){
                    menuImageY[0] -= 10;
                }if(menuImageY[1] < 4){
                    menuImageY[1] +=3;
                }
          g.drawImage(ImageLoder.menu[1],0,menuImageY[1],Graphics.TOP | Graphics.LEFT);
            g.drawImage(ImageLoder.menu[0], 0, menuImageY[0],Graphics.BOTTOM | Graphics.LEFT);
             g.drawImage(ImageLoder.pause,canvasWidth/2,canvasHeight/2,Graphics.VCENTER | Graphics.HCENTER);
            textWriter.paint(g, "Resume",35,canvasHeight-25,5,1);
            textWriter.paint(g, "Menu",canvasWidth-25,canvasHeight-25,5,1);
            
        }
         if(screenState == 2){
              g.setColor(0xDCB465);
            g.fillRoundRect(15, 40, canvasWidth-30, 120, 0, 0);
             g.setColor(0xDCB465);
            g.fillRoundRect(15, 40, 5, canvasHeight-62, 0, 0);
            g.fillRoundRect(canvasWidth-20, 40, 5, canvasHeight-62, 0, 0);
            
             g.setColor(0xffffff);
            g.fillRoundRect(20, 43, canvasWidth-40, 114, 0, 0);
              g.setColor(0xDCB465);
              g.fillRoundRect(15, canvasHeight-62, canvasWidth-30, 45, 0, 0);
              g.setColor(0xC4C4C4);
              g.fillRoundRect(20, canvasHeight-59, canvasWidth-40, 39, 0, 0);
               // level was already incremented when the level ended, so finishing level 1 shows
               // the level-2 message here; Yes/No appears only below maxLevel.
               if(level < maxLevel){
              textWriter.paint(g,"Level Completed",canvasWidth/2,canvasHeight-55,5,1);
              textWriter.paint(g,"Do You want to Play Next Level?",canvasWidth/2,canvasHeight-45,5,1);
              textWriter.paint(g,"Yes",30,canvasHeight-30,5,1);
              textWriter.paint(g,"No",canvasWidth-30,canvasHeight-30,5,1);
               }
            textWriter.paint(g,"MESSEGE",canvasWidth/2,50,5,1);
              if(level == 2){
            textWriter.paint(g,"It was an easy one.",canvasWidth/2,65,5,1);
            textWriter.paint(g,"Be ready for more.",canvasWidth/2,75,5,1);
            textWriter.paint(g,"challenges.",canvasWidth/2,85,5,1);
            }else if(level == 3){
            textWriter.paint(g,"Good going.",canvasWidth/2,65,5,1);
            textWriter.paint(g,"Keep your spirits high.",canvasWidth/2,75,5,1);
        } else if(level == 4){
            textWriter.paint(g,"Doing great.",canvasWidth/2,65,5,1);
            textWriter.paint(g,"Target is getting closer.",canvasWidth/2,75,5,1);
        }else if(level == 5){
            textWriter.paint(g,"You are the tough one.",canvasWidth/2,65,5,1);
            textWriter.paint(g,"Keep it up.",canvasWidth/2,75,5,1);
        }else if(level == 6){
            textWriter.paint(g,"You proved yourself.",canvasWidth/2,65,5,1);
            textWriter.paint(g,"Well Done.",canvasWidth/2,75,5,1);
               if(!MainCanvas.isTouchEnable)
                textWriter.paint(g,"Press (*) to Submit Score",canvasWidth/2,85,5,1);
               else
                   textWriter.paint(g,"Tap here to Submit Score",canvasWidth/2,85,5,1);
        }
              
        }
         if(screenState == 0){
                paintMenu(g);
            }
         // Life-end dialog. A tap inside the 60 px band around the centre, or the (*) key, leads
         // to the restart in keyPressed.
         if (screenState == 9) {
           g.setColor(0xDCB465);
            g.fillRoundRect(10, canvasHeight/2-30, canvasWidth-20, 60, 0, 0);
            g.setColor(0xC4C4C4);
            g.fillRoundRect(15, canvasHeight/2-25, canvasWidth-30, 50, 0, 0);
             textWriter.paint(g,"Life end",canvasWidth/2,canvasHeight/2-10,5,1);
              if(!MainCanvas.isTouchEnable)
              textWriter.paint(g,"Press (*) for Play again",canvasWidth/2,canvasHeight/2+5,5,1);
              else
                  textWriter.paint(g,"Tap here for Play again",canvasWidth/2,canvasHeight/2+5,5,1);
        }
          if (screenState == 3) {
           g.setColor(0xDCB465);
            g.fillRoundRect(10, canvasHeight/2-30, canvasWidth-20, 60, 0, 0);
            g.setColor(0xC4C4C4);
            g.fillRoundRect(15, canvasHeight/2-25, canvasWidth-30, 50, 0, 0);
             textWriter.paint(g,"Game Over",canvasWidth/2,canvasHeight/2-10,5,1);
              if(!MainCanvas.isTouchEnable)
              textWriter.paint(g,"Press (*) to Submit the Score",canvasWidth/2,canvasHeight/2+5,5,1);
              else
                  textWriter.paint(g,"Tap here to Submit the Score",canvasWidth/2,canvasHeight/2+5,5,1);
            
        }
          // While the full-screen ad is shown, a false return from drawFullScreenAdd skips
          // straight on through advertisementsCallBack. Every other state shows the regular ads
          // instead.
          if(screenState == 12){
            ads.setShowFullScreenAdd(true);
          if(!ads.drawFullScreenAdd(g)){
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        }else
        {
            ads.setShowFullScreenAdd(false);
            ads.drawAdds(g, 0, 0);
        }
      if(MainCanvas.isTouchEnable)  
          g.drawImage(backImage, canvasWidth,canvasHeight, Graphics.BOTTOM | Graphics.RIGHT);    
    }
        
        
    private void paintDecorations(Graphics g){
         for (int i = 0; i < 4; i++) {
             if(backgroundDecorators[i] != null){
                backgroundDecorators[i].paint(g);
             }
        }
    }
    
    /**
     * Removes a super power once it leaves the screen on any side.
     */
    private void paintSuperPowers(Graphics g){
        for (int i = 0; i < 60; i++) {
           if(superPowers[i] != null){
               superPowers[i].paint(g);
               if ((superPowers[i].x > canvasWidth)|| (superPowers[i].x < 0)|| (superPowers[i].y > canvasHeight)|| (superPowers[i].y < 0)) {
                superPowers[i] = null;
                }
           }
        }
    }
    
    /**
     * Puts the player 100 px above the bottom and 32 px left of centre, and restarts the spawn and
     * special-power counters; used when replaying a level and after a lost life.
     */
    final void resetBlast(){
        System.out.println("call reset");
        spawnTick = 0;
         specialPowerTick = 0;
        player.y=canvasHeight-100;
         player.x =  canvasWidth/2-32;
    }
    /**
     * Clears the screen to black, draws each background copy, then moves it down 2 px. A copy that
     * reaches the bottom jumps to one screen height above the top, so the two keep tiling.
     */
    private void paintScrollingBackground(Graphics g){
        g.setColor(0,0,0);
	g.fillRect(0,0,canvasWidth,canvasHeight);
        bgTick++;
        for (int i = 0; i < 2; i++) {
             if(bgMode == -2){
         g.drawImage(ImageLoder.space_bg, 0, bgScrollY[i], Graphics.TOP | Graphics.LEFT);
             }

        bgScrollY[i] = bgScrollY[i] + 2;

        if (bgScrollY[i] >= canvasHeight)
        {
            bgScrollY[i] = -canvasHeight;
        }
    }
   
}

    private void paintLives(Graphics g) {
        // One red bar for each 10 health, drawn right to left 6 px apart; health 100 draws 10 bars
        // and 35 draws 3.
        int heart = Player.health/10;
        int x = canvasWidth-45;
       
        for (int i = 0; i < heart; i++) {
            g.setColor(255, 0, 0);
            g.fillRect(x,canvasHeight-ads.getBottomAddHeight()-27, 3, 10);
            x = x -6;
        }
    }

    private void paintLevelCompleteAnims(Graphics g) {
         // Each enemy still alive gets an explosion in the next free slot and is moved below the
         // screen and marked dead. The same loop index also advances the explosion stored at that
         // index, which is checked against maxLevelCompleteAnims because the loop runs to 70.
         for (int i = 0; i < fallingObjectCount; i++) {
            if(fallingObjects[i].alive){
                 levelCompleteAnims[completeAnimCount] = new LevelCompleteani(this, fallingObjects[i].x, fallingObjects[i].y);
                 completeAnimCount++;
                 fallingObjects[i].y = canvasHeight +10;
                  fallingObjects[i].sprite.setRefPixelPosition(fallingObjects[i].x,fallingObjects[i].y);
                  fallingObjects[i].alive = false;
                
            }
           
           
            if (i < maxLevelCompleteAnims && levelCompleteAnims[i] != null) {
                LevelCompleteani anim = levelCompleteAnims[i];
                if (anim.active) {
                    anim.sprite.setRefPixelPosition(anim.posX, anim.posY);
                    anim.sprite.setFrame(anim.frameCounter);
                    anim.sprite.paint(g);
                    anim.frameCounter++;
                }
                if (anim.frameCounter == 3) {
                    anim.active = false;
                }
            }
           
         }
    }

    /**
     * Empties the explosion slots and resets completeAnimCount, so the next level starts writing
     * from slot 0.
     */
    private void clearLevelCompleteAnims() {
        for (int i = 0; i < maxLevelCompleteAnims; i++) {
         if(levelCompleteAnims[i] != null){
             levelCompleteAnims[i] = null;
         }   
        }
        completeAnimCount = 0;
    }
    
    /*creating the array for the powers to be fall from the top of the screen*/
    private void paintPowers(Graphics g){
        for (int i = 0; i < powerCount; i++) {
           if(powers[i] != null){
               powers[i].paint(g);
           }
        }
    }
    
    /*Getting the array created on the screen for the objects if noen is dropping it will paint the objects too*/
    private void paintFallingObjects(Graphics g){
        for (int i = 0; i < fallingObjectCount; i++) {
            if( fallingObjects[i] != null){
                fallingObjects[i].paint(g);
                
            }
        }
    }
    
    /*Creating the reference of falling object class to show the objects on the screen*/
    private void  initFallingObjects(){
        // Creates every enemy slot up front. Spawning then reuses dead slots by resetting their
        // position, type and sprite, and never allocates new ones.
        for (int i = 0; i < fallingObjectCount; i++) {
             fallingObjects[i] = new fallingObject(this,10,10,0);
        }
    }
    
    /*On the basis of leve; created the enemies flying*/
    private void spawnFallingObjects(){
     // A wave runs only when spawnTick equals spawnInterval. Each free slot raises missCount; the
     // seventh one resets missCount and spawnTick and ends the wave, so starting from 0 a wave
     // fills six slots. Positions come from the column table shifted by a random offset.
     int[]  columns = {0,40,80,120,160,200,240,270};
             int x = 0;
      if(spawnTick == spawnInterval){
       int offset = 10 + Math.abs(random.nextInt()) % 40;
       int side =0 + Math.abs(random.nextInt()) % 2;
            index = 0;
          int count = 0;
        
         for (int i = 0; i < fallingObjectCount; i++) {
         int   rand = 0 + 
                Math.abs(random.nextInt()) % 7;
         if(level == 1)
             objectTypeCount = 3;
         else if(level == 2)
             objectTypeCount=4;
         else if(level == 3)
             objectTypeCount=5;
         else if(level == 4)
             objectTypeCount=6;
         else if(level == 5)
             objectTypeCount=7;
          index = 0+Math.abs(random.nextInt()) % objectTypeCount;
           if(index == objectTypeCount){
             index= objectTypeCount-1;
         }
          
            if (!fallingObjects[i].alive) {
                missCount++;
                if(missCount == 7){
                    missCount = 0;
                    spawnTick = 0;
                    break;
                }
                // For example, with offset 25 and count 2, side 0 gives 105 and side 1 gives 55;
                // in two out of seven cases the x is then moved a full screen width to the right.
                if(side == 0)
                   x = offset + columns[count];
                else  if(side == 1)
                   x =  columns[count] - offset;
                
                if(rand < 2)
                  x = x+ canvasWidth ;
             count++;
                fallingObjects[i].x = x; 
                fallingObjects[i].y = 0 ;
                fallingObjects[i].initSprite(index);
                fallingObjects[i].type = index;
                fallingObjects[i].alive = true;
            }
        }
       }
        // Later levels spawn more often, from 25 calls at level 1 down to 16 at level 5; at level
        // 6 the value from level 5 stays.
        if(level == 1)
            spawnInterval = 25;
        else if(level == 2)
            spawnInterval =22;
        else if(level == 3)
            spawnInterval = 20;
        else if(level == 4)
            spawnInterval = 18;
        else if(level == 5)
            spawnInterval = 16;
        
     spawnTick++;
    
    }
    
    /*the functionality to print the bullestt fired from the the space craft nly been fired at one time */
    
    private void paintBullets(Graphics g){
        // A bullet becomes active again once its first y value passes the top edge; fireBullet
        // only reuses active bullets.
        for (int i = 0; i < bulletCount; i++) {
            if( bullets[i] != null){
                bullets[i].paint(g);
                if(bullets[i].ys[0] < 0){
                    bullets[i].active = true;
                }
            }
        }
    }
    
    
    /**
     * Starts the explosion at the given point; paint plays it and clears active after three
     * frames.
     */
    final void setBlastPosition(int x, int y) {
        blast.active = true;
        blast.posX = x;
        blast.posY = y;
    }
   
   /*paints the player and moves it while the level timer is running*/
   private void paintPlayer(Graphics g) {
        if (player != null) {
            player.paint(g);
            if (!player.isHalted() && timeRemaining > 0) {
                player.move();
            }
        }
    }
   
   /*creating the final array for carrying the bullets to be fired at same time*/
   
  private void initBullets(){
      // Fills only empty slots, all starting at the player's current position.
      for (int i = 0; i < bulletCount; i++) {
          if(bullets[i] == null){
              bullets[i] = new Bulet(this,player.x,player.y);
          }
      }
  }
  
  /*A simple functionality to fire the bullets on the screen from the top of the space craft*/
  
  private void fireBullet(){
      // Fires the first active bullet from the player's position and counts the shot toward the
      // upgrade limit. No shot is made when no bullet is active or the timer is at zero.
      for (int i = 0; i < bulletCount; i++) {
          if(bullets[i].active && timeRemaining >0){
              bullets[i].clearBullets();
              bullets[i].active = false;
              bullets[i].originX = player.x;
              bullets[i].originY = player.y;
              bullets[i].setupBullets();
              bulletTick++;
              return;
          }
      }
  }
  
  /*Updating on every tick  */
  
  final void updateGame(){
      // Runs only in play. It spawns the special power when its counter reaches 190, resolves
      // power pickups and spawns, fires autofire shots, spawns enemy waves and handles losing a
      // life.
      if(screenState == 1){
          if(specialPowerTick == 190){
                    if(specialPower == null){
                      int position = 0 + Math.abs(random.nextInt()) % 200;
                      specialPower = new SpecialPower(this,position);
                      blastTick = 0;
                    }
            
                      specialPowerTick = 0;
        }
      updateBackground();
       powerSpawnTick++;
      for (int i = 0; i < powerCount; i++) {
         // A power is removed when it falls past the bottom or touches the player; only a touch,
         // where the power is still above the bottom, gives the reward.
         if(powers[i]!= null && (( powers[i].y > canvasHeight) || 
                          powers[i].sprite.collidesWith(powers[i].canvas.player.sprite, true))){
                        if(powers[i].y < canvasHeight){
                          /*addition of the score on the basis of consuming a power*/  
                          score = score + 100 ;
                          /*functionality to change the level of the bullets to be increases according to the power to be made given to them*/
                          if(powers[i].frame <=8){
                              // Frames 0 to 8 set the bullet level to frame/2 + 1, so frame 5
                              // gives level 3 and resets bulletTick. Higher frames add 10 health
                              // instead.
                              Bulet.level =(powers[i].frame/2)+1;
                              bulletTick = 0;
                          }else{
                          Player.health += 10; 
                          }
                      }
                           powers[i] = null;
                    }
                // The tick is reset on the first slot visited, which is slot 0, so a new power can
                // only be created there, and only when that slot is empty.
                if(powerSpawnTick == 35){
                powerSpawnTick = 0;
                    if(powers[i] == null){
                       randomNumber = Math.abs(random.nextInt());
                        index = 0+randomNumber%9;
                        randomNumber = Math.abs(random.nextInt());
                        X = 0 + randomNumber%180;
                        powers[i] = new Power(this,X,index);
                        
                        break;
                    }
                }
        }
      if(bulletTick == 10){
           bulletTick = 0;
                            Bulet.level=1;
      }
      // autofireIndex 2 means autofire is on.
      if(midlet.mainCanvas.autofireIndex==2 ){
          shotCounter++;
          if(shotCounter == 5){
              fireBullet();
              shotCounter = 0;
          }
           
      }
     spawnFallingObjects();
     // Health gone while the blast is on its second frame queues the life-end state behind the
     // full-screen ad.
     if(blast != null && blast.Startblasttime==2 &&  Player.health <= 0){
         skipActionCode = 9;
         screenState = 12;
     }
      if(Player.health <= 0 && lives >  0){
                           // A life is taken only while the player is on screen horizontally.
                           // Moving the player off screen right after makes sure one death costs
                           // exactly one life even though this check repeats every update.
                           if(( player.x < canvasWidth ) && (player.x > -Player.CELLW))
                               lives = lives -1;
                        
                         player.x = canvasWidth + 50;
                         player.y = canvasHeight +50 ;
             
                        if(lives == 0){
                          skipActionCode = 3;
                          screenState = 12;
                          midlet.mainCanvas.Score = score;
                       }
      }
     
}
   if(screenState == 2 && playerSlide[0] <=2 && player.y >= -Player.CELLH){
         
          player.x = canvasWidth/2-32;
          player.y =player.y -10;
          
      }
}
     private void paintMenu(Graphics g) {
        // Buttons start ((canvasHeight-100)/2)-30 down and step by button height plus buttonGap.
        // getMenuItem repeats the same layout, so the two must change together; for example, at
        // 320 px high with 30 px buttons they sit at 80, 115, 150 and 185.
        int y = ((canvasHeight-100)/2) - 30;
        /*in-game menu labels: sound, autofire, continue and back to the menu*/
        String[] val = {"Sound Off", "Sound On", "Autofire on", "Autofire off", "Countinue", "Menu"};
        
        /*image of the button selected tuched on the screen*/
        for (int i = 0; i < 4; i++) {
            g.drawImage(ImageLoder.batton[0], canvasWidth/2, y, Graphics.TOP | Graphics.HCENTER);
           if(i == midlet.soundHandler.selectedItem){
               g.drawImage(ImageLoder.batton[1], canvasWidth/2, y, Graphics.TOP | Graphics.HCENTER);
               
           }
           // The sound label is indexed by soundIndex (0 Off, 1 On), and the autofire label by
           // autofireIndex (2 on, 3 off).
           if(i == 0)
                textWriter.paint(g, val[midlet.mainCanvas.soundIndex], canvasWidth/2, y+5, 5, 6);
            else if(i == 1)
                textWriter.paint(g, val[midlet.mainCanvas.autofireIndex], canvasWidth/2, y+5, 5, 6);
            else if(i == 2)
                textWriter.paint(g, val[4], canvasWidth/2, y+5, 5, 6);
            else if(i == 3)
                textWriter.paint(g, val[5], canvasWidth/2, y+5, 5, 6);
            y = y + ImageLoder.batton[1].getHeight()+buttonGap;
        }
    }
     
     /*returns from the game to the main menu*/
    private void returnToMenu() {
        // Sets the story back up, selects the first menu item and stops the tune before the midlet
        // shows the main menu.
        midlet.soundHandler.playSound();
        resetGame();
        midlet.soundHandler.selectedItem = 0;
        stopSound();
       midlet.showMainMenu();
    }
    
    
    /**
     * Called when a pointer is pressed.
     * @param x The x-coordinate of the pointer device touch location
     * @param y The y-coordinate of the pointer device touch location
     */
    protected void pointerPressed(int x, int y) {
        // Any touch turns on the touch labels and the back button for the rest of the run. Taps
        // are turned into key codes and sent through keyPressed; this method does not change state
        // itself.
        MainCanvas.isTouchEnable = true;
         if(screenState == 1){
             player.checkTouch(x,y);
           // A tap inside the player's cell fires a shot.
           if((x > player.x)  && (x < player.x+Player.CELLW) && (y > player.y) && (y < player.y+Player.CELLH)){
               fireBullet();
           }
        }
       
        if((screenState == 9)||(screenState == 3)){
           if((y > ((canvasHeight/2)-30)) && (y < ((canvasHeight/2)+30))){
               keyPressed(Constants.OK_KEY);
           }
           
             
            }
        
         if(screenState == 2){
             if(level < maxLevel){
          if((x > canvasWidth-40) && (y > canvasHeight-30)){
              System.out.println("click on NO level complete");
              keyPressed(Constants.RIGHT_SOFT_KEY);
          }else if((x < 40) && (y > canvasHeight-30)){
              System.out.println("click on yes level complete");
              keyPressed(Constants.LEFT_SOFT_KEY);
          }
             }else{
                  // At the last level, a tap between y 80 and 140 acts as OK, which with touch
                  // turned on reaches the score-submit path.
                  if((y > 80) && (y < 140)){
              keyPressed(Constants.OK_KEY);
             } 
         }  
        }else{
             if(screenState != 2){
              System.out.println("click whwn lc false");
              // A bottom-left tap as wide as the text "privacy policy" works as the left soft key,
              // and a tap on the back image works as the right soft key. Both return early,
              // skipping menu selection, ads and the repaint.
              if(x < font.stringWidth("privacy policy") && (y > canvasHeight-font.getHeight())){
                 keyPressed(Constants.LEFT_SOFT_KEY);
                 return;
               }else if(x > (canvasWidth-backImage.getWidth()) && y > (canvasHeight-backImage.getHeight())){
                  System.out.println(" Touch On Back Button ");
                  keyPressed(Constants.RIGHT_SOFT_KEY);
                  return;
              }
        }
        }    
       
        if(screenState == 0){
        int item = getMenuItem(x, y);
        if (item != -1) {
            // The first tap on a menu button selects it and a tap on the already selected button
            // activates it.
            if(midlet.soundHandler.selectedItem == item){
              keyPressed(Constants.OK_KEY); 
                
            }
            
           midlet.soundHandler.selectedItem = item;                 
        }
      
        }
        
         
         ads.pointerPressed(x,y);
         
       requestRepaint();
    }
    
    
    /**
     * Called when a pointer is released.
     * @param x The x-coordinate of the pointer device release location
     * @param y The y-coordinate of the pointer device release location
     */
    protected void pointerReleased(int x, int y) {
       // Lifting the finger in play stops the player: speed 0 and movement modes set to 3.
       if(screenState == 1){
           player.speed=0;
                player.moveState = 3;
                player.moveMode = 3;
                player.checkTouch(x, y);
            }
         requestRepaint();
    }
    
    
    /**
     * Called when the pointer is dragged.
     * @param x The x-coordinate of the pointer device location
     * @param y The y-coordinate of the pointer device location
     */
    protected void pointerDragged(int x, int y) {
if(screenState == 1){
            player.dragTo(x, y);
            
        }
    }

   /**
     * Called when a key is released.
     * @param keyCode the key code of the key that was released
     */
    public void keyReleased(int keyCode) {
        // Releasing any movement key stops the player in every state.
        switch (keyCode) {
                case Constants.RIGHT_KEY:
                case Constants.LEFT_KEY:
                case Constants.DOWN_KEY:
                case Constants.UP_KEY:
                case Constants.TWO_KEY:
                case Constants.FOUR_KEY:
                case Constants.SIX_KEY:
                case Constants.EIGHT_KEY:
                   player.speed=0;
                player.moveState = 3;
                player.moveMode = 3;
                    break;
        }
    }
    

    /**
     * A runPostActions flag, set by (*) or by OK/5 on touch, makes the method run the extra
     * actions after the switch: releasing super powers and the end-screen choices. After every
     * key, the key is passed to the ads and a repaint is queued.
     */
    public void keyPressed(int keyCode) {
      /*set for the (*) key and for fire on touch screens, which also run the actions after the switch*/
      boolean runPostActions = false;
       
      switch (keyCode){
                case Constants.LEFT_KEY:
                case Constants.FOUR_KEY:
                     if(screenState == 1){
                         player.handleKey(keyCode);
                     }
                     ads.selectAdds(false, false);
                    break;
                case Constants.RIGHT_KEY:
                case Constants.SIX_KEY:
                     if(screenState == 1){
                         player.handleKey(keyCode);
                     }
                     ads.selectAdds(false, false);
                    break;
                case Constants.UP_KEY:
                    if(screenState == 1){
                         player.handleKey(keyCode);
                     }
                     // Menu navigation wraps around: up from item 0 goes to 3, and down from 3
                     // goes back to 0.
                     if(screenState == 0){
                        if(midlet.soundHandler.selectedItem == 0){
                                midlet.soundHandler.selectedItem = 3;
                        }else{
                            midlet.soundHandler.selectedItem = midlet.soundHandler.selectedItem -1;
                        }
                    }
                    ads.selectAdds(true, false);
                    break;
                case Constants.TWO_KEY:
                    if(screenState == 1){
                         player.handleKey(keyCode);
                     }
                     if(screenState == 0){
                        if(midlet.soundHandler.selectedItem == 0){
                                midlet.soundHandler.selectedItem = 3;
                        }else{
                            midlet.soundHandler.selectedItem = midlet.soundHandler.selectedItem -1;
                        }
                    }
                    break;
                case Constants.DOWN_KEY:
                    if(screenState == 0){
                        if(midlet.soundHandler.selectedItem == 3){
                               midlet.soundHandler.selectedItem = 0;
                        }else{
                           midlet.soundHandler.selectedItem= midlet.soundHandler.selectedItem +1;
                        }
                    }
                   if(screenState == 1){
                         player.handleKey(keyCode);
                     }
                   ads.selectAdds(false, true);
                    break;
                case Constants.EIGHT_KEY:
                    if(screenState == 0){
                        if(midlet.soundHandler.selectedItem == 3){
                               midlet.soundHandler.selectedItem = 0;
                        }else{
                           midlet.soundHandler.selectedItem= midlet.soundHandler.selectedItem +1;
                        }
                    }
                   if(screenState == 1){
                         player.handleKey(keyCode);
                     }
                    break;
                case Constants.ASTERIC_KEY:
                    runPostActions = true;
                    break;
                case Constants.OK_KEY:
                    
                case Constants.FIVE_KEY:
                if(screenState == 4 && storyDone){
                    screenState = 1;
                }else if(screenState == 1){
                    fireBullet();
                }else if(screenState == 0){
                    // Continue (item 2) only switches to play; items 0 and 1 toggle sound and
                    // autofire, and item 3 leaves the game.
                    if (midlet.soundHandler.selectedItem == 2) {
                        screenState = 1;
                    }
                    if (midlet.soundHandler.selectedItem == 3) {
                        returnToMenu();
                    } else if (midlet.soundHandler.selectedItem == 0) {
                        if (midlet.mainCanvas.soundIndex == 0) {
                            midlet.soundHandler.isSound = 1;
                            playSound();
                            midlet.mainCanvas.soundIndex = 1;
                        } else if (midlet.mainCanvas.soundIndex == 1) {
                            midlet.soundHandler.isSound = 0;
                            stopSound();
                            midlet.mainCanvas.soundIndex=0;
                        }
                    } else if (midlet.soundHandler.selectedItem == 1) {
                        if (midlet.mainCanvas.autofireIndex == 3) {
                            midlet.mainCanvas.autofireIndex = 2;
                        } else if (midlet.mainCanvas.autofireIndex == 2) {
                            midlet.mainCanvas.autofireIndex=3;
                        }
                    }
                }
                if(MainCanvas.isTouchEnable) {
                    if(keyCode == Constants.OK_KEY)
                        ads.keyPressed(keyCode);
                    runPostActions = true;
                }
            break;
                 case Constants.LEFT_SOFT_KEY:
                       if(screenState == 1 || screenState == 7){
                  // The first press queues the pause menu behind an ad and stops the tune. The
                  // second press slides the menu away through state 8 and restarts the tune.
                  if(!pauseMenuOpen){
                      initMenuPositions();
                      pauseMenuOpen = true;
                      skipActionCode = 7;
                      screenState = 12;
                      stopSound();
                  }else if(pauseMenuOpen){
                      screenState = 8;
                      playSound();
                  }
              }else
              if (screenState == 2 && level < maxLevel) {
                  screenState = 1;
                  timeRemaining = 240;
                      resetBlast();
                }
                    break;
                case Constants.RIGHT_SOFT_KEY:
                        if(screenState == 2 && level < maxLevel){
                            midlet.soundHandler.playSound();
                            resetGame();
                            midlet.soundHandler.selectedItem = 0;
                            stopSound();
                            screenState = 4;
                           midlet.mainCanvas.enterName();
                        }
                     else if(screenState == 1){
                         midlet.soundHandler.playSound();
                         // resetGame sets state 4, but the next line overrides it, so the right
                         // soft key in play opens the in-game menu.
                         resetGame();
                         screenState = 0;
                     }else if(screenState == 4){
                         screenState = 1;
                     }
                     if(screenState == 7){
                         // Leaves to the main menu only once the lower menu image has nearly
                         // finished sliding in.
                         if(menuImageY[0] <= canvasHeight+10){
                            returnToMenu();
                                pauseMenuOpen = false;
                         initMenuPositions();
                            
                         }
                     }
                     
                    break;
        default:
             break;
       }
     if(runPostActions){
             // Once the special power has been hit, each empty slot of the 60 gets a Spower at the
             // player's position plus 32, with i*6 (0 to 354) as its third argument.
             if(specialPower != null && specialPower.hit)
              {
                    for (int i = 0; i < 60; i++) {
                              if(superPowers[i]==null){
                                  superPowers[i] =   new Spower(this,player.x+32,player.y+32,i*6);

                              }
                          }
                     specialPower = null;
                }
        // Restarting after a lost life refills health to 100, puts the player back and turns
        // autofire off.
        if(screenState == 9){
            resetBlast();
                        Player.health = 100;
                         screenState = 1;
                        midlet.mainCanvas.autofireIndex = 3;
        }
         if(screenState == 3){
             midlet.soundHandler.playSound();
                            resetGame();
                            midlet.soundHandler.selectedItem = 0;
                            stopSound();
                           midlet.mainCanvas.enterName();
        }
         if(screenState == 2 && level == maxLevel){
             midlet.soundHandler.playSound();
                            resetGame();
                            midlet.soundHandler.selectedItem = 0;
                            stopSound();
                           midlet.mainCanvas.enterName();
         }
     }
         ads.keyPressed(keyCode);
         
         repaint();
    }
    
    private int getMenuItem(int x, int y) {
        // Hit test for the menu drawn by paintMenu: it returns the index of the button containing
        // the point, or -1 when none does.
        int y1 = ((canvasHeight-100)/2) - 30;
         for (int i = 0; i < 4; i++) {
             if ((x > ((canvasWidth/2)-buttonHalfWidth))
                        && (x < ((canvasWidth/2) +buttonHalfWidth))
                        && (y > y1)
                        && (y < y1+ImageLoder.batton[1].getHeight())) {
                    return i;
            }
             y1 = y1 + ImageLoder.batton[1].getHeight()+buttonGap;
            
        }
        return -1;
    }
    
    public void advertisementsCallBack(int actionCode) {
       if(ApplicationMidlet.jugaadCallBack==1){
              ApplicationMidlet.midlet.mainCanvas.advertisementsCallBack(actionCode);
          }
       // Moves to the state queued before the ad was shown; the shown code uses the same
       // assignment for 7 and for the other values.
       if(skipActionCode == 7)
           screenState  = 7;
          else
       screenState = skipActionCode;
        requestRepaint();
    }

    /**
     * Lets the ads library ask for a repaint that is done at once.
     */
    public void doRepaint() {
       requestRepaint();
    }
}
