package com.eltetec.offerwall.unity;

/**
 * What the Unity bridge relays from the offerwall screen.
 */
public interface EltetecOfferwallUnityListener {
    void onOfferwallLoadComplete();

    void onOfferwallLoadError();

    void onOfferwallClosed();
}
