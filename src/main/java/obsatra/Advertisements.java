package obsatra;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import MelnoVio.Constants;

/**
* The game's ad layer: one shared instance that loads banners from the ad network
* (BannerLoader, on a thread of its own), draws the banner it holds at the
* bottom of the screen and lets the player focus and open it. Full-screen ads are not
* served here: drawFullScreenAdd answers false and the screens skip that step.
*/
public class Advertisements
{
    /**
     * Passed to a screen's advertisementsCallBack to say the ad step was skipped, so the screen
     * goes straight on to the screen its skipActionCode names.
     */
    public static final int skipAddCode = 0;

    private static Advertisements instance;

    private MIDlet midlet;
    private int width;
    private int height;
    private AdvertisementsListner view;
    private Image image;
    private String text;
    private Image nextImage;
    private String nextText;
    private int index;
    private int count;
    private boolean selected;
    private boolean showFullScreenAdd;

    private Advertisements(MIDlet midlet, int width, int height, AdvertisementsListner view)
    {
        this.midlet = midlet;
        this.width = width;
        this.height = height;
        this.view = view;
    }

    /**
     * Only the first call builds the instance and starts the loader thread; later calls return
     * that instance and ignore their arguments. canvas and isRFWP are not used here.
     */
    public static Advertisements getInstanse(MIDlet midlet, int width, int height, AdvertisementsListner view, Canvas canvas, boolean isRFWP)
    {
        if (instance == null)
        {
            instance = new Advertisements(midlet, width, height, view);
            // The banner arrives in the background, so image stays null until then and every draw,
            // size and touch method checks for that.
            new Thread(new BannerLoader(instance)).start();
        }
        return instance;
    }

    static AdvertisementsListner getView(Advertisements advertisements)
    {
        return advertisements.view;
    }

    static void setImage(Advertisements advertisements, Image image)
    {
        advertisements.image = image;
    }

    static void setText(Advertisements advertisements, String text)
    {
        advertisements.text = text;
    }

    static void setNextImage(Advertisements advertisements, Image image)
    {
        advertisements.nextImage = image;
        // count goes up once per banner stored as the next one.
        advertisements.count++;
    }

    static void setNextText(Advertisements advertisements, String text)
    {
        advertisements.nextText = text;
    }

    static int getIndex(Advertisements advertisements)
    {
        return advertisements.index;
    }

    static int getCount(Advertisements advertisements)
    {
        return advertisements.count;
    }

    public void setShowFullScreenAdd(boolean show)
    {
        showFullScreenAdd = show;
    }

    // there is no full-screen ad to draw: the caller skips the ad step
    public boolean drawFullScreenAdd(Graphics g)
    {
        return false;
    }

    public void drawAdds(Graphics g, int x, int y)
    {
        if (image == null || showFullScreenAdd)
        {
            return;
        }
        // Anchored at the bottom centre. With a 240x320 area and a 200x40 banner it covers x+20 to
        // x+220 and y+280 to y+320.
        g.drawImage(image, x + width / 2, y + height, Graphics.BOTTOM | Graphics.HCENTER);
        if (selected)
        {
            g.setColor(Constants.selectedAdsColorCode);
            // drawRect paints one pixel wider and taller than its size, so the -1 keeps the
            // outline on the banner's own pixels.
            g.drawRect(x + (width - image.getWidth()) / 2, y + height - image.getHeight(), image.getWidth() - 1, image.getHeight() - 1);
        }
    }

    public int getBottomAddHeight()
    {
        // 0 while no banner has loaded, so screens reserve no space for it.
        return image == null ? 0 : image.getHeight();
    }

    // up past the first item or down past the last one focuses the banner; any other move leaves it
    public void selectAdds(boolean up, boolean down)
    {
        // Focus is lost whenever there is no banner.
        selected = image != null && (up || down);
    }

    public void keyPressed(int keyCode)
    {
        if (selected && keyCode == Constants.OK_KEY)
        {
            openBanner();
        }
    }

    public void pointerPressed(int x, int y)
    {
        // Tested against the banner's place with no x or y offset and with strict bounds. For 240
        // wide and a 200x40 banner, x must lie between 20 and 220 exclusive and y above 280. A tap
        // opens the banner whether or not it has focus.
        if (image != null && y > height - image.getHeight() && x > (width - image.getWidth()) / 2 && x < (width + image.getWidth()) / 2)
        {
            openBanner();
        }
    }

    private void openBanner()
    {
        try
        {
            // Any failure of the request is dropped, so a banner that cannot open leaves the game
            // running.
            midlet.platformRequest(text);
        }
        catch (Exception exception) {}
    }
}
