package wb;

/**
 * The e-paper teaser screen, as its presenter sees it.
 */
public interface EPaperView {
}
