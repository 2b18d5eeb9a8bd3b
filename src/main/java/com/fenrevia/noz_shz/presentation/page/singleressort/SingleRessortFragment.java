/*
 * Shows one ressort, chosen from a menu config entry, on its own page with a title bar and a back
 * button, and embeds a child fragment for the content. newInstance packs the entry's id, title,
 * url and tracking name into the arguments. onCreateView inflates the layout and builds a
 * RessortPresenter from app-wide modules and two activity-scoped view models. onViewCreated links
 * the presenter back to this fragment, saves the previously current ressort on the view model's
 * stack, selects the new one, and attaches a search, ticker or common child ressort. onDestroyView
 * undoes this: it disposes the subscriptions, releases the view model and puts the saved ressort
 * back as current.
 */
package com.fenrevia.noz_shz.presentation.page.singleressort;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.config.ConfigMenuRessort;
import com.fenrevia.noz_shz.data.app.repository.SubscribeComponent;

import de.noz.newsapp.R;

import base.BaseFragment;

import ressortlist.RessortFragmentFactory;
import ressortlist.RessortType;

import event.ViewClickEvent;

import ressort.RessortPresenter;
import ressort.RessortView;

import viewmodel.MenuViewModel;
import viewmodel.RessortViewModel;

/**
 * Acts both as the presenter's view and as the click handler for the back button.
 */
public class SingleRessortFragment extends BaseFragment implements RessortView, View.OnClickListener {

    public View buttonLeft;
    public TextView ressortTitle;

    public RessortPresenter presenter;


    /**
     * The four argument keys written here must match the keys read in onViewCreated, where a
     * missing key reads back as an empty string.
     */
    public static SingleRessortFragment newInstance(ConfigMenuRessort configMenuRessort) {

        SingleRessortFragment single_ressort_fragment = new SingleRessortFragment();
        Bundle args = new Bundle();
        args.putString("arg_id", configMenuRessort.id);
        args.putString("arg_title", configMenuRessort.title);
        args.putString("arg_url", configMenuRessort.url);
        args.putString("arg_tracking_screen_name", configMenuRessort.trackingName);
        single_ressort_fragment.setArguments(args);
        return single_ressort_fragment;
    }

    @Override
    public void onClick(View v) {
        ViewClickEvent event = new ViewClickEvent(v.getId(), v.getTag());
        // presenter.view is this fragment, assigned in onViewCreated, so a tap on the left button
        // hands off to the host activity's back handling.
        if (event.id == R.id.button_left) {
            ((SingleRessortFragment) presenter.view).getActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View v = inflater.inflate(R.layout.fragment_single_ressort, container, false);

        buttonLeft = v.findViewById(R.id.button_left);
        ressortTitle = v.findViewById(R.id.ressort_title);

        // Both view models come from a provider scoped to the activity, so they are the same
        // instances other fragments of that activity receive; the ressort stack and current
        // ressort therefore outlive this fragment's view.
        this.presenter = new RessortPresenter(
                App.instance.component.getDataModule().getConfigResortUseCase(),
                App.instance.component.getSharedPreferencesModule(),
                new ViewModelProvider(requireActivity()).get(MenuViewModel.class),
                new ViewModelProvider(requireActivity()).get(RessortViewModel.class),
                getViewLifecycleOwner()
        );

        return v;
    }

    @Override
    public void onDestroyView() {
        // Teardown mirrors onViewCreated: the SubscribeComponent created there is disposed here,
        // and the pop below takes back the ressort pushed there, so it relies on that earlier
        // push.
        presenter.subscribeComponent.dispose();
        presenter.ressortViewModel.release();
        // restore the ressort that was current before this fragment was shown
        RessortViewModel ressortViewModel = presenter.ressortViewModel;
        ressortViewModel.currentRessort.setValue(ressortViewModel.ressortStack.pop());
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The listener exists only between onResume and onPause, so taps while the fragment is not
        // resumed do nothing.
        buttonLeft.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        buttonLeft.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set the connection from the presenter to the view after creating all necessary elements
        presenter.view = this;
        // A new SubscribeComponent is created for each view and disposed in onDestroyView.
        presenter.subscribeComponent = new SubscribeComponent();
        if (getArguments() != null) {
            String arg_url = getArguments().getString("arg_url", "");
            String arg_id = getArguments().getString("arg_id", "");
            String arg_title = getArguments().getString("arg_title", "");
            String arg_trackingName = getArguments().getString("arg_tracking_screen_name", "");
            SharedPreferencesModule sharedPrefs = App.instance.component.getSharedPreferencesModule();
            RessortViewModel ressortViewModel = presenter.ressortViewModel;
            // The current ressort is pushed before selectRessort replaces it, so onDestroyView can
            // make it current again when this page closes.
            ressortViewModel.ressortStack.push(ressortViewModel.currentRessort.getValue());
            ressortViewModel.selectRessort(arg_id, true);
            // The url test comes first, so an entry whose url is "suche" always opens search,
            // whatever its id; contentEquals is an exact, case-sensitive comparison.
            if (arg_url.contentEquals("suche")) {
                String searchTerm = sharedPrefs.getStringSynchronously("search_term_key", "");
                // The stored search term is appended with no separator, e.g. title "Suche: " and
                // term "Hafen" give "Suche: Hafen"; with no stored term only the title shows.
                ressortTitle.setText(arg_title + searchTerm);
                FragmentManager childFragmentManager = getChildFragmentManager();
                // replace swaps out whatever child is in ressort_container, so a recreated view
                // gets one child ressort rather than a stack of them.
                childFragmentManager.beginTransaction()
                        .replace(
                                R.id.ressort_container,
                                RessortFragmentFactory.newInstance(
                                        RessortType.SEARCH,
                                        "",
                                        "Suche",
                                        false,
                                        "suche",
                                        ""
                                ),
                                null
                        ).commit();
            } else if (arg_id.contentEquals("ticker")) {
                ressortTitle.setText(arg_title);
                // This key is the same one the common branch would build for the id "ticker", and
                // the reset runs before the child fragment is attached.
                sharedPrefs.resetOneHitFeatureSynchronously("RessortPresenter_Reload_Ressort_ticker");
                FragmentManager childFragmentManager = getChildFragmentManager();
                childFragmentManager.beginTransaction()
                        .replace(
                                R.id.ressort_container,
                                RessortFragmentFactory.newInstance(
                                        RessortType.TICKER,
                                        "ticker",
                                        arg_title,
                                        false,
                                        arg_trackingName,
                                        ""
                                ),
                                null
                        ).commit();
            } else {
                ressortTitle.setText(arg_title);
                sharedPrefs.resetOneHitFeatureSynchronously("RessortPresenter_Reload_Ressort_" + arg_id);
                FragmentManager childFragmentManager = getChildFragmentManager();
                childFragmentManager.beginTransaction()
                        .replace(
                                R.id.ressort_container,
                                RessortFragmentFactory.newInstance(
                                        RessortType.COMMON_RESSORT,
                                        arg_id,
                                        arg_title,
                                        false,
                                        arg_trackingName,
                                        arg_url
                                ),
                                null
                        ).commit();
                // Only the common branch records a page view here, using the config tracking name
                // with the type "ressort".
                trackPageView(null, arg_trackingName, "ressort");
            }
        }
    }
}
