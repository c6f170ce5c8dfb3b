package com.eltetec.offerwall.model;

/**
 * The user info EltetecOfferwall builds at init.
 */
public class UserInfo2 extends UserInfo {
    public UserInfo2(String mediaKey, String userId, PopupInfo popupInfo) {
        super(mediaKey, userId, popupInfo);
    }
}
