package login;

/**
 * The paywall login form, as its presenter sees it.
 */
public interface LoginView {
}
