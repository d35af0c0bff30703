/*
 * Lists notification filter items, each shown as a SelectFormField whose choices are the
 * preference list given to the constructor. getView stores the row position in the field's tag and
 * registers the adapter as the field's selection listener. selectionComplete then finds the item
 * at that position and writes the chosen filter into it. Items come from setData, which also
 * refreshes the list; until it is called the list shows no rows.
 */
package com.melmelin.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melmelin.R;
import com.melmelin.customView.SelectFormField;
import com.melmelin.customView.SelectFromFieldSelectionEvent;
import com.melmelin.models.NameLabel;
import com.melmelin.models.NotificationFilter;
import com.melmelin.models.NotificationFilterItem;

import java.util.ArrayList;
import java.util.List;

public class NotificationFilterAdapter extends BaseAdapter implements
        SelectFromFieldSelectionEvent {

    private ArrayList<NotificationFilterItem> items;
    private LayoutInflater mLayoutInflater;
    private List<NotificationFilter> notificationFilterPrefs;

    public void setData(ArrayList<NotificationFilterItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public ArrayList<NotificationFilterItem> getData() {
        return items;
    }

    public NotificationFilterAdapter(LayoutInflater inflater,
                                     List<NotificationFilter> notificationFilterPrefs) {
        mLayoutInflater = inflater;
        this.notificationFilterPrefs = notificationFilterPrefs;
    }

    @Override
    public int getCount() {
        // Before setData is called the list is empty rather than failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public NotificationFilterItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row reuses the holder kept in its tag; only new rows are inflated and looked
        // up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.item_journal_notification_filter, null);
            viewHolder.selectFormField = (SelectFormField<NotificationFilter>) convertView
                    .findViewById(R.id.notificationFilterItem_journal_selectFormField);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The tag is set on every bind because a recycled field may still carry another row's
        // position.
        viewHolder.selectFormField.setTag(Integer.valueOf(position));
        NotificationFilterItem notificationFilterItem = getItem(position);
        viewHolder.selectFormField.setLabel(notificationFilterItem.getName());
        viewHolder.selectFormField.setValue(notificationFilterItem
                .getNameLabel());
        viewHolder.selectFormField.setSelectionCompleteEvent(this);
        viewHolder.selectFormField.setItems(notificationFilterPrefs);
        return convertView;
    }

    public class ViewHolder {
        private SelectFormField<NotificationFilter> selectFormField;
    }

    @Override
    public void selectionComplete(SelectFormField view, NameLabel value) {
        // Callbacks from a field without a position tag, or with a value that is not a
        // NotificationFilter, are ignored; the chosen filter replaces the item's value in place,
        // without notifyDataSetChanged.
        if (view.getTag() instanceof Integer) {
            if (value instanceof NotificationFilter) {
                NotificationFilterItem item = getItem((Integer) view.getTag());
                item.setNameLabel((NotificationFilter) value);
            }
        }
    }
}
