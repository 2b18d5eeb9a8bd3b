package model;

/**
 * The value of RessortViewModel.ressortTabs: first the tabs (List of RessortTab), second the Config
 * they were built from, third the name of the current screen.
 */
public class ResortTabsData {

    public final Object first;
    public final Object second;
    public final Object third;

    public ResortTabsData(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
