package app.session;

import android.app.Fragment;

/**
 * Fragment base class that adds FragmentCallbacks and declares no members of its own.
 */
public abstract class BaseFragment extends Fragment implements FragmentCallbacks {
}
