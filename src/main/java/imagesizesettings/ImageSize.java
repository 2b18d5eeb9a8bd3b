package imagesizesettings;

/**
 * The image sizes a user can choose.
 */
public enum ImageSize {
    DEFAULT, BIG, SMALL
}
