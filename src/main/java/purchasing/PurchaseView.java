package purchasing;

/**
 * The subscription purchase page, as its presenter sees it.
 */
public interface PurchaseView {
}
