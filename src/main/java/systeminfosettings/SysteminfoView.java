package systeminfosettings;

/**
 * The screen its presenter works for.
 */
public interface SysteminfoView {
}
