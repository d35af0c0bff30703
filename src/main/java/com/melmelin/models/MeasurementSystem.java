/*
 * Name/label pair for a measurement system, backed by a private enum whose constants supply
 * localized height and weight unit strings from Android resources.
 */
package com.melmelin.models;

import android.content.Context;

import com.melmelin.R;
import com.melmelin.global.EventLog;

import java.util.ArrayList;
import java.util.List;

public class MeasurementSystem extends NameLabel {

    public MeasurementSystem() {

    }

    public MeasurementSystem(String name, String label) {
        super(name, label);
    }

    public static MeasurementSystem find(String name) {
        try {
            // Unknown or null names are logged and give null rather than a default, unlike
            // Gender.find.
            Type type = Type.valueOf(name);
            return new MeasurementSystem(type.name(), type.label);
        } catch (Exception e) {
            EventLog.logException(e);
        }

        return null;
    }

    public String getHeightUnits(Context context) {

        // Type.valueOf throws IllegalArgumentException if name is not IMPERIAL or METRIC, so this
        // needs an instance whose name came from find or list.
        Type type = Type.valueOf(name);
        return type.getHeightUnits(context);
    }

    public String getWeightUnits(Context context) {

        Type type = Type.valueOf(name);
        return type.getWeightUnits(context);
    }

    public static List<MeasurementSystem> list() {
        List<MeasurementSystem> measurementSystems = new ArrayList<>();
        // Yields IMPERIAL then METRIC, in declaration order.
        for (Type type : Type.values()) {
            measurementSystems.add(new MeasurementSystem(type.name(), type.label));
        }
        return measurementSystems;
    }


    private enum Type {
        /**
         * Imperial heights are in inches and weights in pounds; metric uses centimetres and
         * kilograms, each read from a string resource.
         */
        IMPERIAL("Imperial") {
            @Override
            public String getHeightUnits(Context context) {
                return context.getString(R.string.measurement_in);
            }

            @Override
            public String getWeightUnits(Context context) {
                return context.getString(R.string.measurement_lb);
            }
        },
        METRIC("Metric") {
            @Override
            public String getHeightUnits(Context context) {
                return context.getString(R.string.measurement_cm);
            }

            @Override
            public String getWeightUnits(Context context) {
                return context.getString(R.string.measurement_kg);
            }
        };

        public String label;

        Type(String label) {
            this.label = label;
        }

        /**
         * Each constant must override both unit methods.
         */
        abstract public String getHeightUnits(Context context);

        abstract public String getWeightUnits(Context context);
    }


}
