/*
 * Runs the image size settings screen, with three radio buttons tagged with ImageSize values plus
 * save and close buttons. The presenter is built in onCreateView from the threading module, the
 * config use case and preferences. onStart binds the view, clears the changed flag and subscribes
 * to the config on the IO scheduler, maps it through ConfigMapper and delivers it on the main
 * scheduler to ImageSizeConfigObserver, with errors logged; onStop disposes that subscription.
 * onClick sends radio taps to selectImageSize and save to the presenter's save.
 */
package com.fenrevia.noz_shz.presentation.page.settings.imagesize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;

import de.noz.newsapp.R;

import base.BaseFragment;

import mapper.ConfigMapper;

import logging.ErrorLogger;

import io.reactivex.disposables.CompositeDisposable;

import event.ViewClickEvent;

import imagesizesettings.ImageSize;
import imagesizesettings.ImageSizeConfigObserver;
import imagesizesettings.ImageSizePresenter;
import imagesizesettings.ImageSizeView;

public class ImageSizeFragment extends BaseFragment implements ImageSizeView, View.OnClickListener {
    public ImageSizePresenter presenter;
    public View closeButton;
    public TextView titleText;
    public TextView bodyText;
    public View saveButton;
    public RadioButton defaultRadio;
    public RadioButton bigRadio;
    public RadioButton smallRadio;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_imagesize, container, false);

        closeButton = layout.findViewById(R.id.button_close);
        // Title and body are looked up with ids from the com.pushwoosh R class rather than the
        // app's own R.
        titleText = layout.findViewById(com.pushwoosh.R.id.title);
        bodyText = layout.findViewById(com.pushwoosh.R.id.text);
        saveButton = layout.findViewById(R.id.button_save);
        defaultRadio = layout.findViewById(R.id.radio_default);
        bigRadio = layout.findViewById(R.id.radio_big);
        smallRadio = layout.findViewById(R.id.radio_small);

        // A new presenter comes with each new view, and onStart, which needs it, always runs after
        // onCreateView.
        presenter = new ImageSizePresenter(App.instance.appComponent.getThreadingModule(),
                App.instance.appComponent.getDataModule().getConfigResortUseCase(),
                App.instance.appComponent.getSharedPreferencesModule(), requireActivity());
        return layout;
    }

    @Override
    public void onPause() {
        closeButton.setOnClickListener(null);
        saveButton.setOnClickListener(null);
        defaultRadio.setOnClickListener(null);
        bigRadio.setOnClickListener(null);
        smallRadio.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Each radio's tag is its ImageSize, and onClick casts that tag back, so a tag and its
        // button must stay paired.
        defaultRadio.setTag(ImageSize.DEFAULT);
        defaultRadio.setOnClickListener(this);
        bigRadio.setTag(ImageSize.BIG);
        bigRadio.setOnClickListener(this);
        smallRadio.setTag(ImageSize.SMALL);
        smallRadio.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.view = this;
        // A fresh CompositeDisposable is needed on each start because a disposed one in RxJava
        // disposes anything added to it later.
        CompositeDisposable disposables = presenter.disposables = new CompositeDisposable();
        presenter.changed = false;
        disposables.add(presenter.configResortUseCase.getConfig(DataSourceStrategy.ANY).map(new ConfigMapper(presenter, 7))
                .subscribeOn(presenter.threadingModule.getIoScheduler())
                .observeOn(presenter.threadingModule.getMainScheduler())
                .subscribe(new ImageSizeConfigObserver(presenter), ErrorLogger.LOG_ERROR));
    }

    @Override
    public void onStop() {
        // Disposing cancels the config request, so ImageSizeConfigObserver gets no result after
        // the fragment stops.
        presenter.disposables.dispose();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        ViewClickEvent event = new ViewClickEvent(v.getId(), v.getTag());
        int id = event.id;
        // For example, a tap on radio_big is neither close nor save, hits the radio_big case and
        // passes ImageSize.BIG from its tag; the three radio cases differ only in the tag they
        // pass.
        if (id != R.id.button_close) {
            if (id != R.id.button_save) {
                // The radio buttons carry their ImageSize as tag
                switch (id) {
                    case R.id.radio_big:
                        presenter.selectImageSize((ImageSize) event.tag);
                        break;
                    case R.id.radio_default:
                        presenter.selectImageSize((ImageSize) event.tag);
                        break;
                    case R.id.radio_small:
                        presenter.selectImageSize((ImageSize) event.tag);
                        break;
                    default:
                        break;
                }
            } else {
                presenter.save();
            }
        } else {
            ((BaseFragment) presenter.view).close();
        }
    }
}
