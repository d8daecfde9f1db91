/*
 * Binds a list of Model rows to a ListView, each row showing a title and a drawable found by the
 * row's image name. Rows are recycled through a holder kept in the view's tag. addAll swaps in a
 * whole new list and asks the view to redraw.
 */
package com.zalrelio.cakerecipemarathi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelio.cakerecipemarathi.R;

import java.util.ArrayList;

public class CackListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Model> Category = new ArrayList<>();

    public CackListAdapter(Context context, ArrayList<Model> total) {
        this.Category = total;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Replaces the held list with the caller's list reference rather than appending to it.
     */
    public void addAll(ArrayList<Model> list) {
        Category = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Category.size();
    }

    @Override
    public Object getItem(int i) {
        return Category.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so click handlers must work from the position, as CackList does.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_list, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        holder.tvCategory.setText(Category.get(position).getTitle());
        // The name is lowercased to match drawable resource naming, and getIdentifier returns 0
        // when no drawable has that name.
        int resIdcat = context.getResources().getIdentifier(Category.get(position).getImgname().toLowerCase(), "drawable", context.getPackageName());
        holder.Ivcategory.setImageResource(resIdcat);
        return convertView;
    }

    private class MyViewHolder {
        TextView tvCategory;
        ImageView Ivcategory;

        public MyViewHolder(View item) {
            Ivcategory = item.findViewById(R.id.iVCatList);
            tvCategory = item.findViewById(R.id.tvracipename);
        }
    }
}
