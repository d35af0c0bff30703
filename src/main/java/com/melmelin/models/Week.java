/*
 * A list of days; its first and last elements are the week's bounds, and getLastDay requires at
 * least seven elements.
 */
package com.melmelin.models;

import java.util.ArrayList;
import java.util.Date;

public class Week extends ArrayList<Day> {
    public Date getFirstDay() {
        return this.get(0).getDate();
    }

    public Date getLastDay() {
        return this.get(6).getDate();
    }
}
