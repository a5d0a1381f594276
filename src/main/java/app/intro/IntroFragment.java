/*
 * A fragment whose layout is inflated through androidx Fragment's layout-id constructor; its close
 * button removes it from the parent fragment manager.
 */
package app.intro;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gpshopper.pcrichard.R;

/**
 * The intro screen put over the main container on the first and every tenth launch.
 */
public final class IntroFragment extends Fragment {

    public IntroFragment() {
        super(R.layout.intro);
    }

    /**
     * commit is asynchronous, so the fragment leaves on a later pass of the main thread.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The button takes the intro away, so the tabs under it show.
        view.findViewById(R.id.intro_close).setOnClickListener(v -> getParentFragmentManager().beginTransaction().remove(this).commit());
    }
}
