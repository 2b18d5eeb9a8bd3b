package imagesizesettings;

/**
 * The screen its presenter works for.
 */
public interface ImageSizeView {
}
