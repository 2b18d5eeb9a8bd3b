package registration;

/**
 * The paywall choice page, as its presenter sees it.
 */
public interface Screen1View {
}
