/*
 * A form row that shows a label and the label of the chosen item, and lets the user pick that item
 * from a list in a dialog. A tap on the row calls showEditor, which lists the items and passes the
 * chosen one to setValue. setValue updates the shown text and the empty flag, shows the hint in
 * place of a missing value, and then tells the selection listener. The inflated TextViews are kept
 * in fields, so onSetup must run before any setter, as each constructor does.
 */
package com.melmelin.customView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.models.NameLabel;

import java.util.List;

public class SelectFormField<T extends NameLabel> extends LinearLayout {
    String label;
    String hint;
    /**
     * The selected item, or null when nothing is chosen; only this item's label is displayed.
     */
    T value;
    TextView labelTextView;
    TextView valueTextView;
    /**
     * True while value is null; applyHintIfRequired reads it to decide whether the hint replaces
     * the value text.
     */
    boolean empty;
    boolean readOnly;
    /**
     * The choices offered in the dialog; the dialog row index maps straight into this list.
     */
    List<T> items;

    /**
     * Called from setValue after each change, if one is set.
     */
    SelectFromFieldSelectionEvent selectionCompleteEvent;

    public SelectFormField(Context context) {
        super(context);
        onSetup();
    }

    public SelectFormField(Context context, AttributeSet attrs) {
        super(context, attrs);
        onSetup();

        // Styleable index 1 is read as the label and index 0 as the hint. The value is set to null
        // before the hint so the field is marked empty, and setHint then shows the hint.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SelectFormField, 0, 0);
        this.setLabel(ta.getString(1));
        this.setValue(null);
        this.setHint(ta.getString(0));
        ta.recycle();
    }

    /**
     * Reads no styled attributes, so label and hint stay unset until their setters are called.
     */
    public SelectFormField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onSetup();
    }

    private static boolean isEmptySTR(String s) {
        return s == null || s.length() == 0;
    }

    private static boolean isNotEmptySTR(String s) {
        return s != null && s.length() > 0;
    }

    protected void onSetup() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_form_field_text, null);
        labelTextView = (TextView) layout.findViewById(R.id.label_FormField);
        valueTextView = (TextView) layout.findViewById(R.id.value_FormField);
        this.addView(layout);

        this.setClickable(true);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditor();
            }
        });
    }

    protected void showEditor() {
        // A tap does nothing when the field is read-only or items is null or empty.
        if (!readOnly && items != null && items.size() > 0) {
            AlertDialog.Builder builder;

            builder = new AlertDialog.Builder(getContext())
                    .setTitle(label)
                    .setAdapter(new DefaultAdapter<T>(getContext(), items), new DialogInterface.OnClickListener() {
                        // which is the tapped row's position in an adapter over this same items
                        // list, so it indexes items directly.
                        public void onClick(DialogInterface dialog, int which) {
                            T v = items.get(which);
                            setValue(v);
                        }
                    });

            final AlertDialog dialog = builder.create();

            dialog.show();
        }
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        labelTextView.setText(label);
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        applyHintIfRequired();
    }

    public T getValue() {
        return value;
    }

    /**
     * Null clears the text and sets empty, after which a non-empty hint is shown. The listener is
     * told of every call, including null and values set from code, not only dialog choices.
     */
    public void setValue(T value) {
        this.value = value;
        if (value == null) {
            valueTextView.setText(null);
            empty = true;
        } else {
            valueTextView.setText(value.label);
            empty = false;
        }
        applyHintIfRequired();

        if(selectionCompleteEvent != null){
            selectionCompleteEvent.selectionComplete(this, value);
        }

    }

    public String getValueName() {
        return (value != null) ? value.name : null;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }


    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Runs after the value text is written, so the hint overwrites it only when empty; getValue
     * still returns null then.
     */
    protected void applyHintIfRequired() {
        if (empty && isNotEmptySTR(hint)) {
            valueTextView.setText(hint);
        }
    }

    public void setSelectionCompleteEvent(SelectFromFieldSelectionEvent selectionCompleteEvent) {
        this.selectionCompleteEvent = selectionCompleteEvent;
    }


    public static class DefaultAdapter<T extends NameLabel> extends ArrayAdapter<T> {
        public DefaultAdapter(Context context, List<T> items) {
            // Resource id 0 is passed because getView inflates its own row layout.
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            T item = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // Inflates a row only when there is no recycled view, and stores a ViewHolder in
                // its tag so reuse skips the view lookup.
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.view_form_field_dialog_list_item, parent, false);

                ViewHolder convertViewHolder = new ViewHolder();
                convertViewHolder.labelTextView = (TextView) convertView.findViewById(R.id.label_FormField_ListItem);
                convertView.setTag(convertViewHolder);
            }

            ViewHolder convertViewHolder = (ViewHolder) convertView.getTag();
            // Every row, new or recycled, gets the current item's label.
            convertViewHolder.labelTextView.setText(item.label);

            return convertView;
        }

        public static class ViewHolder {
            public TextView labelTextView;
        }
    }
}
