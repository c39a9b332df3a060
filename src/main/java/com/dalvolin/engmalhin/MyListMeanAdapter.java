/*
 * Reuses MyListAdapter's rows and only rewrites each row's englishtext view with meaningOf, so a
 * subclass changes the shown field by overriding that one method.
 */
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

    /** The text a row shows for its model. */
    protected String meaningOf(ListModel model) {
        return model.getHindi();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent builds or recycles the row and tags it with a ViewHolder, which the cast
        // below needs.
        View view = super.getView(position, convertView, parent);
        ((ViewHolder) view.getTag()).englishtext.setText(meaningOf((ListModel) getItem(position)));
        return view;
    }
}
