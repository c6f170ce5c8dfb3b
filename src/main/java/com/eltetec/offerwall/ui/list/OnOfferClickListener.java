/*
 * Receives offer taps: a whole cell with its list, or the install-check button alone.
 */
package com.eltetec.offerwall.ui.list;

import com.eltetec.offerwall.model.Offer;

import java.util.ArrayList;

public interface OnOfferClickListener {
    void onOfferSelected(Offer offer);

    void onOfferSelectedInList(Offer offer, ArrayList<Offer> offers);
}
