package resortpaging;

/**
 * The view of a ResortPagerPresenter.
 */
public interface ResortPagerView {
}
