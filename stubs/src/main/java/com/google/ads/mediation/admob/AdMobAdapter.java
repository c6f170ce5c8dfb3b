// Stand-in for Google Mobile Ads 19 (com.google.android.gms:play-services-ads, not served): the AdMob
// adapter, named only as the key of its network extras in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
