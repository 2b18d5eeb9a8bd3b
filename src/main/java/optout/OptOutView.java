package optout;

/**
 * The screen its presenter works for.
 */
public interface OptOutView {
}
