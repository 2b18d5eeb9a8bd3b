/*
 * Holds the image size chosen on ImageSizeFragment. It writes the size to shared preferences under
 * IMAGE_SIZE_KEY only on save, and reads it back as the size the screen opens on.
 */
package imagesizesettings;

import androidx.fragment.app.FragmentActivity;

import com.fenrevia.noz_shz.component.module.ThreadingModule;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;

import base.BaseFragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of ImageSizeFragment: remembers the chosen image size and stores it on save.
 */
public class ImageSizePresenter {
    public static final String IMAGE_SIZE_KEY = "image_size_key";

    public ImageSizeView view;
    public CompositeDisposable disposables;
    /**
     * Set only by selectImageSize, so opening and saving without a choice writes nothing.
     */
    public boolean changed;
    public ImageSize imageSize = ImageSize.DEFAULT;
    public final ThreadingModule threadingModule;
    public final ConfigResortUseCase configResortUseCase;
    public final SharedPreferencesModule sharedPreferencesModule;

    public ImageSizePresenter(ThreadingModule threadingModule, ConfigResortUseCase configResortUseCase,
                              SharedPreferencesModule sharedPreferencesModule, FragmentActivity activity) {
        this.threadingModule = threadingModule;
        this.configResortUseCase = configResortUseCase;
        this.sharedPreferencesModule = sharedPreferencesModule;
    }

    public void selectImageSize(ImageSize imageSize) {
        this.imageSize = imageSize;
        // Picking the size that is already stored still counts as a change and rewrites the same
        // value on save.
        changed = true;
    }

    public void save() {
        if (changed) {
            // Stored as the constant's name, for example BIG, so storedImageSize can read it back
            // through valueOf.
            sharedPreferencesModule.putStringSynchronously(IMAGE_SIZE_KEY, imageSize.name());
        }
        ((BaseFragment) view).close();
    }

    /** Handler 7: the stored image size, which the screen opens on. */
    public ImageSize storedImageSize(Config config) {
        // Falls back to DEFAULT when nothing is stored yet; the config argument is not read.
        String stored = sharedPreferencesModule.getStringSynchronously(IMAGE_SIZE_KEY, ImageSize.DEFAULT.name());
        // valueOf throws IllegalArgumentException when the stored string matches no constant name.
        return ImageSize.valueOf(stored);
    }
}
