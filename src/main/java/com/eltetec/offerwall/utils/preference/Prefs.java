package com.eltetec.offerwall.utils.preference;

/**
 * The same store as utils.pref.Prefs.
 */
public class Prefs extends com.eltetec.offerwall.utils.pref.Prefs {
    private Prefs() {
    }
}
