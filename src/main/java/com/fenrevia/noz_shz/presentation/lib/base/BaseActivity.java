/*
 * Every activity built on this class gets the activity-scoped MenuViewModel in onCreate, adds a
 * listener to its property change support and removes it again in onDestroy. The URL screen event
 * opens UrlFragment with the event's bundle, and shareArticle sends a title and link through the
 * system share chooser.
 */
package com.fenrevia.noz_shz.presentation.lib.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenrevia.noz_shz.presentation.page.url.UrlFragment;

import java.beans.PropertyChangeListener;

import de.noz.newsapp.R;
import viewmodel.MenuViewModel;

/** Base of the app's activities. */
public class BaseActivity extends AppCompatActivity
{
    private MenuViewModel menuViewModel;
    /** The menu model's "pcsOpenUrlFragmentAction" opens the URL screen. */
    private final PropertyChangeListener urlListener = event ->
    {
        // Other property names fired on the same model are ignored here; for this one the new
        // value must be a Bundle, or the cast fails.
        if ("pcsOpenUrlFragmentAction".equals(event.getPropertyName()))
        {
            UrlFragment.open(this, (Bundle) event.getNewValue());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        menuViewModel = new ViewModelProvider(this).get(MenuViewModel.class);
        menuViewModel.propertyChangeSupport.addPropertyChangeListener(urlListener);
    }

    @Override
    protected void onDestroy()
    {
        // The model outlives the activity across a configuration change, so without this removal
        // it would keep calling into a destroyed activity.
        menuViewModel.propertyChangeSupport.removePropertyChangeListener(urlListener);
        super.onDestroy();
    }

    public void onDrawerSlide(View drawerView, float slideOffset)
    {
    }

    public void onDrawerStateChanged(int newState)
    {
    }

    /** Offers the article's title and link to the apps that share text. */
    public void shareArticle(String title, String link)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + link);
        startActivity(Intent.createChooser(intent, getString(R.string.article_share_title)));
    }
}
