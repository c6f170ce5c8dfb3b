/*
 * Gives amount as a truncated integer percentage of discount.
 */
package co.vellezo.offerwall.integration.points;

public final class ConstantsKt {
    public static final int percent(int amount, int discount) {
        // For example, 30 and 120 give 25. A zero discount gives Integer.MAX_VALUE for a positive
        // amount and 0 for a zero amount.
        return (int) ((double) amount / discount * 100);
    }
}
