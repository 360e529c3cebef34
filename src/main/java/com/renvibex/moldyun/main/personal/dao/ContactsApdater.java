/*
 * Backs a contacts list, one row per ContactsData entry. getView fills each row's name, icon and
 * remark line according to the entry's category. A tap on the row passes that entry to the
 * ContactsListener registered through setContactListener, if there is one. setData only swaps the
 * backing list reference, and getCount treats a null list as empty.
 */
package com.renvibex.moldyun.main.personal.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.personal.bean.ContactsData;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class ContactsApdater extends BaseAdapter {

    private List<ContactsData> conditionDataList;
    private Context mCxt;
    private ContactsListener listener;

    public ContactsApdater(Context mCxt, List<ContactsData> conditionDataList) {
        this.mCxt = mCxt;
        this.conditionDataList = conditionDataList;
    }

    public void setData(List<ContactsData> conditionDataList) {
        this.conditionDataList = conditionDataList;
    }

    public void setContactListener(ContactsListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return conditionDataList != null ? conditionDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return conditionDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row instead of reusing convertView, so every widget below is
        // set again from the entry at this position.
        convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_contacts_layout, null);
        LinearLayout item = (LinearLayout) convertView.findViewById(R.id.item_contacts);
        ImageView icon = (ImageView) convertView.findViewById(R.id.item_contacts_icon);
        TextView name = (TextView) convertView.findViewById(R.id.item_contacts_name);
        final TextView remark = (TextView) convertView.findViewById(R.id.item_contacts_remark);
        int type = conditionDataList.get(position).getCategory();
        name.setText(conditionDataList.get(position).getName());
        // Group entries get the department icon and the people count as remark. Any other category
        // is treated as a person: only CONTACTS_PEOPLE_MAN picks the man icon, every other value
        // gets the girl icon, and the remark is the work post.
        if (type == Global.CONTACTS_GROUP) {
            icon.setImageResource(R.mipmap.contacts_ic_departmentcontacts);
            remark.setText(conditionDataList.get(position).getPeopleNum());
        } else {
            if (type == Global.CONTACTS_PEOPLE_MAN) {
                icon.setImageResource(R.mipmap.department_ic_man);
            } else {
                icon.setImageResource(R.mipmap.department_ic_girl);
            }
            remark.setText(StringUtil.removeStrNull(conditionDataList.get(position).getWorkpost()));
        }

        // The listener field is read when the tap happens, not when the row is built, so a
        // listener set after rendering still receives clicks. Position is captured as final so the
        // click reads the entry at that index.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.callback(conditionDataList.get(position));
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the entry of the tapped row.
     */
    public interface ContactsListener {
        void callback(ContactsData data);
    }
}
