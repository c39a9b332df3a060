/*
 * Adapts a list of ListModel entries to rows of custom_listview, each showing the entry's English
 * text. getView reuses recycled rows through a ViewHolder kept in the view's tag, so the view
 * lookup and typeface loading run only when a row is first inflated.
 */
package com.dalvolin.engmalhin;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyListAdapter extends BaseAdapter {
    private ArrayList<ListModel> english;
    private LayoutInflater l_Inflater;
    private Context context;

    public MyListAdapter(Context context, ArrayList<ListModel> model) {
        // Keeps the caller's list reference, not a copy of it.
        english = model;
        l_Inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public int getCount() {
        return english.size();
    }

    public Object getItem(int position) {
        return english.get(position);
    }

    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item if the list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.custom_listview, null);
            holder = new ViewHolder();
            holder.englishtext = (TextView) convertView
                    .findViewById(R.id.englishtext);

            Typeface typeface = Typeface.createFromAsset(
                    context.getAssets(), "fontfile.ttf");
            // As in the activities, the custom font is applied only above API level 13.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
                holder.englishtext.setTypeface(typeface);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.englishtext.setText(english.get(position).getEnglish());

        return convertView;
    }

    public static class ViewHolder {
        public TextView englishtext;
    }
}
