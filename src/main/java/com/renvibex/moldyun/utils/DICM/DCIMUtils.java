package com.renvibex.moldyun.utils.DICM;

import android.app.Activity;
import android.content.Intent;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures (camera or gallery) for a list of BitmapData,
 * through DCFileUtils' picker sheet with the file and video entries hidden. The host Activity
 * forwards request codes 1 and 2 to onActivityResult, which returns the held pictures plus the
 * new ones.
 */
public class DCIMUtils {
    private final DCFileUtils dcFileUtils;
    private final List<BitmapData> bitmapList = new ArrayList<>();
    private int maxNum = 9;

    public DCIMUtils(Activity activity) {
        dcFileUtils = new DCFileUtils(activity).setShowFile(false).setShowVideo(false).setShowGalleryVideo(false);
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void showGetPicDCIM(List<BitmapData> list) {
        bitmapList.clear();
        if (list != null) bitmapList.addAll(list);
        int free = maxNum - bitmapList.size();
        if (free <= 0) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_fileNoMoreThanNum).replace("MDB_HintMark", maxNum + ""));
            return;
        }
        dcFileUtils.setMaxNum(free).showGetFile(new ArrayList<>());
    }

    public List<BitmapData> onActivityResult(int requestCode, int resultCode, Intent data) {
        for (DcFileData f : dcFileUtils.onActivityResultCurrDatas(requestCode, resultCode, data)) {
            if (f.getFilePath() != null && bitmapList.size() < maxNum) bitmapList.add(new BitmapData(f.getFilePath()));
        }
        return new ArrayList<>(bitmapList);
    }
}
