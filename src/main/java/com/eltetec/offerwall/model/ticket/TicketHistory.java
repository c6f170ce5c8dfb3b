package com.eltetec.offerwall.model.ticket;

import java.io.Serializable;

/**
 * One line of the ticket history; instances are shop.HistoryInfo. The ticket text starts with "-"
 * for tickets spent.
 */
public class TicketHistory implements Serializable {
    protected String regDate;
    protected String title;
    protected String status;
    protected String desc;

    public String getDate() {
        return regDate;
    }

    public String getDetail() {
        return title;
    }

    public String getCategory() {
        return status;
    }

    public String getTicket() {
        return desc;
    }
}
