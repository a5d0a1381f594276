// Stand-in for appcompat's BaseMenuPresenter (its menu and callback) under an obfuscated name.
package androidx.appcompat.widget;

import menu.MenuModel;
import menu.PresenterCallback;

public class l_2 {
    public MenuModel w;
    public PresenterCallback y;
}
