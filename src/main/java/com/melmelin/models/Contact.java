/*
 * Holds one person's contact details, sharing flags and notification setting, and passes them
 * between Android components as a Parcel. The three-argument constructor derives first and last
 * names from a display name. The Parcel constructor rebuilds an instance from the exact field
 * sequence that writeToParcel emits, and CREATOR links the two for the platform. Most setters
 * store values unchanged, but the phone setter and the two FromDisplayName setters derive the
 * value they store.
 */
package com.melmelin.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Contact implements Parcelable {
    public String fullName;
    public String firstName;
    public String lastName;
    public String displayName;
    public String emailAddress;
    public String phoneNumber;
    public String token;
    /**
     * Initialized here so the Parcel constructor can append into them. The three-argument
     * constructor, setEmails and setPhones replace them with whatever list is passed, including
     * null.
     */
    public ArrayList<Email> emails = new ArrayList<>();
    public ArrayList<Phone> phones = new ArrayList<>();
    public String relationship;
    public boolean coOwner = false;
    public boolean addEntries = false;
    public boolean viewMilestones = false;
    public boolean editMilestones = false;
    /**
     * Default notification setting for a new contact; it travels through the Parcel as a string.
     */
    public String emailFrequency = "DAILY";
    public boolean added = false;

    public Contact() {
    }

    public Contact(String displayName, ArrayList<Email> emails, ArrayList<Phone> phones) {
        this.displayName = displayName;
        this.fullName = displayName;
        // Splits on single spaces. For "A B C", firstName is "A" and lastName becomes "B C" by
        // cutting off the first word's length and trimming. A one-word name leaves lastName empty,
        // and a null displayName throws NullPointerException.
        this.firstName = displayName.split(" ")[0];
        if (displayName.split(" ").length > 1) {
            this.lastName = displayName.substring(firstName.length(), displayName.length()).trim();
        } else {
            this.lastName = "";
        }
        this.emails = emails;
        this.phones = phones;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read.
     */
    protected Contact(Parcel in) {
        displayName = in.readString();
        fullName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        emailAddress = in.readString();
        phoneNumber = in.readString();
        token = in.readString();
        // readArray returns Object[], so each element is cast back. The element class loader is
        // passed so the stored elements can be instantiated.
        for (Object o : in.readArray(Email.class.getClassLoader())) {
            emails.add((Email) o);
        }
        for (Object o : in.readArray(Phone.class.getClassLoader())) {
            phones.add((Phone) o);
        }
        relationship = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads as true.
        coOwner = in.readByte() != 0;
        addEntries = in.readByte() != 0;
        viewMilestones = in.readByte() != 0;
        editMilestones = in.readByte() != 0;
        emailFrequency = in.readString();
        added = in.readByte() != 0;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Takes the text before the first space, or the whole string if it has no space.
     */
    public void setFirstNameFromDisplayName(String displayName) {
        firstName = displayName.split(" ")[0];
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Relies on firstName already holding the first word of the same displayName, because it cuts
     * that many characters off the front; call setFirstNameFromDisplayName first.
     */
    public void setLastNameFromDisplayName(String displayName) {
        if (displayName.split(" ").length > 1) {
            this.lastName = displayName.substring(firstName.length(), displayName.length()).trim();
        } else {
            this.lastName = "";
        }
    }

    public void setLastName(String firstName) {
        this.lastName = firstName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        // Keeps only digits, so "+1 (20) 30-40" is stored as "1203040". A null argument throws
        // NullPointerException.
        this.phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
    }

    public ArrayList<Email> getEmails() {
        return emails;
    }

    public void setEmails(ArrayList<Email> emails) {
        this.emails = emails;
    }

    public ArrayList<Phone> getPhones() {
        return phones;
    }

    public void setPhones(ArrayList<Phone> phones) {
        this.phones = phones;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public boolean isCoOwner() {
        return coOwner;
    }

    public void setCoOwner(boolean coOwner) {
        this.coOwner = coOwner;
    }

    public boolean isAddEntries() {
        return addEntries;
    }

    public void setAddEntries(boolean addEntries) {
        this.addEntries = addEntries;
    }

    public boolean isViewMilestones() {
        return viewMilestones;
    }

    public void setViewMilestones(boolean viewMilestones) {
        this.viewMilestones = viewMilestones;
    }

    public boolean isEditMilestones() {
        return editMilestones;
    }

    public void setEditMilestones(boolean editMilestones) {
        this.editMilestones = editMilestones;
    }

    public String getEmailFrequency() {
        return emailFrequency;
    }

    public void setEmailFrequency(String emailFrequency) {
        this.emailFrequency = emailFrequency;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(displayName);
        parcel.writeString(fullName);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(emailAddress);
        parcel.writeString(phoneNumber);
        parcel.writeString(token);
        // Lists are flattened to arrays here, and the Parcel constructor rebuilds them element by
        // element.
        parcel.writeArray(emails.toArray());
        parcel.writeArray(phones.toArray());
        parcel.writeString(relationship);
        parcel.writeByte((byte) (coOwner ? 1 : 0));
        parcel.writeByte((byte) (addEntries ? 1 : 0));
        parcel.writeByte((byte) (viewMilestones ? 1 : 0));
        parcel.writeByte((byte) (editMilestones ? 1 : 0));
        parcel.writeString(emailFrequency);
        parcel.writeByte((byte) (added ? 1 : 0));
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
