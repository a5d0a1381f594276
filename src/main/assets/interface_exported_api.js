// The API exported to pages as window.FABuild: FABuild.setCartValue(count) and
// FABuild.setLoginState(state) hand on to the app's "websdk" bridge when the page runs in the app.
(function () {
    var FABuild = window.FABuild = window.FABuild || {};

    FABuild.setCartValue = function (count) {
        if (window.websdk) {
            window.websdk.bryj_cartValue(parseInt(count, 10) || 0);
        }
    };

    // state: "isLoggedIn" or "isNotLoggedIn"
    FABuild.setLoginState = function (state) {
        if (window.websdk) {
            window.websdk.bryj_loginState(String(state));
        }
    };
})();
