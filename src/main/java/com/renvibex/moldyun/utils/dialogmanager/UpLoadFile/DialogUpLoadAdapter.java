/*
 * Shows one row per upload group: a name plus a horizontal strip of images drawn by a
 * BitmapImgAdapter built from that row's image list. Tapping the slot just past the last image
 * hands the row's list to DCIMUtils. It also reports the row's position and id through
 * activityResultCallback. Tapping an image opens ImageZoomshowActivity with request code 11 and
 * records the row in currentEditPosition. The host must pass activity results back to
 * onActivityResult. That method updates a row in one of two ways: it swaps in the viewer's
 * returned list for the recorded row, or it refills the row named by the result's "position" entry
 * with what DCIMUtils returns.
 */
package com.renvibex.moldyun.utils.dialogmanager.UpLoadFile;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.dao.BitmapImgAdapter;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DCIMUtils;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.dialogmanager.dao.DialogUpLoadFile;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogUpLoadAdapter extends RecyclerView.Adapter<DialogUpLoadAdapter.ViewHolder> {
    private Activity context;
    private List<DialogUpLoadFile> datas;
    public BitmapImgAdapter mBitmapAdapter;
    private OnClickWithParamCallBack callBack;
    private DCIMUtils dcimUtils;
    private OnActivityResultCallback activityResultCallback;
    private int bitmapSize=0;
    private int currentEditPosition=-1;
    public List<DialogUpLoadFile> getDatas() {
        return datas;
    }

    public void setCallBack(OnClickWithParamCallBack callBack) {
        this.callBack = callBack;
    }

    public DialogUpLoadAdapter(Activity context){
        this.context=context;
        this.dcimUtils=new DCIMUtils(context);
    }
    public void setDatas(List<DialogUpLoadFile> datas) {
        this.datas = datas;
    }
    public void setActivityResultCallback(OnActivityResultCallback activityResultCallback) {
        this.activityResultCallback = activityResultCallback;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without the parent means the item root's own layout_ attributes are not
        // applied by the RecyclerView.
        View v= LayoutInflater.from(context).inflate(R.layout.item_dialog_upload_pic,null,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        DialogUpLoadFile data = datas.get(position);
        holder.name.setText(data.getName());
        // A fresh image adapter is made on every bind, so mBitmapAdapter always refers to the most
        // recently bound row's strip.
        mBitmapAdapter = new BitmapImgAdapter(context,data.getBitmapDatas());
        mBitmapAdapter.setShowUpLoad(true);
        GridLayoutManager manager = new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
        holder.mLoadPic.setLayoutManager(manager);
        holder.mLoadPic.setAdapter(mBitmapAdapter);
        mBitmapAdapter.setListener((index, flag) -> {
            // An index equal to the image count is the slot after the last image; with 3 images
            // that is index 3, and indexes 0 to 2 open the viewer.
            if (data.getBitmapDatas().size() == index) {
                dcimUtils.showGetPicDCIM(data.getBitmapDatas());
                Map<String, String> map = new HashMap<>();
                // The position travels as a string and is parsed back with StringUtil.stringToInt
                // when the picker result arrives.
                map.put("position", position + "");
                map.put("equalsId", data.getId());
                if (activityResultCallback != null) {
                    activityResultCallback.onActivityResult(map);
                }
            } else {
                // Remembered here because the viewer's result carries no row; onActivityResult
                // writes the returned list into this row.
                currentEditPosition=position;
                Intent intent = new Intent(context, ImageZoomshowActivity.class);
                intent.putExtra("showPic", index);
                intent.putExtra("showType", 9002);
                intent.putExtra("paramList", (Serializable) data.getBitmapDatas());
                // Request code 11 is what routes the viewer's result to the first branch of
                // onActivityResult.
                context.startActivityForResult(intent, 11);
            }
        });
    }

    @Override
    public int getItemCount() {
        // No list set yet gives zero rows rather than a failure.
        return datas==null?0:datas.size();
    }

    public class ViewHolder extends BaseViewHolder {
        private TextView name;
        private MyRecyclerView mLoadPic;
        public ViewHolder(View itemView) {
            super(itemView);
            name=(TextView) getView(R.id.item_dialog_name);
            mLoadPic=(MyRecyclerView) getView(R.id.item_upLoad_rv);
        }
    }

    /**
     * Branches on request code. 11 with ImageZoom_RESULT_OK replaces the edited row's list. Codes
     * 1 or 2 are handed to DCIMUtils, and its list is copied into the row given by the "position"
     * param. Any other code is ignored.
     */
    public void onActivityResult(CallBackResult result) {
        if (dcimUtils!=null) {
            if(result.getRequestCode()==11&&result.getResultCode()==Global.ImageZoom_RESULT_OK){
                // The viewer returns the edited list under the same "paramList" key it was
                // launched with; a missing extra leaves the row unchanged.
                List<BitmapData> pathList = (List<BitmapData>) result.getData().getSerializableExtra("paramList");
                if(pathList!=null){
                    datas.get(currentEditPosition).setBitmapDatas(pathList);
                    notifyDataSetChanged();
                }
            } else if (result.getRequestCode() == 2
                    || result.getRequestCode() == 1) {
                List<BitmapData> list = dcimUtils.onActivityResult(result.getRequestCode(), result.getResultCode(), result.getData());
                // No "position" entry means no row is known, so nothing is updated.
                String position = result.getOtherParam().get("position");
                if (position != null) {
                    if (list!=null) {
                        // Clearing and refilling keeps the row's existing list object instead of
                        // swapping in DCIMUtils' list.
                        datas.get(StringUtil.stringToInt(position)).getBitmapDatas().clear();
                        datas.get(StringUtil.stringToInt(position)).getBitmapDatas().addAll(list);
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
