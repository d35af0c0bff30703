/*
 * Groups journal entries into a named collection and keeps its CollectionEntry links in
 * tagEntries. addEntry won't add a second link with an id already present, and remEntry removes
 * one link by id. getMoment and getDateRange summarise the list. sortEntries reorders it in place
 * with a hand-written quicksort driven by CollectionEntry.compareTo.
 */
package com.melmelin.models;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class Collection extends Model {

    public Long pk = 0L;

    @Persistent
    public Long userId = 0L;
    @Persistent
    public Long journalId = 0L;
    @Persistent
    public Long sortOrder = 0L;
    @Persistent
    public String name = "";
    @Persistent
    public String path = "";
    @Persistent
    public String shareUrl = "";
    @Persistent
    public String description = "";
    @Persistent
    public long timestamp = 0;
    @Persistent
    public long lastUpdatedTimestamp = 0;
    @Persistent
    public boolean deleted = false;
    @Persistent
    public boolean isPublic = false;

    @Persistent
    public ArrayList<CollectionEntry> tagEntries = new ArrayList<CollectionEntry>();

    public Collection() {
        super();
    }

    /**
     * Returns the first link, which holds the highest sortOrder only after sortEntries has run;
     * null when the list is null or empty.
     */
    public CollectionEntry getMoment() {
        return tagEntries != null && tagEntries.size() > 0 ? tagEntries.get(0) : null;
    }

    /**
     * Scans every link's entry timestamp for the earliest and the latest. It formats each as a
     * two-digit day, English short month and year, joined by " - ". A single entry yields the same
     * date twice, and an empty or null list yields an empty string.
     */
    public String getDateRange() {
        long minTimestamp = Long.MAX_VALUE;
        long maxTimestamp = 0;

        if (tagEntries != null && tagEntries.size() > 0) {
            for (CollectionEntry collectionEntry : tagEntries) {
                minTimestamp = Math.min(minTimestamp, collectionEntry.entry.timestamp);
                maxTimestamp = Math.max(maxTimestamp, collectionEntry.entry.timestamp);
            }
        } else {
            return "";
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String timestampString = dateFormat.format(new Date(minTimestamp)) + " - " + dateFormat.format(new Date(maxTimestamp));
        return timestampString;
    }

    /**
     * Returns true when the link was appended and false when a link with the same id was already
     * there, leaving the list unchanged.
     */
    public boolean addEntry(CollectionEntry tagEntry) {
        boolean entryAdded = false;
        if (tagEntries == null) {
            tagEntries = new ArrayList<CollectionEntry>();
        } else {
            for (CollectionEntry item : tagEntries) {
                if (item.id.compareTo(tagEntry.id) == 0) {
                    entryAdded = true;
                    break;
                }
            }
        }

        if (!entryAdded) {
            tagEntries.add(tagEntry);
        }
        return !entryAdded;
    }

    /**
     * Removes the first link whose id equals entryId and reports whether one was found.
     */
    public boolean remEntry(long entryId) {
        boolean entryRemoved = false;
        if (tagEntries != null) {
            for (Iterator<CollectionEntry> iterator = tagEntries.iterator(); iterator.hasNext(); ) {
                CollectionEntry item = iterator.next();
                if (item.id.compareTo(entryId) == 0) {
                    iterator.remove();
                    entryRemoved = true;
                    break;
                }
            }
        }
        return entryRemoved;
    }

    public void sortEntries() {
        if (tagEntries.size() > 0) {
            quickSort(tagEntries, 0, tagEntries.size() - 1);
        }
    }

    /**
     * Partitions around the middle element, held by reference so later swaps don't change it, then
     * recurses on each side. With sortOrders [1, 3, 2] the pivot is 3, and 1 and 3 swap to give
     * [3, 1, 2]. The range [1, 2] then swaps to [3, 2, 1], so higher sortOrder comes first.
     */
    private void quickSort(ArrayList<CollectionEntry> entryList, int firstPos, int lastPos) {
        int leftPos, rightPos;
        CollectionEntry midPointEntry = entryList.get((firstPos + lastPos) / 2);

        leftPos = firstPos;
        rightPos = lastPos;

        do {
            while (entryList.get(leftPos).compareTo(midPointEntry) < 0) {
                leftPos++;
            }

            while (entryList.get(rightPos).compareTo(midPointEntry) > 0) {
                rightPos--;
            }
            if (leftPos <= rightPos) {
                swapEntry(entryList, leftPos, rightPos);
                leftPos++;
                rightPos--;
            }
        } while (leftPos < rightPos);

        if (rightPos > firstPos) {
            quickSort(entryList, firstPos, rightPos);
        }
        if (leftPos < lastPos) {
            quickSort(entryList, leftPos, lastPos);
        }
    }

    private void swapEntry(ArrayList<CollectionEntry> entryList, int first, int last) {
        CollectionEntry tmp = entryList.get(first);
        entryList.set(first, entryList.get(last));
        entryList.set(last, tmp);
    }
}
