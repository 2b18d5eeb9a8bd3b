package mainscreen;

/**
 * The view of the main screen.
 */
public interface MainView
{
    void showDrawerTooltip();

    void onPresenterReady();

    void onPresenterDetached();
}
