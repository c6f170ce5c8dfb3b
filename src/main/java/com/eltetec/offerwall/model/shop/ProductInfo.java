/*
 * Adds setters that write TicketProduct's protected fields one to one, so a coupon's number,
 * brand, name, image, cost and description can be filled from a reply.
 */
package com.eltetec.offerwall.model.shop;

import com.eltetec.offerwall.model.ticket.TicketProduct;

/**
 * A coupon as the "prod_list" and "prod_view" pages send it.
 */
public class ProductInfo extends TicketProduct {
    public void setCpNo(String cpNo) {
        this.cpNo = cpNo;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMinusPoint(int minusPoint) {
        this.minusPoint = minusPoint;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Marks this entry as a header row rather than a coupon.
     */
    public void setHeader(boolean header) {
        this.header = header;
    }
}
