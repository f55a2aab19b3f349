// Stand-in for the Inneractive ad network's SDK, which is an outside service not available here.
// It serves no banners: getBannerAdData answers null, so the game runs without ads.
package InneractiveSDK;

import java.util.Vector;

public class IADView
{
    // a banner as [Image, click text], or null when there is none
    public static Vector getBannerAdData(Object view)
    {
        return null;
    }
}
