package com.dalvolin.engmalhin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Adapter showing the Marathi field (the Nepali column) of each ListModel, one meaning a row, in
 * MyListAdapter's rows.
 */
public class MyListMeanAdapter2 extends MyListAdapter {

    public MyListMeanAdapter2(Context context, ArrayList<ListModel> model) {
        super(context, model);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((ViewHolder) view.getTag()).englishtext.setText(((ListModel) getItem(position)).getMarathi());
        return view;
    }
}
