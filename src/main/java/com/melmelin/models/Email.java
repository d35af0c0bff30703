package com.melmelin.models;

import java.io.Serializable;

/**
 * An address-book email address and its type label (Home, Work...).
 */
public class Email implements Serializable {
    public String address;
    public String type;

    public Email(String address, String type) {
        this.address = address;
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }
}
