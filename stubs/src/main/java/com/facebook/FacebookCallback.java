// Stand-in for Facebook Login 5.x (com.facebook.android:facebook-common, which holds the login's
// support-library screens and is left out with it): the callback of a login (see login.LoginManager).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
