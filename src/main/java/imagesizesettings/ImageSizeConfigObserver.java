/*
 * Takes the stored image size the screen opens on and sets it as the presenter's current size. It
 * then checks exactly one of the three radio buttons.
 */
package imagesizesettings;

import com.fenrevia.noz_shz.presentation.page.settings.imagesize.ImageSizeFragment;

import io.reactivex.functions.Consumer;

/**
 * Checks the radio button of the image size the screen opens on.
 */
public class ImageSizeConfigObserver implements Consumer<ImageSize> {
    private final ImageSizePresenter presenter;

    public ImageSizeConfigObserver(ImageSizePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ImageSize imageSize) {
        presenter.imageSize = imageSize;
        // The cast needs the presenter's view to be an ImageSizeFragment, or it throws
        // ClassCastException.
        ImageSizeFragment fragment = (ImageSizeFragment) presenter.view;
        fragment.defaultRadio.setChecked(imageSize == ImageSize.DEFAULT);
        fragment.bigRadio.setChecked(imageSize == ImageSize.BIG);
        fragment.smallRadio.setChecked(imageSize == ImageSize.SMALL);
    }
}
