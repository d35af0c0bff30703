/*
 * Maps a day key to that day's list of entries; each list is a synchronized ArrayList created the
 * first time its key is used. The add and addAll methods merge incoming entries. A matching stored
 * entry is overwritten via copy when update is set, or removed when the incoming entry is deleted.
 * Unmatched, non-deleted entries are appended, and sorting is optional. Compound steps lock on the
 * map itself. Merges set mModified, which callers read with isModified and reset with
 * clearModified or clear. shownEntry chooses which entry of a day list to display.
 */
package com.melmelin.global;

import com.melmelin.models.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DayEntryMap extends ConcurrentHashMap<String, List<Entry>> {

    /**
     * Shared by all instances. It puts higher sortOrder first and breaks ties by ascending
     * timestamp.
     */
    public static CustomComparator mCustomComparator = new CustomComparator();
    /**
     * Set by the merge methods when they add, change, remove or sort entries.
     * updateDayEntryWithBackendID and sort(String) never set it.
     */
    public boolean mModified = false;

    /**
     * Copies the incoming id onto every stored entry in the day with an equal pk. It creates an
     * empty day list if the key is missing, but never adds the entry itself.
     */
    public void updateDayEntryWithBackendID(String dayKey, com.melmelin.models.Entry entry) {
        List<com.melmelin.models.Entry> day;
        // Locking the map keeps the check-then-put and the iteration atomic against the other
        // methods that lock on this map.
        synchronized (this) {
            if(!this.containsKey(dayKey)) {
                day = Collections.synchronizedList(new ArrayList<>());
                this.put(dayKey,day);
            }
            else
            {
                day = this.get(dayKey);
            }
            EventLog.i("DayEntryMap", "updating entry " + entry + " to day");
            for (com.melmelin.models.Entry dayEntry : day) {
                if (dayEntry.pk.compareTo(entry.pk) == 0)
                    dayEntry.id = entry.id;
            }
        }
    }

    public void add(String dayKey, com.melmelin.models.Entry entry, boolean update, boolean sort) {
        List<com.melmelin.models.Entry> day;
        synchronized (this) {
            if (!this.containsKey(dayKey)) {
                day = Collections.synchronizedList(new ArrayList<>());
                this.put(dayKey, day);
            } else {
                day = this.get(dayKey);
            }
            boolean found = false;
            Iterator<com.melmelin.models.Entry> iter = day.iterator();
            com.melmelin.models.Entry e;
            // The loop stops at the first match. For example, an incoming entry with pk 0 and id 7
            // matches a stored entry with id 7 whatever that entry's pk is. When both pks are
            // nonzero, only the pks are compared.
            while (iter.hasNext()) {
                e = iter.next();
                // Match by pk when both are known, otherwise fall back to id.
                if ((!entry.pk.equals(0l) && !e.pk.equals(0l) && e.pk.compareTo(entry.pk) == 0) ||
                        ((entry.pk.equals(0l) || e.pk.equals(0l)) && e.id.compareTo(entry.id) == 0)) {
                    // A match always counts as found, so even when update is false and nothing is
                    // copied, the entry is not appended a second time.
                    if (!entry.deleted) {
                        if (update) {
                            e.copy(entry);
                            mModified = true;
                        }
                    } else {
                        iter.remove();
                        mModified = true;
                    }
                    found = true;
                    break;
                }
            }
            if (!found && !entry.deleted) {
                day.add(entry);
                mModified = true;
            }
            // A deleted entry marks the map modified even when no stored entry matched it.
            if (entry.deleted) {
                mModified = true;
            }
            if (sort) {
                Collections.sort(day, mCustomComparator);
                mModified = true;
            }
        }
    }

    /**
     * Matches by pk only and takes the lock once per entry rather than for the whole batch. Other
     * threads can therefore interleave between entries.
     */
    public void addAll(String dayKey, List<com.melmelin.models.Entry> entries, boolean update, boolean sort) {
        List<com.melmelin.models.Entry> day;
        synchronized (this) {
            if(!this.containsKey(dayKey)) {
                day = Collections.synchronizedList(new ArrayList<>());
                this.put(dayKey,day);
            }
            else
            {
                day = this.get(dayKey);
            }
        }
        // The day list captured under the first lock is reused after that lock is released.
        for(com.melmelin.models.Entry entry : entries) {
            boolean found = false;
            synchronized (this) {
                Iterator<com.melmelin.models.Entry> iter = day.iterator();
                com.melmelin.models.Entry e;
                while (iter.hasNext()) {
                    e = iter.next();
                    if (entry.pk.compareTo(e.pk) == 0) {
                        if (!entry.deleted) {
                            if (update) {
                                e.copy(entry);
                                mModified = true;
                            }
                        } else {
                            iter.remove();
                            mModified = true;
                        }
                        found = true;
                        break;
                    }
                }
                if (!found && !entry.deleted) {
                    day.add(entry);
                    mModified = true;
                }
                if (sort) {
                    // Sorting runs once per incoming entry, so a batch of 10 entries sorts the day
                    // 10 times.
                    Collections.sort(day, mCustomComparator);
                    mModified = true;
                }
            }
        }
    }

    /**
     * Groups entries by their own getDateKey, creating day lists as needed, and matches by pk
     * only. Sorting waits until every entry is merged.
     */
    public void addAll(List<com.melmelin.models.Entry> entries, boolean update, boolean sort) {
        for(com.melmelin.models.Entry entry : entries) {
            String date_key = entry.getDateKey();
            List<com.melmelin.models.Entry> day;
            synchronized (this) {
                if(!this.containsKey(date_key)) {
                    day = Collections.synchronizedList(new ArrayList<>());
                    this.put(date_key,day);
                }
                else
                {
                    day = this.get(date_key);
                }
                boolean found = false;
                Iterator<com.melmelin.models.Entry> iter = day.iterator();
                com.melmelin.models.Entry e;
                while (iter.hasNext()) {
                    e = iter.next();
                    if (entry.pk.compareTo(e.pk) == 0) {
                        if (!entry.deleted) {
                            if (update) {
                                e.copy(entry);
                                mModified = true;
                            }
                        } else {
                            iter.remove();
                            mModified = true;
                        }
                        found = true;
                        break;
                    }
                }
                if (!found && !entry.deleted) {
                    day.add(entry);
                    mModified = true;
                }
            }
        }
        if(sort) {
            // Every day in the map is sorted, not only the days this call touched. Each sort takes
            // the lock separately while the value view is iterated.
            for(List<com.melmelin.models.Entry> day : this.values()) {
                synchronized (this) {
                    Collections.sort(day, mCustomComparator);
                    mModified = true;
                }
            }
        }
    }

    private static class CustomComparator implements Comparator<com.melmelin.models.Entry> {

        @Override
        public int compare(com.melmelin.models.Entry lhs, com.melmelin.models.Entry rhs) {
            // Comparing rhs to lhs gives descending sortOrder, so 2 comes before 1. With equal
            // sortOrder, timestamps 100 and 50 put 50 first.
            if(rhs.sortOrder.longValue() != lhs.sortOrder.longValue())
                return rhs.sortOrder.compareTo(lhs.sortOrder);
            else
                return ((Long)lhs.timestamp).compareTo((Long)rhs.timestamp);
        }
    }

    /**
     * The result depends on list order. A higher pinnedTimestamp always wins. While the current
     * pick is unpinned, a lower sortOrder replaces it, and if its sortOrder is also 0, a later
     * timestamp does. Trace: A(0,0,ts 10) then B(0,0,ts 20) picks B, and C(pinned 5) then wins. A
     * null or empty list returns null.
     */
    public static com.melmelin.models.Entry shownEntry(List<com.melmelin.models.Entry> entries) {
        com.melmelin.models.Entry shown = null;
        if (entries != null) {
            for (com.melmelin.models.Entry entry : entries) {
                if ((shown == null) ||
                        (entry.pinnedTimestamp > shown.pinnedTimestamp) ||
                        ((shown.sortOrder > entry.sortOrder) && (shown.pinnedTimestamp == 0)) ||
                        ((entry.timestamp > shown.timestamp) && (shown.pinnedTimestamp == 0) && (shown.sortOrder == 0)))
                    shown = entry;
            }
        }
        return shown;
    }

    public boolean isModified() {
        return mModified;
    }

    public void clearModified() {
        mModified = false;
    }

    @Override
    public void clear() {
        super.clear();
        // Emptying the map also resets the flag, so an immediately following isModified returns
        // false.
        mModified = false;
    }

    /**
     * Re-sorts one day under the lock without marking the map modified. A missing key does
     * nothing.
     */
    public void sort(String dayKey) {
        synchronized (this) {
            List<com.melmelin.models.Entry> day = this.get(dayKey);
            if(day != null)
                Collections.sort(day, mCustomComparator);
        }
    }
}
