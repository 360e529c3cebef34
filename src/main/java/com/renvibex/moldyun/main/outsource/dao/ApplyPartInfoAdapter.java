/*
 * Supplies part rows to a list in OtsApplyEditActivity. A part with process entries shows a nested
 * RecyclerView of them; a part with none shows a swipeable plain row. A batch flag set through
 * setOpBatch shows a checkbox on each row; ticking toggles the part's own check flag and asks the
 * activity to recount through changeCheckAllStatus. Deleting a part, directly or after its last
 * process entry is removed, takes it out of the shared list, redraws and calls showBatchOp. Taps
 * outside batch mode open OtsApplyInputActivity with request code 4, passing the part, the
 * activity's edit status and, when the nested adapter supplies one, the tapped BeanItemApplyPart.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyEPartListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanItemApplyPart;
import com.renvibex.moldyun.main.outsource.ui.OtsApplyEditActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsApplyInputActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class ApplyPartInfoAdapter extends BaseAdapter {
    private  OtsApplyEditActivity mCxt;
    private List<BeanApplyEPartListALS.DataBean.DataBeanX> datas;
    /**
     * Batch-selection mode, read by getView for each row and by the click handlers at tap time, so
     * a change needs a redraw before it shows.
     */
    private boolean isOpBatch;
    public boolean isOpBatch() {
        return isOpBatch;
    }

    /**
     * Both entering and leaving batch mode clear each part's check flag; nothing is redrawn here,
     * so the caller must notify.
     */
    public void setOpBatch(boolean opBatch) {
        isOpBatch = opBatch;
        if(datas!=null)
            for(BeanApplyEPartListALS.DataBean.DataBeanX x:datas) {
                x.setCheck(false);
            }
    }

    public ApplyPartInfoAdapter (OtsApplyEditActivity cxt){
        mCxt=cxt;
    }

    public void setDatas(List<BeanApplyEPartListALS.DataBean.DataBeanX> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        if(datas!=null)
            return datas.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Callers get null and 0 here; the row data is reached only through datas inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the passed view is ignored, so each row's
        // listeners and nested adapter belong to this position's item alone.
        view= LayoutInflater.from(mCxt).inflate (R.layout.item_ots_apply_part_info_layout,null,false);
        SwipeMenuLayout swpm=view.findViewById(R.id.item_otsApplyE_partInfo_swpm);
        LinearLayout root=view.findViewById(R.id.item_otsApplyE_partInfoRoot);
        LinearLayout pRoot=view.findViewById(R.id.item_otsApplyE_noProcess_partInfo);
        TextView name=view.findViewById(R.id.item_otsApplyE_partInfo_name);
        TextView pName=view.findViewById(R.id.item_otsApplyE_partInfo_noProcess_name);
        CheckBox pCk=view.findViewById(R.id.item_otsApplyE_partInfo_checkItem);
        CheckBox pCk2=view.findViewById(R.id.item_otsApplyE_partInfo_noProcess_checkItem);

        CheckBox listCk=view.findViewById(R.id.item_otsApplyE_partInfo_list_ck);
        RelativeLayout listCkRoot=view.findViewById(R.id.item_otsApplyE_partInfo_list_ckRoot);

        MyRecyclerView  rcv  =view.findViewById(R.id.item_otsApplyE_processListInfo);
        TextView delete  =view.findViewById(R.id.item_otsApplyE_partInfo_delet);

        pCk.setVisibility(isOpBatch?View.VISIBLE:View.GONE);
        pCk2.setVisibility(isOpBatch?View.VISIBLE:View.GONE);

        // In detail mode the delete action is hidden; otherwise it keeps the layout's visibility.
        if(mCxt.getEditstatus()== PublicEnum.EditStatus.详情.getCode()) {//明细
            delete.setVisibility(View.GONE);
        }

        BeanApplyEPartListALS.DataBean.DataBeanX item=datas.get(position);
        pCk.setChecked(item.isCheck());
        pCk2.setChecked(item.isCheck());
        name.setText(item.getPartInfo());
        pName.setText(item.getPartInfo());
        // The two layouts have opposite conditions. When StringUtil finds getRequestItemVOList
        // non-empty, root with the nested list shows; otherwise the swipeable swpm row shows.
        swpm.setVisibility(StringUtil.isNotNUllEmpty(item.getRequestItemVOList())?View.GONE:View.VISIBLE);
        root.setVisibility(StringUtil.isNotNUllEmpty(item.getRequestItemVOList())?View.VISIBLE:View.GONE);
        // A new nested adapter is built on each bind over this part's process list.
        PartProcessInfoAdapter adapter=new PartProcessInfoAdapter(mCxt,item.getRequestItemVOList());
        rcv.setLayoutManager(new GridLayoutManager(mCxt,1,RecyclerView.VERTICAL,false));
        rcv.setAdapter(adapter);

        //批量加工时全部隐藏
        adapter.setBatchOp(isOpBatch);
        adapter.setShowDetail(mCxt.getEditstatus()== PublicEnum.EditStatus.详情.getCode());
        // The nested adapter reports by type. ck resyncs pCk from the part's flag and recounts.
        // delet drops the part once its process list is empty. toInPut opens the input screen with
        // the tapped entry as paramObjectPARAM, or null when none was passed.
        adapter.setCallBack((type,data,adapter1)->{
            if(type==adapter.ck){
                pCk.setChecked(item.isCheck());
                mCxt.changeCheckAllStatus();//统计
            }else if(type==adapter.delet){
                if(!StringUtil.isNotNUllEmpty(item.getRequestItemVOList())){
                    datas.remove(item);
                    this.notifyDataSetChanged();
                    mCxt.showBatchOp();//更新列表勾选状态
                }
            }else if(type==adapter.toInPut){
                BeanItemApplyPart p=null;
                if(data!=null)p=(BeanItemApplyPart) data;
                Intent in=new Intent(mCxt, OtsApplyInputActivity.class);
                in.putExtra("paramObject",item);
                in.putExtra("paramObjectPARAM",p);//从列表进入
                in.putExtra("paramEditStatus", mCxt.getEditstatus());
                mCxt.startActivityForResult(in,4);
            }
        });

        listCkRoot.setOnClickListener((v)->{
            listCk.performClick();
        });
        // Opens or closes the nested list, but only for parts that have process entries.
        listCk.setOnClickListener((v)->{
            listCk.setChecked(listCk.isChecked());
            if(StringUtil.isNotNUllEmpty(item.getRequestItemVOList()))//不为空，处于有数据的状态才打开，否则不应该打开这个视图
                rcv.setVisibility(listCk.isChecked()?View.VISIBLE:View.GONE);
        });




        //批量模式
        root.setOnClickListener((v)->{
            // Outside batch mode a tap on root has no effect here.
            if(isOpBatch){//处于批量模式则以选中ck为标准
                pCk.performClick();
            }
        });
        // Flips the part's flag rather than reading the checkbox, then redraws the nested list and
        // recounts; root taps reach here through performClick.
        pCk.setOnClickListener((v)->{
            item.setCheck(!item.isCheck());
            //刷新选中项

            pCk.setChecked(item.isCheck());
            adapter.notifyDataSetChanged();
            mCxt.changeCheckAllStatus();
        });
        // Same toggle for the row without process entries. The click has already flipped pCk2
        // itself, so only pCk is set to keep both boxes in step.
        pCk2.setOnClickListener((v)->{
            item.setCheck(!item.isCheck());
            pCk.setChecked(item.isCheck());
            mCxt.changeCheckAllStatus();
        });

        //明细
        pRoot.setOnClickListener((v)->{//点击打开子项目录
            if(isOpBatch){//批量模式下点击直接后相应 isCheck设置状态
                pCk2.performClick();
            }else{
                // Outside batch mode this opens the input screen for the whole part, with no
                // process entry passed.
                Intent in=new Intent(mCxt, OtsApplyInputActivity.class);
                in.putExtra("paramObject",item);
                in.putExtra("paramEditStatus", mCxt.getEditstatus());
                mCxt.startActivityForResult(in,4);
            }
        });


        delete.setOnClickListener((v)->{//删除该零件信息
            // Removes the part from the very list handed to setDatas, since that reference is
            // stored as is, so the activity's list loses it too.
            datas.remove(item);
            swpm.quickClose();



            //ListView的刷新不包含滑出菜单的还原
            this.notifyDataSetChanged();
            mCxt.showBatchOp();//更新列表勾选状态
        });
        return view;
    }


}
