package com.fenrevia.noz_shz.presentation.page.resortpager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import viewmodel.RessortViewModel;

/**
 * Receives "article_activity_closed": the ressort that was shown before the article pager is
 * selected again.
 */
public class ArticleActivityClosedReceiver extends BroadcastReceiver
{
    private final RessortViewModel ressortViewModel;

    public ArticleActivityClosedReceiver(RessortViewModel ressortViewModel)
    {
        this.ressortViewModel = ressortViewModel;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        ressortViewModel.currentRessort.setValue(ressortViewModel.currentRessort.getValue());
    }
}
