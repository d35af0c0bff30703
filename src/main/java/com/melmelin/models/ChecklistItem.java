/*
 * Holds one checklist entry, with its gender flags and five percentile values, plus the completion
 * records that mark it done for a child or a pet. Parcelling is left to Model's parcel and
 * unparcel, so what crosses a Parcel is decided there. completedChecklistItems starts null and is
 * filled through addCompletedChecklistItem. The lookup methods scan it in order and use the first
 * record whose childId, petId or id matches. When nothing matches they return null, false or 0.
 */
package com.melmelin.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public class ChecklistItem extends Model implements Parcelable {

    @Persistent(appDb = "PRIMARY KEY AUTOINCREMENT", pk = true)
    public Long pk = 0L;

    @Persistent
    public String featureImageUrl = "";
    /**
     * With male, this decides which children Checklist.addChecklistItems gives the item to; both
     * start true, so a new item applies to male and female children.
     */
    @Persistent
    public Boolean female = true;
    @Persistent
    public Long lastUpdatedTimestamp = 0L;
    @Persistent
    public Boolean male = true;
    @Persistent
    public Boolean measured = false;
    @Persistent
    public float perc03 = 0;
    @Persistent
    public float perc10 = 0;
    @Persistent
    public float perc50 = 0;
    @Persistent
    public float perc90 = 0;
    @Persistent
    public float perc97 = 0;
    @Persistent
    public Boolean deleted = false;
    @Persistent
    public Long sortOrder = 0L;
    @Persistent
    public String description = "";
    @Persistent
    public String thumbnailImageUrl = "";
    @Persistent
    public Long timestamp = 0L;
    @Persistent
    public int melmelinChallengeRating = 0;
    @Persistent
    public String melmelinChallengeText = "";
    @Persistent
    public String title = "";

    @Persistent
    public Long checklist = null;
    @Persistent
    public Long channel = null;

    public ArrayList<CompletedChecklistItem> completedChecklistItems = null;

    public ChecklistItem() {
        super();
    }

    public static final Creator<ChecklistItem> CREATOR = new Creator<ChecklistItem>() {
        @Override
        public ChecklistItem createFromParcel(Parcel in) {
            return new ChecklistItem(in);
        }

        @Override
        public ChecklistItem[] newArray(int size) {
            return new ChecklistItem[size];
        }
    };

    /**
     * Field reading is left to Model.unparcel, which must match what Model.parcel writes in
     * writeToParcel.
     */
    public ChecklistItem(Parcel source) {
        super();
        unparcel(source);
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        parcel(destination, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds the record unless one with the same id is already present, in which case the call does
     * nothing. Matching is by id, not by child or pet, so two records for the same child with
     * different ids are both kept.
     */
    public void addCompletedChecklistItem(CompletedChecklistItem checkedItem) {
        boolean found = false;

        if (completedChecklistItems == null) {
            completedChecklistItems = new ArrayList<CompletedChecklistItem>();

        } else {
            for (CompletedChecklistItem item : completedChecklistItems) {
                if (item.id.compareTo(checkedItem.id) == 0) {
                    found = true;
                    break;
                }
            }
        }


        if (!found) {
            completedChecklistItems.add(checkedItem);
        }
    }

    /**
     * Returns the first record for the child, or null; when one child has several records, later
     * ones are never returned.
     */
    public CompletedChecklistItem getCompletedChecklistItem(Long childId) {
        CompletedChecklistItem checkedItem = null;
        if (completedChecklistItems != null) {
            for (CompletedChecklistItem item : completedChecklistItems) {
                if (item.childId.compareTo(childId) == 0) {
                    checkedItem = item;
                    break;
                }
            }
        }
        return checkedItem;
    }

    public CompletedChecklistItem getCompletedChecklistPetItem(Long petId) {
        CompletedChecklistItem checkedItem = null;
        if (completedChecklistItems != null) {
            for (CompletedChecklistItem item : completedChecklistItems) {
                if (item.petId.compareTo(petId) == 0) {
                    checkedItem = item;
                    break;
                }
            }
        }
        return checkedItem;
    }

    /**
     * Answers the same question as getCompletedChecklistItem != null, scanning the list again.
     */
    public boolean isChecked(Long childId) {
        boolean checked = false;
        if (completedChecklistItems != null) {
            for (CompletedChecklistItem item : completedChecklistItems) {
                if (item.childId.compareTo(childId) == 0) {
                    checked = true;
                    break;
                }
            }
        }
        return checked;
    }

    public boolean isCheckedPet(Long petId) {
        boolean checked = false;
        if (completedChecklistItems != null) {
            for (CompletedChecklistItem item : completedChecklistItems) {
                if (item.petId.compareTo(petId) == 0) {
                    checked = true;
                    break;
                }
            }
        }
        return checked;
    }

    /**
     * Returns the matching record's lastUpdatedTimestamp, or 0 when the child has no record, so 0
     * can't be told apart from a stored zero timestamp.
     */
    public long getCheckedTime(Long childId) {
        long lastCheckedTime = 0;
        if (completedChecklistItems != null) {
            for (CompletedChecklistItem item : completedChecklistItems) {
                if (item.childId.compareTo(childId) == 0) {
                    lastCheckedTime = item.lastUpdatedTimestamp;
                    break;
                }
            }
        }
        return lastCheckedTime;
    }

    /**
     * Returns the record's id, which remCheckedId accepts, or 0 when no record matches.
     */
    public long getCheckedId(Long childId) {
        long checkedId = 0;
        if (completedChecklistItems != null) {
            for (CompletedChecklistItem item : completedChecklistItems) {
                if (item.childId.compareTo(childId) == 0) {
                    checkedId = item.id;
                    break;
                }
            }
        }
        return checkedId;
    }

    public long getCheckedPetId(Long petId) {
        long checkedId = 0;
        if (completedChecklistItems != null) {
            for (CompletedChecklistItem item : completedChecklistItems) {
                if (item.petId.compareTo(petId) == 0) {
                    checkedId = item.id;
                    break;
                }
            }
        }
        return checkedId;
    }

    /**
     * Removes at most one record, the first whose id matches; the iterator's own remove is used so
     * the list isn't modified under the loop.
     */
    public void remCheckedId(Long checkedId) {
        if (completedChecklistItems != null) {
            for (Iterator<CompletedChecklistItem> iterator = completedChecklistItems.iterator(); iterator.hasNext(); ) {
                CompletedChecklistItem item = iterator.next();
                if (item.id.compareTo(checkedId) == 0) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Two items are equal only when both are exactly ChecklistItem, subclasses excluded, and have
     * equal ids. List lookups and removals therefore match by id. this.id is dereferenced, so the
     * receiving item needs an id.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (getClass() != object.getClass()) {
            return false;
        }

        return this.id.equals(((ChecklistItem) object).id);
    }
}
