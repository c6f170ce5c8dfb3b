package com.eltetec.offerwall.model.ticket;

import java.io.Serializable;

/**
 * A coupon that tickets can be exchanged for. Instances are shop.ProductInfo, which the server
 * replies fill in; the list's first entry is a header row (isMore).
 */
public class Product implements Serializable {
    protected String cpNo;
    protected String brand;
    protected String name;
    protected String imageUrl;
    protected int minusPoint;
    protected String desc;
    protected boolean header;

    public String getId() {
        return cpNo;
    }

    public String getCpNo() {
        return cpNo;
    }

    public String getBrand() {
        return brand;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Tickets the coupon costs.
     */
    public int getPrice() {
        return minusPoint;
    }

    public String getWarning() {
        return desc;
    }

    public boolean isMore() {
        return header;
    }
}
