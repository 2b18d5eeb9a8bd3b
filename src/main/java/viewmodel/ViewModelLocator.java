package viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** The activity-scoped view model of a class. */
public class ViewModelLocator
{
    public static ViewModel get(FragmentActivity activity, Class<? extends ViewModel> modelClass)
    {
        return new ViewModelProvider(activity).get(modelClass);
    }
}
