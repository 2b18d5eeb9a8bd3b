package ressort;

/**
 * The view of a RessortPresenter.
 */
public interface RessortView {
}
