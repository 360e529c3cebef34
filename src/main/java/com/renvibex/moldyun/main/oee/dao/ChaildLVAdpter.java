/*
 * Adapts a list of strings to ListView rows, each row a CheckBox labelled with its string. Row
 * views are recycled through a ViewHolder kept in the view's tag. A click on a row's CheckBox
 * passes that CheckBox to the ChaildListDateListener given at construction, if there is one.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.renvibex.moldyun.R;

import java.util.List;

public class ChaildLVAdpter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    private ChaildListDateListener listener;

    public ChaildLVAdpter(List<String> data, Context context, ChaildListDateListener cListener) {
        mList = data;
        mContext = context;
        listener = cListener;
    }



    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return mList != null ? mList.size(): 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChaildViewHolder holder = null;

        if (convertView == null) {
            holder = new ChaildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_right_sideslip_rlv_lay, null);
            holder.checkBox=convertView.findViewById(R.id.fram_list_item_rlv_item);
            convertView.setTag(holder);
        } else {
            holder = (ChaildViewHolder) convertView.getTag();
        }

        holder.checkBox.setText(mList.get(position));
        // holder is reassigned above, so it is not effectively final; this copy lets the anonymous
        // listener capture it.
        ChaildViewHolder holder1 = holder;
        // The listener is set on every bind because recycled rows keep their old one. The callback
        // receives the CheckBox itself, so the receiver can read its text and checked state.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.getcheckBoxsid(holder1.checkBox);
                }

            }
        });


        return convertView;
    }

    protected class ChaildViewHolder {
        CheckBox checkBox;
    }

public interface ChaildListDateListener{
        void getcheckBoxsid(CheckBox checkBox);

}
}
