/*
 * Sets a background on each row view produced by MyListMeanAdapter2, choosing it from a two-entry
 * color table by the row's position.
 */
package com.dalvolin.engmalhin;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AlternateRowCursorAdapterMean2 extends MyListMeanAdapter2{

    private int[] colors = new int[] { Color.parseColor("#b3e5fc"),Color.parseColor("#b3e5fc") };

    public AlternateRowCursorAdapterMean2(Context context, ArrayList<ListModel > list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        // Position 4 gives index 0 and position 7 gives index 1; both entries hold one color, so
        // all rows match.
        int colorPos = position % colors.length;
        view.setBackgroundColor(colors[colorPos]);
        return view;
    }

}
