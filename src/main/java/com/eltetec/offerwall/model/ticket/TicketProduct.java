package com.eltetec.offerwall.model.ticket;

/**
 * A coupon as the ticket screens list it.
 */
public class TicketProduct extends Product {
}
