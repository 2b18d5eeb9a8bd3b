/*
 * Static helpers for display metrics, progress tint and hiding the soft keyboard. dpToPx and
 * isTablet read the system resources, while getScreenWidth reads the given context's.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

/** Screen sizes, dp conversion and keyboard helpers. */
public class DimensionUtils
{
    public static int dpToPx(float dp)
    {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context)
    {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isTablet()
    {
        // 600 dp of smallest width counts as a tablet; 599 does not.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static void setProgressColor(ProgressBar progressBar, int colorRes)
    {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(progressBar.getContext(), colorRes)));
    }

    public static void hideKeyboard(Activity activity)
    {
        if (activity != null)
        {
            View view = activity.getCurrentFocus();
            // Without a focused view, the decor view's window token is used so the keyboard can
            // still be hidden.
            hideKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
        }
    }

    public static void hideKeyboard(Activity activity, View view)
    {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the service or the view is null.
        if (imm != null && view != null)
        {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
