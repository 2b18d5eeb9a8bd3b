package fragment;

import androidx.fragment.app.Fragment;

/** A screen shown over the main screen in its full-view container. */
public class FullViewFragment extends Fragment
{
}
