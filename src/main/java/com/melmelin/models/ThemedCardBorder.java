/*
 * Value object that describes a themed card border: two image references, an icon, a font and an
 * absolute position for text. It has getters and setters and is sent between Android components
 * through a Parcel. The Parcel constructor and writeToParcel must keep the same field order: four
 * strings, then two doubles.
 */
package com.melmelin.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemedCardBorder implements Parcelable {
    public String image;
    public String simplifiedImage;
    public String icon;
    public String font;
    /**
     * Absolute text coordinates stored as doubles, so they keep fractional values across
     * parcelling.
     */
    public double textAbsoluteX;
    public double textAbsoluteY;

    public ThemedCardBorder() {
    }

    public ThemedCardBorder(final String image,
                            final String simplifiedImage,
                            final String icon,
                            final String font,
                            final double textAbsoluteX,
                            final double textAbsoluteY) {
        this.image = image;
        this.simplifiedImage = simplifiedImage;
        this.icon = icon;
        this.font = font;
        this.textAbsoluteX = textAbsoluteX;
        this.textAbsoluteY = textAbsoluteY;
    }

    /**
     * Reads image, simplifiedImage, icon and font, then X and Y, exactly as writeToParcel writes
     * them; if the order differs, values end up in the wrong fields.
     */
    protected ThemedCardBorder(final Parcel in) {
        this.image = in.readString();
        this.simplifiedImage = in.readString();
        this.icon = in.readString();
        this.font = in.readString();
        this.textAbsoluteX = in.readDouble();
        this.textAbsoluteY = in.readDouble();
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to rebuild instances from
     * a Parcel.
     */
    public static final Creator<ThemedCardBorder> CREATOR = new Creator<ThemedCardBorder>() {
        @Override
        public ThemedCardBorder createFromParcel(Parcel in) {
            return new ThemedCardBorder(in);
        }

        @Override
        public ThemedCardBorder[] newArray(int size) {
            return new ThemedCardBorder[size];
        }
    };

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSimplifiedImage() {
        return simplifiedImage;
    }

    public void setSimplifiedImage(String simplifiedImage) {
        this.simplifiedImage = simplifiedImage;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public double getTextAbsoluteX() {
        return textAbsoluteX;
    }

    public void setTextAbsoluteX(double textAbsoluteX) {
        this.textAbsoluteX = textAbsoluteX;
    }

    public double getTextAbsoluteY() {
        return textAbsoluteY;
    }

    public void setTextAbsoluteY(double textAbsoluteY) {
        this.textAbsoluteY = textAbsoluteY;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings may be null here; writeString and readString carry null through unchanged.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.image);
        dest.writeString(this.simplifiedImage);
        dest.writeString(this.icon);
        dest.writeString(this.font);
        dest.writeDouble(this.textAbsoluteX);
        dest.writeDouble(this.textAbsoluteY);
    }
}
