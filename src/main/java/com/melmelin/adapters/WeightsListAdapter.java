/*
 * Shows weight records from a list of maps, where each map needs a date, a Float value and a
 * system string, and converts each value to the unit system currently chosen. Each getView call
 * inflates a row, formats the value and wires the delete icon to broadcast that row's position.
 * onMeasurementChange switches units and redraws.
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

public class WeightsListAdapter extends MeasurementChangeListener{

    /**
     * Metric weights show up to two decimals, so 72.456 becomes 72.46; imperial weights are shown
     * as whole numbers.
     */
    private DecimalFormat mMetricFormat = new DecimalFormat("#.##");
    private DecimalFormat mFormat = new DecimalFormat("#");

    private boolean mMetric;
    private Activity baseContext;
    private View rootView;
    private List<? extends Map<String, ?>> data;

    public WeightsListAdapter(Activity context, List<? extends Map<String, ?>> data,
                              int resource,boolean metric, String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.baseContext = context;
        this.data=data;
        mMetric=metric;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call.
        LayoutInflater inflater = (LayoutInflater)baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.view_weight_list_item, parent, false);


        ImageView deleteImg = (ImageView)rootView.findViewById(R.id.delete_img_WeigthsListAdapter);
        TextView date = (TextView) rootView.findViewById(R.id.date_text_WeigthsListAdapter);
        TextView value = (TextView) rootView.findViewById(R.id.value_text_WeigthsListAdapter);

        date.setText(data.get(position).get("date").toString());
        value.setText(data.get(position).get("value").toString());

        Float metricVal = (Float)data.get(position).get("value");
        String system = (String)data.get(position).get("system");
        // A value stored in the other system is converted: a non-METRIC value shown in metric goes
        // through convertToKgs, and a METRIC value shown in imperial goes through convertToLbs.
        // Values already in the chosen system are only formatted.
        if (mMetric) {
            if(!system.contains("METRIC")) value.setText(Application.getWeightMetricString(baseContext,mMetricFormat, Application.convertToKgs(metricVal)));
            else value.setText(Application.getWeightMetricString(baseContext,mMetricFormat, metricVal));

        } else{
            if(!system.contains("METRIC")) value.setText(Application.getWeightImperialString(baseContext,mFormat, metricVal,false));
            else value.setText(Application.getWeightImperialString(baseContext,mFormat,Application.convertToLbs(metricVal),false));
        }

        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The receiver of this action gets the list position, not a record id, so it must
                // resolve the row against the same data list.
                Intent deleteWeightIntent = new Intent("com.melmelin.global.FILTER_ACTION_DELETE_WEIGHT_OR_HEIGHT");
                deleteWeightIntent.putExtra("position",position);
                baseContext.sendBroadcast(deleteWeightIntent);
            }
        });

        return rootView;
    }

    @Override
    public void onMeasurementChange(boolean metric) {

        // Redraws only when the unit system actually changes.
        if (metric!=mMetric){
            mMetric=metric;
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<? extends Map<String, ?>> data){
        this.data=data;
    }
}
