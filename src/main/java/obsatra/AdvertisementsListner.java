package obsatra;

/**
* A screen that shows the ad layer: it is told when an ad step ends and when to repaint
*/
public interface AdvertisementsListner
{
    void advertisementsCallBack(int actionCode);

    void doRepaint();

    void repaint();
}
