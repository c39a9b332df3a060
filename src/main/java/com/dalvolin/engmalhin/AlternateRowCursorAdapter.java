/*
 * Colors each row view produced by MyListAdapter according to its position, alternating between
 * two backgrounds so that neighboring rows differ.
 */
package com.dalvolin.engmalhin;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AlternateRowCursorAdapter extends MyListAdapter {

    private int[] colors = new int[] { Color.parseColor("#4fc3f7"),Color.parseColor("#e1f5fe") };

    public AlternateRowCursorAdapter(Context context,ArrayList<ListModel > list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        // Even positions take the first color and odd positions the second; position 5 gives 5 % 2
        // = 1, the second color.
        int colorPos = position % colors.length;
        view.setBackgroundColor(colors[colorPos]);
        return view;
    }

}
