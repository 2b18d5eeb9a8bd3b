package mapper;

import com.fenrevia.noz_shz.data.app.model.config.Config;

import io.reactivex.functions.Function;

import imagesizesettings.ImageSize;
import imagesizesettings.ImageSizePresenter;

/**
 * Maps the loaded config to the image size ImageSizeFragment opens on (ImageSizePresenter handler 7,
 * the only index in use).
 */
public class ConfigMapper implements Function<Config, ImageSize> {
    private final ImageSizePresenter presenter;

    public ConfigMapper(ImageSizePresenter presenter, int index) {
        this.presenter = presenter;
    }

    @Override
    public ImageSize apply(Config config) {
        return presenter.storedImageSize(config);
    }
}
