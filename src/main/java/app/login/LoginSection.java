/*
 * The contract the main screen drives a login section through: build and start it, poll checkLogin
 * while login is pending, offer it back presses, then detach, hide and release it.
 */
package app.login;

import android.view.View;

/**
 * The section that shows the config's login page while the screen waits for a login (auth states 3
 * and 4); a web login section is also a WebSection.
 */
public interface LoginSection {
    View createView();

    void setCallback(Object callback);

    Object content();

    void onSelected();

    void setLoginListener(Object listener);

    void start();

    // Run by the main screen's 100 ms tick while login is pending.
    void checkLogin();

    // True when the section used the back press itself (e.g. went back in its page history).
    boolean handleBack();

    // The populator that built the tabs stops waiting on this section, which is then hidden and let go.
    void removeListener(app.main.SectionsPopulator listener);

    void hide();

    void release();
}
