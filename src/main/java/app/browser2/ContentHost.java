package app.browser2;

import android.view.View;

import app.navbar.NavBarView;
import app.session.LoginSection;

/**
 * A login section that also supplies a content view and title.
 */
public interface ContentHost extends LoginSection {
    View getContentView();
    String getTitle();
    void onDetach();
    void setListener(NavBarView navBarView);

    // A button's title is its configured id, which the multistate button matches states by.
    @Override
    default String getIdentifier() {
        return getTitle();
    }
}
