/*
 * Wraps one event log record as a DelegatingListAdapter handler with a single view type and no
 * click handling. It draws the level, source, description and timestamp into a recycled row.
 */
package com.melmelin.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.helpers.Str;
import com.melmelin.helpers.UI;
import com.melmelin.models.EventLogItem;

import java.util.Date;

public class EventLogListViewItem implements DelegatingListAdapter.Handler {

    /**
     * hh with the a pattern gives a 12-hour clock with an AM/PM marker.
     */
    public static final String DATETIME_FORMAT = "dd MMM yyyy hh:mm:ss a";

    Context context;
    public EventLogItem eventLog;

    public EventLogListViewItem(Context context, EventLogItem eventLog) {
        this.context = context;
        this.eventLog = eventLog;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = UI.getLayoutInflater(context).inflate(R.layout.view_event_log_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.levelTextView = (TextView) convertView.findViewById(R.id.level);
            viewHolder.sourceTextView = (TextView) convertView.findViewById(R.id.source);
            viewHolder.descriptionTextView = (TextView) convertView.findViewById(R.id.description);
            viewHolder.timestampTextView = (TextView) convertView.findViewById(R.id.timestamp);
            convertView.setTag(viewHolder);
        }

        // Read from the tag on both paths, so new and recycled views share the binding below.
        viewHolder = (ViewHolder) convertView.getTag();

        viewHolder.levelTextView.setText(eventLog.level);
        viewHolder.sourceTextView.setText(eventLog.source);
        viewHolder.descriptionTextView.setText(eventLog.description);
        // The timestamp is passed to Date as milliseconds since the epoch, and the raw number is
        // appended in parentheses after the formatted date.
        viewHolder.timestampTextView.setText(Str.formatDate(new Date(eventLog.timestamp), DATETIME_FORMAT) + " (" + eventLog.timestamp + ")");

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // False makes every event log row unclickable through DelegatingListAdapter.isEnabled.
        return false;
    }

    public static class ViewHolder {
        public TextView levelTextView;
        public TextView sourceTextView;
        public TextView descriptionTextView;
        public TextView timestampTextView;
    }
}
