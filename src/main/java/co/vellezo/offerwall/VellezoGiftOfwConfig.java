/*
 * Adds one extra setting to the shared offerwall config: a start button label that stays null
 * until set.
 */
package co.vellezo.offerwall;

public final class VellezoGiftOfwConfig extends VellezoConfig {
    private String startButtonName;

    public final String getStartButtonName() {
        return startButtonName;
    }

    public final void setStartButtonName(String startButtonName) {
        this.startButtonName = startButtonName;
    }
}
