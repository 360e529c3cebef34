/*
 * Lays out Function entries in one of three item layouts, chosen once by the viewType given to the
 * constructor. A tap on an entry passes its code and access key to FunctionOnClickListener. In the
 * horizontal-sliding layout only, each item gets a minimum width so that about screenNum items
 * fill the screen, with a side margin taken off on the "home" page. setScreenNum and setPageKey
 * affect only items bound after the call.
 */
package com.renvibex.moldyun.main.function.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.main.function.Function;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.UIUtils;

import java.util.List;

public class FunctionXryVAdapter extends RecyclerView.Adapter<FunctionXryVAdapter.ViewHolder> {

    private Context mCxt;
    private List<Function> functionList;
    private FunctionOnClickListener listener;
    private int mViewType;
    private String pageKey; //页面标识符

    /**
     * This is the number of items meant to span the screen width in HorizontalSliding mode. It
     * starts at 4, or 6 when the app reports a tablet.
     */
    public int screenNum = 4;

    public FunctionXryVAdapter(Context mCxt,List<Function> functionList,FunctionOnClickListener listener,int viewType){
        this.mCxt = mCxt;
        this.functionList = functionList;
        this.listener = listener;
        this.mViewType = viewType;
        // isPad is checked only here, so a later setScreenNum call overrides it.
        if(MyApplication.getInstance().isPad){
            screenNum = 6;
        }
    }

    public void setPageKey(String pageKey){
        this.pageKey = pageKey;
    }

    public void setScreenNum(int num){
        this.screenNum = num;
    }

    /**
     * These are the accepted values for the constructor's viewType.
     */
    public static final int NOMARL = 0;
    public static final int WORK = 1;
    public static final int HorizontalSliding = 2;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = null;
        // The switch reads mViewType, not the viewType parameter, so every item uses the layout
        // chosen at construction. Any other value leaves view null, and RecyclerView.ViewHolder
        // rejects that with an IllegalArgumentException.
        switch (mViewType){
            case NOMARL:
                view  = LayoutInflater.from(mCxt).inflate(R.layout.item_function_rylv,null,false);
                break;
            case WORK:
                view  = LayoutInflater.from(mCxt).inflate(R.layout.item_function_work_rylv,null,false);
                break;
            case HorizontalSliding:
                view = LayoutInflater.from(mCxt).inflate(R.layout.item_function_rylv_h,null,false);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  int index) {
        if (functionList.get(index) != null){
            holder.icon.setImageResource(functionList.get(index).getIconId());
            holder.text.setText(functionList.get(index).getName());
            if(!functionList.get(index).getColor().isEmpty()){
                holder.text.setTextColor(Color.parseColor(functionList.get(index).getColor()));
            }

            holder.function.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null) listener.onClick(functionList.get(index).getCode(),functionList.get(index).getAccesKey());
                }
            });
        }else{
            // A recycled holder is cleared here, and resource 0 removes the image, so it neither
            // shows nor acts on its previous entry.
            holder.icon.setImageResource(0);
            holder.text.setText("");
            holder.function.setOnClickListener(null);
        }


        // The value 2 is HorizontalSliding.
        if(mViewType == 2){
            // Fresh params are set on each bind with a top margin of 7dp. These replace any params
            // the item layout gave the function container.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            final int[] widthAndHeight = UIUtils.getScreenWH(mCxt);

            param.setMargins(0,UIUtils.dip2px(mCxt,7f),0,0);

            Logger.v("screenWH",widthAndHeight[0]);
            holder.function.setLayoutParams(param);
            int mw = 0; //如果是主页面需要设置边按宽
            // The home page leaves 20dp of the screen width unused before the width is divided.
            if("home".equals(pageKey)){
                mw = UIUtils.dip2px(mCxt,20f);
            }
            // Integer division truncates the result. For example, if the screen is 1080px and
            // dip2px gives 60px, a home item gets (1080-60)/4 = 255px, and an item on any other
            // page gets 1080/4 = 270px.
            holder.function.setMinimumWidth((widthAndHeight[0]-mw)/screenNum);//设置每个item覆盖屏幕的1/screenNum
        }
    }

    @Override
    public int getItemCount() {
        return functionList != null ? functionList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout function;
        public ImageView icon;
        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            function = itemView.findViewById(R.id.function);
            icon = itemView.findViewById(R.id.function_icon);
            text = itemView.findViewById(R.id.function_text);
        }
    }

    public interface FunctionOnClickListener{
        /**
         * function receives the entry's code and atId receives its access key.
         */
        void onClick(int function,String atId);
    }
}
