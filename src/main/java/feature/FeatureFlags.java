package feature;

/** Switches for features of the app. */
public class FeatureFlags
{
    public static boolean drawerTooltipEnabled = true;
}
