/*
 * Binds BeanBaseIqcItem rows for IQCEditActivity. Each row shows the part image and number, five
 * quantities with units, and supplier, order, receipt and problem text. setDatas supplies the list
 * and also starts a fresh selection, while setBatchOp and setUiType switch modes. Every bind
 * re-derives visibility, checked state and listeners because holders are recycled. Row taps either
 * toggle membership in seleDatas or open IQCMaterialInputActivity for a result. Delete removes the
 * row from the shared list and calls showBatchOp.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseIqcItem;
import com.renvibex.moldyun.main.warehouse.ui.IQCEditActivity;
import com.renvibex.moldyun.main.warehouse.ui.IQCMaterialInputActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of BeanBaseIqcItem for IQCEditActivity. Batch selection and row taps follow the same rules
 * as BFItemAdapter. Batch mode and uiType 2002 hide the delete button.
 */
public class IQCItemAdapter extends RecyclerView.Adapter<IQCItemAdapter.ViewHolrd> {
    /**
     * Serves as the inflation context and the activity launcher, and receives the
     * changeCheckAllStatus and showBatchOp callbacks.
     */
    private IQCEditActivity mCxt;
    /**
     * Holds the caller's own list, so deleting a row here removes it from that list too. It is
     * null until setDatas is called.
     */
    private List<BeanBaseIqcItem> datas;
    private boolean isBatchOp;
    /**
     * A value of 2001 shows the arrow and hides ckList; other values show ckList instead.
     */
    private int uiType ;
    /**
     * Created in setDatas, so it is null until the first setDatas call, and setBatchOp relies on
     * it existing. Membership checks use equals.
     */
    private List<BeanBaseIqcItem> seleDatas;
    private OnSwipeListener mOnSwipeListener;
    public boolean isBatchOp() {
        return isBatchOp;
    }

    public List<BeanBaseIqcItem> getSeleDatas() {
        return seleDatas;
    }

