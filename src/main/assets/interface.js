// The login form helpers that the app's injected scripts call as window.FABuild.internal.*.
// It may be injected more than once a page, so it defines them once and keeps the elements it found.
(function () {
    var FABuild = window.FABuild = window.FABuild || {};
    var internal = FABuild.internal = FABuild.internal || {};
    if (internal.findLoginElements) {
        return;
    }
    var found = {form: null, username: null, password: null, submit: null};

    // The app passes a missing selector as null or as the text "null".
    function query(root, selector) {
        if (!selector || selector === 'null') {
            return null;
        }
        return root.querySelector(selector);
    }

    function setValue(field, value) {
        if (!field) {
            return false;
        }
        field.focus();
        field.value = value;
        field.dispatchEvent(new Event('input', {bubbles: true}));
        field.dispatchEvent(new Event('change', {bubbles: true}));
        return true;
    }

    // Finds a login form by its password field; returns null when the page has none.
    internal.findLoginElements = function () {
        var password = document.querySelector('input[type=password]');
        if (!password) {
            return null;
        }
        var form = password.form || document;
        found.form = password.form;
        found.password = password;
        found.username = form.querySelector('input[type=email], input[type=text], input:not([type])');
        found.submit = form.querySelector('button[type=submit], input[type=submit], button:not([type])');
        return true;
    };

    // Finds the form from the configured selectors; returns null until the form and its submit button are there.
    internal.findLoginElementsFromSelectors = function (formSelector, usernameSelector, passwordSelector, submitSelector) {
        var form = query(document, formSelector);
        if (!form) {
            return null;
        }
        var username = query(form, usernameSelector);
        var password = query(form, passwordSelector);
        var submit = query(form, submitSelector) || query(document, submitSelector);
        if (!submit || (!username && !password)) {
            return null;
        }
        found = {form: form, username: username, password: password, submit: submit};
        return true;
    };

    // Hands the typed credentials to the app's "auth" bridge when the user submits the form.
    internal.addLoginSubmitListener = function () {
        var target = found.form || found.submit;
        if (!target || target.faLoginListener) {
            return target ? true : null;
        }
        target.faLoginListener = true;
        var report = function () {
            var username = found.username ? found.username.value : '';
            var password = found.password ? found.password.value : '';
            if (window.auth && (username || password)) {
                window.auth.save_login(username, password);
            }
        };
        if (found.form) {
            found.form.addEventListener('submit', report, true);
        }
        if (found.submit) {
            found.submit.addEventListener('click', report, true);
        }
        return true;
    };

    internal.fillUsernameInLoginForm = function (value) {
        if (!found.username && !found.password) {
            internal.findLoginElements();
        }
        return setValue(found.username, value);
    };

    internal.fillPasswordInLoginForm = function (value) {
        if (!found.password) {
            internal.findLoginElements();
        }
        return setValue(found.password, value);
    };

    internal.submitLoginForm = function () {
        if (found.submit) {
            found.submit.click();
        } else if (found.form) {
            found.form.submit();
        } else {
            return false;
        }
        return true;
    };
})();
