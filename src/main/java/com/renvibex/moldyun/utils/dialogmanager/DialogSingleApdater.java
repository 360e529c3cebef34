/*
 * Adapts a list of strings into single-choice checkbox rows, with the row at the given position
 * checked first. A click on an unchecked box reports its index to the listener, unchecks the
 * previously remembered box and remembers the new one. Clicking the box that is already checked
 * re-checks it, so a choice can't be cleared.
 */
package com.renvibex.moldyun.utils.dialogmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.renvibex.moldyun.R;

import java.util.List;

public class DialogSingleApdater extends BaseAdapter {
    private Context mcx;
    private List<String> stringList;
    private int checkId;
    private DialogSingleOnClickListener mListener;
    /**
     * Box currently checked on screen, kept so a new choice can uncheck it directly without
     * rebinding the rows.
     */
    private CheckBox currcheckid;

    public void setOnClickListener(DialogSingleOnClickListener listener) {
        this.mListener = listener;
    }

    public DialogSingleApdater(Context mcx, List<String> stringList, int position) {
        this.mcx = mcx;
        this.stringList = stringList;
        checkId = position;
    }

    @Override
    public int getCount() {
        return stringList != null ? stringList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return stringList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on each call and convertView is not reused.
        View view = LayoutInflater.from(mcx).inflate(R.layout.item_dialogsingle_check, null);
        final CheckBox checkBox = view.findViewById(R.id.item_dialogsingle_checkbox);
        checkBox.setText(stringList.get(i));
        if (i == checkId) {
            checkBox.setChecked(true);
            currcheckid = checkBox;
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reflects the toggle from this click. checkId follows the click
                // only when a listener is set, and it decides which row comes back checked when
                // rows are bound again.
                if (checkBox.isChecked()) {
                    if (mListener != null) {
                        mListener.getData(i);
                        checkId = i;
                    }
                    if (currcheckid != null) {
                        currcheckid.setChecked(false);
                    }
                    currcheckid = checkBox;
                } else {
                    checkBox.setChecked(true);
                }
            }
        });
        return view;
    }

    public interface DialogSingleOnClickListener {
        public void getData(int i);
    }
}
