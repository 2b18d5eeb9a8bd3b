/*
 * Shows an e-paper promotion with a newspaper image, a next button and a close button; tapping the
 * image or the button tracks the click and opens the e-paper app, or else its store page. The
 * presenter is built once in onCreate from app-wide modules. Each onStart gives it this view and a
 * fresh CompositeDisposable, and loads the ressort config on the IO scheduler with the result
 * delivered on the main scheduler; onStop disposes that load. Clicks are handled only between
 * onResume and onPause.
 */
package com.fenrevia.noz_shz.presentation.page.epaper;

import common.ConfigHelper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;
import com.fenrevia.noz_shz.presentation.lib.base.BaseActivity;

import de.noz.newsapp.R;

import base.BaseFragment;

import io.reactivex.disposables.CompositeDisposable;

import event.ViewClickEvent;

import u3.ResultConsumer;

import logging.ErrorLogger;

import wb.EPaperPresenter;
import wb.EPaperView;

public class EPaperFragment extends BaseFragment implements EPaperView, View.OnClickListener {
    public EPaperPresenter presenter;

    public ImageView newspaperImage;
    public TextView nextButton;
    public View closeButton;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_epaper,container,false);
        this.newspaperImage = view.findViewById(R.id.epaper_newspaper);
        this.nextButton = view.findViewById(R.id.button_next);
        this.closeButton = view.findViewById(R.id.button_close);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.instance;
        // Created in onCreate rather than onCreateView, so one presenter serves every view this
        // fragment creates.
        this.presenter = new EPaperPresenter(app.component.getThreadingModule(),app.component.getSharedPreferencesModule(),app.component.getDataModule().getConfigResortUseCase());
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.view=this;
        (this.presenter.disposables = new CompositeDisposable())
                .add(this.presenter.configResortUseCase.getConfig(DataSourceStrategy.ANY)
                        .subscribeOn(this.presenter.threadingModule.getIoScheduler())
                        .observeOn(this.presenter.threadingModule.getMainScheduler())
                        .subscribe(new ResultConsumer(this.presenter, 22), ErrorLogger.LOG_ERROR));
    }

    @Override
    public void onStop() {
        this.presenter.disposables.dispose();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        ViewClickEvent event = new ViewClickEvent(v.getId(), v.getTag());
        int id = event.viewId;
        if (id == R.id.button_next || id == R.id.epaper_newspaper) {
            // Both tracking calls run before the launch attempt, so a click is recorded whichever
            // target opens.
            trackEvent("epaper", "epaper", "klick", "", "epaper");
            Bundle bundle = ConfigHelper.bundleOf("event_category", "epaper", "event_action", "click");
            firebaseAnalytics.logEvent("epaper", bundle);
            BaseActivity activity = (BaseActivity)getActivity();
            String epaperPackageName = presenter.packageName;

            // Open the e-paper app, else its store page
            try {
                // getLaunchIntentForPackage returns null when the package is not installed, and
                // catching any Exception lets that failure fall through to the store links.
                activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(epaperPackageName));
            } catch (Exception launchFailed) {
                try {
                    // The market link needs a store app to handle it; if none does, the https
                    // store page is opened instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + epaperPackageName)));
                } catch (ActivityNotFoundException marketMissing) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + epaperPackageName)));
                }
            }
        } else if (id == R.id.button_close) {
            close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        newspaperImage.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        newspaperImage.setOnClickListener(null);
        nextButton.setOnClickListener(null);
        closeButton.setOnClickListener(null);
        super.onPause();
    }

}
