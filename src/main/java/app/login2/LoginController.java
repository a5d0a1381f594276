package app.login2;

/**
 * Takes the page's login-state reports (by URL, by script, or from the web SDK).
 */
public interface LoginController {
    void updateLoginState(boolean loggedIn);

    void dispatchLoginFailed();
}
