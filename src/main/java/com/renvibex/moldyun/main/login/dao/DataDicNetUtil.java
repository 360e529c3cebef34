/*
 * Fetches one type of data dictionary over the network and hands the parsed result back through
 * NetWorkDataDicCallback. getDataDic shows a loading dialog, builds a BeanDataDic for the
 * requested type with a fixed pid and language, and posts it with Vollytools. Both the error path
 * and the response path dismiss the dialog. On response code 1 the body is parsed into DataDicALS
 * and passed to the callback together with the requested type; any other code goes to
 * ErrorCodeHelp.
 */
package com.renvibex.moldyun.main.login.dao;

import android.app.Activity;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.login.bean.BeanDataDic;
import com.renvibex.moldyun.main.login.bean.DataDicALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

public class DataDicNetUtil
{
    public static void getDataDic(Activity activity, int datatype,NetWorkDataDicCallback callback)
    {
        DialogManger.showLoadingDialog(activity,  AppUtil.getRessString(R.string.common_laoding));

        BeanDataDic dic = new BeanDataDic();
        dic.dataType = datatype;
        dic.pid = -1;
        dic.language ="Chinese";

        Vollytools.getInstance(activity).JsonPost(dic, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // On a network error only the dialog is closed; the callback is not called, so
                // callers receive nothing for a failed request.
                DialogManger.dismissLoadingDialog();


            }

            @Override
            public void onResponse(String data) {
                Logger.v("DataDicNetUtil", "onResponse:" + data);
                   DialogManger.dismissLoadingDialog();

                try
                {
                    int resType = FastJsonUtils.getIntCode(data);
                    // 单据操作成功
                    if(resType == 1)
                    {
                        DataDicALS dataDicALS = FastJsonUtils.getSingleBean(data, DataDicALS.class);
                        // A null parse result or a null callback means the data is dropped without
                        // further notice.
                        if(dataDicALS != null && callback != null){
                            // datatype is the captured argument, not a value read from the
                            // response, so one callback can tell several dictionary requests
                            // apart.
                            callback.callback(datatype,dataDicALS);
                        }
                    }else{
                        ErrorCodeHelp.getInstances(activity)
                                .processingErrorcode(resType);
                    }
                }
                catch (Exception exception)
                {
                    // Parse failures are only printed; the dialog has already been dismissed
                    // above, so the screen is not left blocked.
                    exception.printStackTrace();
                }

            }
        });
    }


    public interface NetWorkDataDicCallback {
        void callback(int dataType,DataDicALS dataDicALS);
    }

}
