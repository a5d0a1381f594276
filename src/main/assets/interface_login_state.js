// window.FABuild.internal.login.genericLoginState(): the login state of the page when the config
// gives no check script of its own. Answers "isLoggedIn", "isNotLoggedIn" or "loginError", or
// null when the page shows neither a logout link nor a login form.
(function () {
    var FABuild = window.FABuild = window.FABuild || {};
    var internal = FABuild.internal = FABuild.internal || {};
    var login = internal.login = internal.login || {};

    function visible(element) {
        return !!element && !!(element.offsetWidth || element.offsetHeight || element.getClientRects().length);
    }

    login.genericLoginState = function () {
        var logout = document.querySelector('a[href*="logout" i], a[href*="Logout"], a[href*="signout" i], button[name="logout"]');
        if (visible(logout)) {
            return 'isLoggedIn';
        }
        var password = document.querySelector('input[type=password]');
        if (visible(password)) {
            var scope = password.form || document;
            var error = scope.querySelector('.error, .alert-danger, [role=alert]');
            return visible(error) ? 'loginError' : 'isNotLoggedIn';
        }
        return null;
    };
})();