    /**
     * Starts the mode with an empty selection, then rebinds every row so ck and delete visibility
     * follow the mode.
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        seleDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Sends no notify, so the new type takes effect on the next bind.
     */
    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public OnSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }


    public IQCItemAdapter(IQCEditActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Each call replaces the selection with a new empty list, so items chosen against the old list
     * are dropped. No notify is sent for the new data.
     */
    public void setDatas(List<BeanBaseIqcItem> datas) {
        this.datas = datas;
        seleDatas=new ArrayList<>();
    }


    @Override
    public IQCItemAdapter.ViewHolrd onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_iqc_info_layout, null, false);
        return new IQCItemAdapter.ViewHolrd(view);
    }

    @Override
    public void onBindViewHolder(IQCItemAdapter.ViewHolrd viewHolrd, int position) {

        BeanBaseIqcItem item = datas.get(position);
        viewHolrd.partNumberNo.setText(StringUtil.removeStrNull(item.getPartNumber()));

        // The id is passed to getPicURL as returned, while the zoom screen below receives it
        // concatenated into a string. logo_square is the error image.
        PicassoaddHeader.with(mCxt)
                .load(StringUtil.getPicURL(item.getPartNumberImgFileId()))
                .error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565) .into(viewHolrd.img);


        // The requested quantity uses the buy unit, while the other four use the warehouse unit.
        // Each value is turned into a string by concatenation before trimZero.
        viewHolrd.buyQuantity.setText(BigDecimalUtils.trimZero(""+item.getRequestQuantity())
                +StringUtil.removeStrNull(item.getBuyUnitName())
        );
        viewHolrd.waitNum.setText(BigDecimalUtils.trimZero(""+item.getIqcAbleQuantity())
                +StringUtil.removeStrNull(item.getWhmsUnitName()));
        viewHolrd.pass.setText(BigDecimalUtils.trimZero(""+item.getOkQuantity())
                +StringUtil.removeStrNull(item.getWhmsUnitName()));
        viewHolrd.NG.setText(BigDecimalUtils.trimZero(""+item.getNgQuantity())
                +StringUtil.removeStrNull(item.getWhmsUnitName()));
        viewHolrd.noCheck.setText(BigDecimalUtils.trimZero(""+item.getSpecialUseQuantity())
                +StringUtil.removeStrNull(item.getWhmsUnitName()));

        viewHolrd.Supplier.setText(StringUtil.removeStrNull(item.getSupplier()));
        viewHolrd.Describe.setText(StringUtil.removeStrNull(item.getPartNumberDesc()));
        // The mold number and part number are joined by strAddMark using "-" as the mark.
        viewHolrd.moldNoPartNo.setText(StringUtil.strAddMark(new String[]{item.getMoldNo(),item.getPartNo()},"-"));
        viewHolrd.PoNo.setText(StringUtil.removeStrNull(item.getPoNo()));
        viewHolrd.ShNo.setText(StringUtil.removeStrNull(item.getReceiveNo()));
        // The problem type remark and the description are concatenated with no separator between
        // them.
        viewHolrd.question.setText(
                StringUtil.removeStrNull(item.getIqcProblemTypeNameRemark())+
                StringUtil.removeStrNull(item.getIqcProblemDesc()));




        // Batch-mode taps go through ck.performClick, so only ck's listener edits seleDatas.
        // Otherwise the item and uiType go to IQCMaterialInputActivity, and the result returns
        // under request code 4.
        viewHolrd.root.setOnClickListener(view->{
            if (isBatchOp){
                viewHolrd.ck.performClick();
            }else {
                Intent mIntent =new Intent(mCxt, IQCMaterialInputActivity.class);
                mIntent.putExtra("paramObject" ,item);
                mIntent.putExtra("paramIntType",uiType);
                mCxt.startActivityForResult(mIntent,4);
            }
        });

        // These resets matter because the ckList toggle lives only in the views. A recycled holder
        // must start unchecked, with the image shown and the hint hidden.
        viewHolrd.ckList.setVisibility(uiType==2001?View.GONE:View.VISIBLE);
        viewHolrd.arrow.setVisibility(uiType==2001?View.VISIBLE:View.GONE);
        viewHolrd.ck.setVisibility(isBatchOp?View.VISIBLE:View.GONE);
        // The checkbox is restored from seleDatas, so a row's selection survives recycling.
        viewHolrd.ck.setChecked(seleDatas.contains(item));
        viewHolrd.ckList.setChecked(false);
        viewHolrd.hintView.setVisibility(View.GONE);
        viewHolrd.img.setVisibility(View.VISIBLE);
        viewHolrd.ckList.setOnClickListener(v->{
            viewHolrd.hintView.setVisibility(viewHolrd.ckList.isChecked()?View.VISIBLE:View.GONE);
            viewHolrd.img.setVisibility(viewHolrd.ckList.isChecked()?View.GONE:View.VISIBLE);
        });

        // Delete shows only outside batch mode, where the checkbox takes its place, and when
        // uiType is not 2002.
        viewHolrd.delet.setVisibility(!isBatchOp && uiType != 2002 ? View.VISIBLE : View.GONE);



        // CheckBox.performClick flips the checked state before this listener runs. Setting it
        // again from seleDatas keeps the box and the list in step for taps on the box and on the
        // row alike.
        viewHolrd.ck.setOnClickListener(v->{
            if (seleDatas.contains(item)){
                seleDatas.remove(item);
            }else {
                seleDatas.add(item);
            }
            viewHolrd.ck.setChecked(seleDatas.contains(item));
            mCxt.changeCheckAllStatus();
        });

        viewHolrd.delet.setOnClickListener(v->{
            // the bound position goes stale once earlier rows are removed
            int pos = viewHolrd.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The item is removed from datas before notifyItemRemoved, so getItemCount already
            // reports the smaller size when RecyclerView asks again.
            datas.remove(pos);
            notifyItemRemoved(pos);
            mCxt.showBatchOp();
        });

        // Opens the zoom screen for this part's image.
        viewHolrd.img.setOnClickListener(v->{
            Intent mIntent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            mIntent.putExtra("showPicId",""+item.getPartNumberImgFileId());
            mCxt.startActivity(mIntent);
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero rows until setDatas provides a list.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Each child view is looked up once per holder through getView; binding only fills and toggles
     * them.
     */
    public class ViewHolrd extends BaseViewHolder {
        SwipeMenuLayout swp;
        LinearLayout root;

        CheckBox ck;
        CheckBox ckList;
        ImageView arrow;

        TextView partNumberNo;
        RoundImageView img;
        TextView buyQuantity;
        TextView waitNum;
        TextView pass;
        TextView noCheck;
        TextView NG;
        TextView Supplier;
        TextView Describe;
        LinearLayout hintView;


        TextView moldNoPartNo;
        TextView PoNo;
        TextView ShNo;
        TextView question;

        TextView delet;


        public ViewHolrd(View view) {
            super(view);
            swp = (SwipeMenuLayout) getView(R.id.item_swm_root);
            root = (LinearLayout) getView(R.id.item_whsm_iqc_root);
            ck = (CheckBox) getView(R.id.item_whsm_iqc_check);
            partNumberNo = (TextView) getView(R.id.item_whsm_iqc_partNumberNo);
            ckList = (CheckBox) getView(R.id.item_whsm_iqc_checKList);
            arrow = (ImageView) getView(R.id.item_whsm_iqc_arrow);

            img = (RoundImageView) getView(R.id.item_whsm_iqc_img);
            buyQuantity = (TextView) getView(R.id.item_whsm_iqc_BuyQuantity);
            waitNum = (TextView) getView(R.id.item_whsm_iqc_waitNum);
            pass = (TextView) getView(R.id.item_whsm_iqc_pass);
            noCheck = (TextView) getView(R.id.item_whsm_iqc_noCheck);
            NG = (TextView) getView(R.id.item_whsm_iqc_NG);
            Supplier = (TextView) getView(R.id.item_whsm_iqc_Supplier);
            Describe = (TextView) getView(R.id.item_whsm_iqc_Describe);
            hintView = (LinearLayout) getView(R.id.item_whsm_iqc_sd);


             moldNoPartNo = (TextView) getView(R.id.item_whsm_iqc_moldNoPartNo);
             PoNo = (TextView) getView(R.id.item_whsm_iqc_PoNo);
             ShNo = (TextView) getView(R.id.item_whsm_iqc_SHNo);
             question = (TextView) getView(R.id.item_whsm_iqc_question);

             delet = (TextView) getView(R.id.item_delet);



        }
    }
}
