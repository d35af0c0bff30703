package com.melmelin.models;

import java.io.Serializable;

/**
 * An address-book phone number and its type label (Mobile, Home...).
 */
public class Phone implements Serializable {
    public String number;
    public String type;

    public Phone(String number, String type) {
        this.number = number;
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }
}
