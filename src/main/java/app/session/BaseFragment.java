package app.session;

import android.app.Fragment;

import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * Fragment base class that adds LifecycleFragment and declares no members of its own.
 */
public abstract class BaseFragment extends Fragment implements LifecycleFragment {
}
