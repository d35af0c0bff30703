/*
 * Holds one persisted log record of level, source, description, owning user and timestamp.
 * listForCurrentUser pages the current user's records out of the app database by level, offset and
 * limit.
 */
package com.melmelin.models;

import android.content.Context;

import com.melmelin.global.Application;
import com.melmelin.helpers.Str;

import java.util.ArrayList;
import java.util.List;

public class EventLogItem extends Model {
    @Persistent
    public Long userId;

    @Persistent
    public String level;

    @Persistent
    public String source;

    @Persistent
    public String description;

    @Persistent
    public long timestamp;

    public EventLogItem() {

    }

    /**
     * This constructor leaves userId null and timestamp 0.
     */
    public EventLogItem(String level, String source, String description) {
        this.level = level;
        this.source = Str.humanise(source);
        this.description = description;
    }

    public static List<EventLogItem> listForCurrentUser(Context context, String level, Integer offset, Integer limit) {
        Long userID = Application.getUserID(context);
        // A null or zero user ID returns a fresh empty list without querying the database.
        if (userID == null || userID == 0) {
            return new ArrayList<>();
        }
        return Application.appDB.getEventList(userID, level, offset, limit);
    }

    @Override
    public String toString() {
        return "EventLogItem{" +
                "userId=" + userId +
                ", level='" + level + '\'' +
                ", source='" + source + '\'' +
                ", description='" + description + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
