// Stand-in for the Kakao SDK v1 (com.kakao.sdk:usermgmt, not served): the login session. This build
// starts no Kakao login, so no activity result is Kakao's.
package com.kakao.auth;

import android.content.Intent;

public class Session {
    private static final Session currentSession = new Session();

    public static Session getCurrentSession() {
        return currentSession;
    }

    /** True when the result answers a Kakao login of this session (then it is consumed). */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
