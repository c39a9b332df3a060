package com.dalvolin.engmalhin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Adapter showing the Hindi field of each ListModel, one meaning a row, in MyListAdapter's rows.
 */
public class MyListMeanAdapter extends MyListAdapter {

    public MyListMeanAdapter(Context context, ArrayList<ListModel> model) {
        super(context, model);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((ViewHolder) view.getTag()).englishtext.setText(((ListModel) getItem(position)).getHindi());
        return view;
    }
}
