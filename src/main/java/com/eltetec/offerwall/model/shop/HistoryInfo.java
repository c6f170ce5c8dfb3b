/*
 * Adds setters that write TicketHistory's protected fields one to one, so a history line's date,
 * title, status and description can be filled from a reply.
 */
package com.eltetec.offerwall.model.shop;

import com.eltetec.offerwall.model.ticket.TicketHistory;

/**
 * A history line as the "offer_history" page sends it.
 */
public class HistoryInfo extends TicketHistory {
    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
