package app.intro;

import androidx.fragment.app.Fragment;

/**
 * The intro screen put over the main container on the first and every tenth launch.
 */
public final class IntroFragment extends Fragment {
}
