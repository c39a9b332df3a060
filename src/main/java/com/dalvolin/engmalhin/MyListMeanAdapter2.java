/*
 * Rows are built as in MyListMeanAdapter; only the meaningOf hook changes, to read getMarathi.
 */
package com.dalvolin.engmalhin;

import android.content.Context;

import java.util.ArrayList;

/**
 * Adapter showing the Marathi field (the Nepali column) of each ListModel, one meaning a row.
 */
public class MyListMeanAdapter2 extends MyListMeanAdapter {

    public MyListMeanAdapter2(Context context, ArrayList<ListModel> model) {
        super(context, model);
    }

    @Override
    protected String meaningOf(ListModel model) {
        return model.getMarathi();
    }
}
