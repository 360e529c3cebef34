/*
 * Lists the app's system permissions and whether each is currently granted. init sets up a
 * single-column RecyclerView with an empty SystemRightsApdater. loadDown calls getData, which
 * posts a request and parses the reply. checkPermission then updates each entry's granted flag
 * before handing the list to the adapter.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.personal.bean.BeanSystemRights;
import com.renvibex.moldyun.main.personal.bean.BeanSystemRightsALS;
import com.renvibex.moldyun.main.personal.dao.SystemRightsApdater;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.List;

//权限管理
public class SystemRightsManagementActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitle;
    private RecyclerView mRcl;

    private SystemRightsManagementActivity mThis;

    private SystemRightsApdater mApdater;
    @Override
    public int setview() {
        return R.layout.activity_system_rights_management;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mRcl = findViewById(R.id.system_rights_rlc);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.SystemRightsManagement);

        // A grid with span count 1 lays the items out like a vertical list, with dividers added
        // between rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this,1,LinearLayoutManager.VERTICAL, false);
        mRcl.setLayoutManager(layoutManager);
        mRcl.addItemDecoration(new DividerItemDecoration(mThis, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data and stays empty until a reply is parsed.
        mApdater = new SystemRightsApdater(mThis);
        mRcl.setAdapter(mApdater);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });
    }


    @Override
    protected void loadDown() {
        getData();
    }

    private void getData(){
        BeanSystemRights bean = new BeanSystemRights();
        // Sent as given with the request.
        bean.localData = 1;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    BeanSystemRightsALS rightsALS = FastJsonUtils.getSingleBean(s,BeanSystemRightsALS.class);
                    // A null bean or a missing list leaves the screen empty. So does an error,
                    // since onError does nothing, and parse exceptions are only printed.
                    if (rightsALS!=null && rightsALS.getSystemRights()!=null){
                        //判断权限并展示
                        checkPermission(rightsALS.getSystemRights());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    private void checkPermission(List<BeanSystemRightsALS.SystemRights> datas){
        for (BeanSystemRightsALS.SystemRights rights:datas){
            // Runtime checks run only on API 23 and above and only for entries naming a
            // permission. Other entries keep the flag from the parsed reply.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M && StringUtil.isNotNUllEmpty(rights.getPermission())){
                //是否已授权
                rights.setOpenSystemRights(ActivityCompat.checkSelfPermission(mThis, rights.getPermission()) == 0);
            }
        }

        // The same list, updated in place, goes to the adapter, and the whole list is redrawn.
        mApdater.setDatas(datas);
        mApdater.notifyDataSetChanged();
    }
}
