package com.melmelin.helpers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Groups pending requests by cache key, so each key is loaded once and the result is handed to
 * every waiter.
 */
public class LoadMap extends HashMap<String, ArrayList<LoadItem>> {

    //Returns true for new list, otherwise false if exists
    public boolean add(String key, LoadItem value) {

        boolean bNewList = false;
        ArrayList<LoadItem> list;

        if (containsKey(key)) {
            list = get(key);
        }
        else {
            list = new ArrayList<LoadItem>();
            put(key, list);
            // True only for the first item under a key. Callers start a load only then, and later
            // items just wait in the list.
            bNewList = true;
        }

        list.add(value);
        return bNewList;
    }

    //Returns true for new list, otherwise false if exists
    public boolean add(String key, int position, CacheHolder value) {

        return add(key, new LoadItem(position, value));
    }
}
