package com.eltetec.offerwall.utils.preference;

/**
 * The same store as utils.pref.Prefs.
 */
public class PreferenceHelper extends com.eltetec.offerwall.utils.pref.Prefs {
    private PreferenceHelper() {
    }
}
