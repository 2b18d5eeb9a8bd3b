/*
 * Returns view models from the activity's store, so all callers that pass the same activity and
 * class share one instance.
 */
package viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** The activity-scoped view model of a class. */
public class ViewModelLocator
{
    public static <T extends ViewModel> T get(FragmentActivity activity, Class<T> modelClass)
    {
        return new ViewModelProvider(activity).get(modelClass);
    }
}
