/*
 * Formats each height record in a list as a row, and keeps the displayed unit in step with a
 * metric/imperial flag. getView reads the "date", "value" and "system" keys of each map. It
 * converts the value when the record's stored system differs from the flag, and wires a delete
 * icon that broadcasts the row position. onMeasurementChange flips the flag and redraws the list.
 * setData swaps the backing list without redrawing, so the caller must trigger
 * notifyDataSetChanged itself.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.global.Application;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class HeightsListAdapter extends MeasurementChangeListener {
    private View rootView;
    private Activity baseContext;
    private boolean mMetric;
    private List<? extends Map<String, ?>> data;
    /**
     * The pattern "#" prints whole numbers with no fraction digits, so 172.6 is shown as "173".
     */
    private DecimalFormat mFormat = new DecimalFormat("#");

    public HeightsListAdapter(Activity context, List<? extends Map<String, ?>> data, int resource, boolean metric,
                              String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.baseContext = context;
        this.data = data;
        mMetric = metric;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * A new row view is inflated on every call; convertView is never reused, and rootView holds
     * only the most recently built row.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.baseContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.view_height_list_item,
                parent, false);
        ImageView deleteImage = (ImageView) rootView.findViewById(R.id.delete_img_HeigthsListAdapter);
        TextView dateText = (TextView) rootView.findViewById(R.id.date_text_HeigthsListAdapter);
        TextView valueText = (TextView) rootView.findViewById(R.id.value_text_HeigthsListAdapter);

        dateText.setText(data.get(position).get("date").toString());
        valueText.setText(data.get(position).get("value").toString());

        // "value" must hold a Float and "system" a String. The raw text set just above is replaced
        // by formatted text in every branch below.
        Float value = (Float) data.get(position).get("value");
        String system = (String) data.get(position).get("system");

        // A record counts as metric when its system string contains "METRIC". The value is
        // converted only when that disagrees with mMetric: to cm for metric display, to inches for
        // imperial.
        if (mMetric) {
            if (!system.contains("METRIC")) {
                value = Application.convertToCm(value);
                valueText.setText(Application.getHeightMetricString(baseContext, mFormat, value));
            } else {
                valueText.setText(Application.getHeightMetricString(baseContext, mFormat, value));
            }

        } else {
            if (!system.contains("METRIC")) {
                valueText.setText(Application.getHeightImperialString(baseContext, mFormat, value, false));
            } else {
                value = Application.convertToIn(value);
                valueText.setText(Application.getHeightImperialString(baseContext, mFormat, value, false));
            }
        }

        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent deleteIntent = new Intent("com.melmelin.global.FILTER_ACTION_DELETE_WEIGHT_OR_HEIGHT");
                // Only the position travels with the broadcast, so the receiver must resolve it
                // against the same list order this adapter shows.
                deleteIntent.putExtra("position", position);
                baseContext.sendBroadcast(deleteIntent);
            }
        });
        return rootView;
    }

    @Override
    public void onMeasurementChange(boolean newMeasurementTypeBoolean) {
        // Redraws only on a real change, so repeated notifications with the same value do nothing.
        if (newMeasurementTypeBoolean != mMetric) {
            mMetric = newMeasurementTypeBoolean;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<? extends Map<String, ?>> d) {
        this.data = d;
    }

}
