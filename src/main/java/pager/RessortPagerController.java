package pager;

/**
 * Controls the ressort pager: empties it and loads its tabs again.
 */
public interface RessortPagerController
{
    void clear();

    void reload();
}
