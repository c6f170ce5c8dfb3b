/*
 * Declares one callback telling an implementer whether to show the last border.
 */
package me.pelbemex.ui.payment;

public interface PaymentItemListener {
  void showLastBorder(boolean show);
}
