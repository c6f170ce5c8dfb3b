package com.eltetec.offerwall.model;

/**
 * A help desk request: its category, the app it is about, how to answer and the text.
 */
public class CsInfo {
    private final String category;
    private final String appKey;
    private final String phone;
    private final String email;
    private final String contents;

    public CsInfo(String category, String appKey, String phone, String email, String contents) {
        this.category = category;
        this.appKey = appKey;
        this.phone = phone;
        this.email = email;
        this.contents = contents;
    }

    public String getCategory() {
        return category;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getContents() {
        return contents;
    }
}
