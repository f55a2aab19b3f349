/*
 * Loads banner ads off the UI thread for an Advertisements object through its static accessors.
 * The ad view is asked for banner data twice: the first reply becomes the current banner and the
 * second becomes the next one. Each accepted reply triggers doRepaint.
 */
package obsatra;

import InneractiveSDK.IADView;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
* Auxiliary thread for Banner Loading
*/
class BannerLoader implements Runnable
{
    private final Advertisements advertisements;

    public void run()
    {
      
        try
        {
            Vector vector;
            // Each reply is a Vector holding the Image at element 0 and the caption String at
            // element 1; a null reply skips the update.
            if ((vector = IADView.getBannerAdData(Advertisements.getView(advertisements))) != null)
            {
                Advertisements.setImage(advertisements, (Image)vector.elementAt(0));
                Advertisements.setText(advertisements, (String)vector.elementAt(1));
                Advertisements.getView(advertisements).doRepaint();
            }

            Vector nextVector;
            // The second fetch supplies the banner to preload as the next one.
            if ((nextVector = IADView.getBannerAdData(Advertisements.getView(advertisements))) != null)
            {
                // The first banner becomes the current one while there are banners left to show
                if(Advertisements.getIndex(advertisements)<Advertisements.getCount(advertisements))
                {
                    Advertisements.setImage(advertisements, (Image)vector.elementAt(0));
                    Advertisements.setText(advertisements, (String)vector.elementAt(1));
                }
                Advertisements.setNextImage(advertisements, (Image)nextVector.elementAt(0));
                Advertisements.setNextText(advertisements, (String)nextVector.elementAt(1));
                
                Advertisements.getView(advertisements).doRepaint();
            }
        }
        catch (Exception exception) {}

       
        // This repaint runs even when a fetch or cast throws, because the catch discards every
        // exception.
        Advertisements.getView(advertisements).repaint();
    }

    BannerLoader(Advertisements advertisements)
    {
        this.advertisements = advertisements;
    }
}
