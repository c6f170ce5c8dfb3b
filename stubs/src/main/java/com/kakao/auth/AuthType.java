// Stand-in for the Kakao SDK v1 (not served): how the login is offered.
package com.kakao.auth;

public enum AuthType {
    KAKAO_LOGIN_ALL
}
