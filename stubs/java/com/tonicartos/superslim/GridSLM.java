// Stand-in for SuperSLiM's GridSLM (com.tonicartos:superslim); the real library is not served here.
// Its layout params carry the section settings a section-aware layout manager reads.
package com.tonicartos.superslim;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Unlike SuperSLiM's GridSLM, which lays sections out as grids, this stub lays out nothing and
 * only holds an id and params.
 */
public class GridSLM {
    public static final int ID = 2;

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public int headerDisplay;
        private int slm;
        private int firstPosition;
        private int columnWidth = -1;
        private int numColumns = -1;

        public LayoutParams(ViewGroup.LayoutParams other) {
            super(other);
            if (other instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) other;
                headerDisplay = lp.headerDisplay;
                slm = lp.slm;
                firstPosition = lp.firstPosition;
                columnWidth = lp.columnWidth;
                numColumns = lp.numColumns;
            }
        }

        public void setSlm(int id) {
            slm = id;
        }

        public void setFirstPosition(int position) {
            firstPosition = position;
        }

        public void setColumnWidth(int width) {
            columnWidth = width;
        }

        public void setNumColumns(int count) {
            numColumns = count;
        }
    }
}
