/*
 * Feeds a list view with one row per scanned part, showing its name, a check icon and a status
 * warning. The caller supplies the parts, the selected storage-task ids and the tray status
 * through the setters, which only store the references, so the caller must refresh the list after
 * changing them. getView reads all three fields on each call, and changeStatus compares each
 * part's status with the tray status to choose the warning.
 */
package com.renvibex.moldyun.main.partsStorage.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.partsStorage.bean.BeanScannerRFIDALS;

import java.util.List;

public class InputItemApdater extends BaseAdapter {
    private Context mCxt;
    private List<BeanScannerRFIDALS.DataBean.EleProcessVoBean> datas;
    /**
     * Tray status compared with each part's status; only Global.STATUS_NEW and Global.STATUS_OLD
     * can produce a warning.
     */
    private int fTrayStatus;
    /**
     * Selected storage-task ids; while null every row shows the unchecked icon.
     */
    private List<Long> ids;

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public InputItemApdater(Context context) {
        mCxt=context;
    }

    public void setDatas(List<BeanScannerRFIDALS.DataBean.EleProcessVoBean> datas) {
        this.datas = datas;
    }

    public void setfTrayStatus(int fTrayStatus) {
        this.fTrayStatus = fTrayStatus;
    }

    @Override
    public int getCount() {
        return datas!=null?datas.size():0;
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHorld horld;
        // A row is inflated only when none is passed in for reuse, and the holder kept in its tag
        // avoids repeated view lookups.
        if(view==null){
            view=LayoutInflater.from(mCxt).inflate(R.layout.item_input_layout,null,false);
            horld=new ViewHorld(view);
            view.setTag(horld);
        }else {
            horld=(ViewHorld) view.getTag();
        }

        BeanScannerRFIDALS.DataBean.EleProcessVoBean data= datas.get(i);

        // Parts whose process object matches Global.workPiece, ignoring case, never get the tray
        // warning.
        boolean isWorkPieces=Global.workPiece.equalsIgnoreCase(data.getProcessObject());
        changeStatus(data.getEduStatus(),isWorkPieces,horld.status);
        if (ids!=null){
            // The id is turned into a Long so contains compares it with the stored Long values.
            horld.ck.setBackgroundResource(ids.contains(Long.valueOf(data.getMfStorageTaskId()))?R.mipmap.input_ck:R.mipmap.input_unck);
        }else {
            horld.ck.setBackgroundResource(R.mipmap.input_unck);
        }
        horld.name.setText(data.getEleName());
        return view;
    }

    // Shows a warning when the part's new/old status does not match the tray's status
    private void changeStatus(int status,boolean isWorkPieces,TextView view){
        if(fTrayStatus!=status&&!isWorkPieces){
            view.setVisibility(View.VISIBLE);
            if(status == Global.STATUS_NEW){
                view.setText("新零件不能存放在旧托盘");
            }else if (status==Global.STATUS_OLD){
                view.setText("旧零件不能存放在新托盘");
            }else {
                view.setText("");
            }
        }else {
            view.setText("");
        }

        // Runs last so that any tray status other than new or old clears text set above;
        // visibility is never reset, so the empty text is what hides the warning.
        if(fTrayStatus!=Global.STATUS_NEW&&fTrayStatus!=Global.STATUS_OLD){
            view.setText("");
        }
    }
    protected class ViewHorld{
        ImageView ck;
        TextView name;
        TextView status;
        public ViewHorld(View view){
            ck=view.findViewById(R.id.item_input_electrode_ck);
            name=view.findViewById(R.id.item_input_electrode_info);
            status=view.findViewById(R.id.item_input_electrode_status);
        }
    }
}
