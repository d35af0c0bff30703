package com.melmelin.adapters;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Base of the growth lists (weights, heights): a list that can swap its rows and redraw in the other
 * unit system.
 */
public abstract class MeasurementChangeListener extends SimpleAdapter {

    public MeasurementChangeListener(Context context, List<? extends Map<String, ?>> data, int resource,
                                     String[] from, int[] to) {
        super(context, data, resource, from, to);
    }

    /** newMeasurementTypeBoolean is true for metric. */
    public abstract void onMeasurementChange(boolean newMeasurementTypeBoolean);

    public abstract void setData(List<? extends Map<String, ?>> data);
}
