package me.pelbemex.offerwall;

import co.vellezo.offerwall.Vellezo;
import co.vellezo.offerwall.VellezoConfig;

/** A host's settings for the SDK (in Java: kotlinc here does not see VellezoConfig from the tests). */
final class VellezoSettings {
    static void apply(boolean tabs, boolean points) {
        VellezoConfig config = new VellezoConfig();
        config.setTabEnabled(tabs);
        Vellezo.setConfig(config);
        Vellezo.setAllowPoints(points);
    }
}
