/*
 * Shows a swipeable, zoomable gallery of BitmapData pictures in a ViewPager and lets the user
 * delete them or, for one caller type, exchange them. init picks the picture list from the
 * "showType" code, and showPic builds one PhotoView per entry for PhotoViewAdapter. The delete
 * flow and the exchange flow (DCIMUtils pick, then onActivityResult, poPIMUpLoadPic and
 * upLoadFile) both work on the shared fields bitmapList, photoViews and position. Those two lists
 * must stay index-aligned, and position must track the visible page. When bitmapList is another
 * activity's static list, it is the same object, so removals here change that list too.
 */
package com.renvibex.moldyun.utils.DICM;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.base.BaseMaterialInput;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.act.ui.AuditApplyDetailActivity;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.main.cost.ui.AbnormalWorkActivity;
import com.renvibex.moldyun.main.cost.ui.MyWorkReportDetailsActivity;
import com.renvibex.moldyun.main.cost.ui.TemporaryTaskActivity;
import com.renvibex.moldyun.main.crm.ui.OrderEditActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MWOfflineTaskActivity2;
import com.renvibex.moldyun.main.tooling.ui.make.MakeWorkFinishActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImageZoomshowActivity extends BaseActivity {
    private BitmapData bitmap;
    /**
     * Holds the pictures picked in the exchange flow, and then becomes bitmapList.
     */
    private List<BitmapData> bitmapDatas;
    /**
     * Pictures being shown; entry i is drawn by photoViews entry i.
     */
    private List<BitmapData> bitmapList;
    /**
     * Caller code from the "showType" extra; the default 0 matches no case in init, so only the
     * picId fallback can fill the list.
     */
    private int classType = 0;
    private ImageView delete;
    public DCIMUtils dcimUtils;
    private ImageView iv_back;
    private TextView leftTitle;
    private ViewPager look_pic;
    private ImageZoomshowActivity mThis;
    private TextView navTvR;
    private List<PhotoView> photoViews;
    private String picId;
    /**
     * Index of the visible page, used to choose what delete removes.
     */
    private int position;
    /**
     * Id passed to the exchange upload; in case 4003, a non-empty value turns on the exchange
     * button.
     */
    private String refId;
    private UpLoadFile upLoadFile;
    private PhotoViewAdapter adapter;

    public int setview() {
        return R.layout.activity_show_zoom_image_view;
    }

    public void findview() {
        this.look_pic = (ViewPager) findViewById(R.id.look_pic);
        this.iv_back = (ImageView) findViewById(R.id.iv_back);
        this.delete = (ImageView) findViewById(R.id.title_Delete);
        this.leftTitle = (TextView) findViewById(R.id.iv_left);
        this.navTvR = (TextView) findViewById(R.id.title_compile);
    }

    public void init() {
        this.mThis = this;
        this.delete.setImageResource(R.mipmap.ic_delect);
        this.delete.setVisibility(View.VISIBLE);
        this.photoViews = new ArrayList<>();
        Intent intent = getIntent();
        this.upLoadFile = new UpLoadFile(this.mThis);
        this.dcimUtils = new DCIMUtils(this);
        this.bitmapDatas = new ArrayList<>();
        if (intent != null) {
            this.position = intent.getIntExtra("showPic", 0);
            this.classType = intent.getIntExtra("showType", 0);
            this.picId = intent.getStringExtra("showPicId");
            this.refId = intent.getStringExtra("paramString");
        }
        // The caller type selects the image source and whether deleting is allowed
        switch (this.classType) {
            case 1001:
                this.bitmapList = MakeWorkFinishActivity.bitmapList;
                break;
            case 1002:
                this.bitmapList = MWOfflineTaskActivity2.bitmapList;
                break;
            case 1003:
                this.bitmapList = TemporaryTaskActivity.bitmapList;
                break;
            case 1004:
                this.bitmapList = TemporaryTaskActivity.bitmapList;
                this.delete.setVisibility(View.GONE);
                break;
            case 1005:
                this.bitmapList = AbnormalWorkActivity.bitmapList;
                break;
            case 1006:
                this.bitmapList = MyWorkReportDetailsActivity.bitmapList;
                break;
            case 1007:
                this.bitmapList = MyWorkReportDetailsActivity.bitmapList;
                this.delete.setVisibility(View.GONE);
                break;
            // 2001 and 4001 allow deleting from BaseEditActivity's list, while 2002 and 4002 show
            // the same list read-only.
            case 2001:
            case 4001:
                this.bitmapList = BaseEditActivity.bitmapList;
                break;
            case 2002:
            case 4002:
                this.bitmapList = BaseEditActivity.bitmapList;
                this.delete.setVisibility(View.GONE);
                break;
            case 3001:
                this.bitmapList = BaseMaterialInput.bitmapList;
                break;
            case 5002:
                this.bitmapList = BaseMaterialInput.bitmapList;
                this.delete.setVisibility(View.GONE);
                break;
            case 6002:
                this.bitmapList = AuditApplyDetailActivity.bitmapList;
                this.delete.setVisibility(View.GONE);
                break;
            case 4003:
                this.bitmapList = BaseMaterialInput2.bitmapList;
                // Without a refId, 4003 keeps delete visible and offers no exchange.
                if (StringUtil.isNotNUllEmpty(this.refId)) {
                    this.delete.setVisibility(View.GONE);
                    this.navTvR.setVisibility(View.VISIBLE);
                    this.navTvR.setText(R.string.common_exchange);
                    break;
                }
                break;
            case 7001:
                this.bitmapList = OrderEditActivity.bitmapList;
                this.delete.setVisibility(View.GONE);
                break;
            case 7002:
                this.bitmapList = OrderEditActivity.bitmapList;
                break;
            // 7003 sets no list, so it shows only the picId fallback, if any.
            case 7003:
                this.delete.setVisibility(View.GONE);
                break;
            // 8001, 9002 and 9003 read a serialized copy from the "paramList" extra; only 9002
            // sends its edited copy back.
            case 8001:
                this.delete.setVisibility(View.GONE);
                this.bitmapList = (List) intent.getSerializableExtra("paramList");
                break;
            case 9002:
                this.delete.setVisibility(View.VISIBLE);
                this.bitmapList = (List) intent.getSerializableExtra("paramList");
                break;
            case 9003:
                this.delete.setVisibility(View.GONE);
                this.bitmapList = (List) intent.getSerializableExtra("paramList");
                break;
        }
        // Wraps picId in a single BitmapData when no list was chosen, so the pager shows one page.
        // A non-null but empty list skips this.
        if (this.bitmapList == null && StringUtil.isNotNUllEmpty(this.picId)) {
            this.bitmapList = new ArrayList<>();
            this.bitmapList.add(new BitmapData(this.picId, true));
        }
        showPic();
    }

    private void showPic() {
        // Cleared so that a second call, after an exchange, does not append to the old pages.
        if (this.photoViews != null) {
            this.photoViews.clear();
        }
        if (this.bitmapList != null) {
            for (int i = 0; i < this.bitmapList.size(); i++) {
                BitmapData bitmapData = this.bitmapList.get(i);
                PhotoView photoView = new PhotoView(this);
                if (bitmapData.isNetPic()) {
                    // Pictures with file net type 3 load from their net URL with plain Picasso;
                    // other network pictures load by file id through PicassoaddHeader.
                    if (bitmapData.getFileNetType() == 3) {
                        Picasso.with(this.mThis).load(StringUtil.getPicURL(bitmapData.getNetUrl())).error(R.mipmap.logo_rectangle).config(Bitmap.Config.RGB_565).into(photoView);
                        Logger.v("IamgeViewZoom", bitmapData.getNetUrl());
                    } else {
                        String picURL = StringUtil.getPicURL(bitmapData.getFileId());
                        Logger.v("IamgeViewZoom", picURL);
                        PicassoaddHeader.with(this.mThis).load(picURL).error(R.mipmap.logo_rectangle).config(Bitmap.Config.RGB_565).into(photoView);
                    }
                } else {
                    // Local pictures show the bitmap already held in memory, with no loading.
                    photoView.setImageBitmap(bitmapData.getBitmap());
                    photoView.setScaleType(ImageView.ScaleType.CENTER);
                }
                photoView.setScaleType(ImageView.ScaleType.CENTER);
                this.photoViews.add(photoView);
            }
        }
        // A new adapter is made on each call, so the pager starts again at position. For example,
        // position 2 of 5 pictures gives the title "3 / 5".
        this.adapter = new PhotoViewAdapter(this.photoViews, false);
        this.look_pic.setAdapter(this.adapter);
        this.look_pic.setCurrentItem(this.position);
        this.leftTitle.setText(String.valueOf(this.position + 1) + " / " + this.photoViews.size());
    }

    public void onResume() {
        super.onResume();
    }

    public void setEvents() {
        this.iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only 9002 returns the edited list. setResult must come before finish to reach
                // the caller.
                if (ImageZoomshowActivity.this.classType == 9002) {
                    Intent intent = new Intent();
                    intent.putExtra("paramList", (Serializable) ImageZoomshowActivity.this.bitmapList);
                    ImageZoomshowActivity.this.setResult(Global.ImageZoom_RESULT_OK, intent);
                }
                ImageZoomshowActivity.this.finish();
            }
        });
        this.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogParam dialogParam = new DialogParam();
                dialogParam.setTitle(AppUtil.getRessString(R.string.home_dialgo_title));
                dialogParam.setContent(AppUtil.getRessString(R.string.mfMakeWorkFinish_delePicHint));
                dialogParam.setBackCancel(false);
                dialogParam.setOutCancel(false);
                dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                dialogParam.setPositive(AppUtil.getRessString(R.string.common_dialgo_delete));
                DialogManger.showNormalDialog(ImageZoomshowActivity.this.mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, final DialogInterface dialogInterface, int which) {
                        // -1 is DialogInterface.BUTTON_POSITIVE, the delete button.
                        if (which == -1) {
                            // Captures the picture on the visible page when the dialog is
                            // confirmed.
                            BitmapData bitmapData = ImageZoomshowActivity.this.bitmapList.get(ImageZoomshowActivity.this.position);
                            if (bitmapData.isNetPic()) {
                                // A network picture is first deleted on the server, with type 1004
                                // for file net type 3 and 1001 otherwise. A local picture is
                                // removed at once.
                                ImageZoomshowActivity.this.upLoadFile.deleteFile(bitmapData.getFileId(), bitmapData.getFileNetType() == 3 ? 1004 : 1001, new UpLoadFile.FileResultListener() {
                                    @Override
                                    public void result(int code, String msg) {
                                        // Only result code 1003 removes the picture. Its index is
                                        // looked up again because the user may have swiped while
                                        // the request ran. If it is already gone (index -1),
                                        // nothing happens.
                                        if (code == 1003) {
                                            int index = ImageZoomshowActivity.this.bitmapList.indexOf(bitmapData);
                                            if (index >= 0) {
                                                ImageZoomshowActivity.this.position = index;
                                                ImageZoomshowActivity.this.deletePic(dialogInterface);
                                            }
                                        }
                                    }
                                });
                            } else {
                                ImageZoomshowActivity.this.deletePic(dialogInterface);
                            }
                        }
                        // Dismisses right after the click, so a server delete finishes after the
                        // dialog has closed.
                        dialogInterface.dismiss();
                    }
                });
            }
        });
        this.look_pic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
                Logger.v("viewpage:", "state:" + state);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                Logger.v("viewpage:", "onPageSelected:" + position);
                // Keeps position in step with the pager for the delete flow and the title.
                ImageZoomshowActivity.this.mThis.position = position;
                ImageZoomshowActivity.this.leftTitle.setText(String.valueOf(position + 1) + " / " + ImageZoomshowActivity.this.photoViews.size());
            }
        });
        this.navTvR.setOnClickListener(view -> {
            // Only 4003 reacts: it opens the picker limited to one picture, with no preselected
            // pictures.
            switch (this.classType) {
                case 4003:
                    this.dcimUtils.setMaxNum(1);
                    this.dcimUtils.showGetPicDCIM(new ArrayList<BitmapData>());
                    return;
            }
        });
    }

    /**
     * Removes the same index from both lists to keep them aligned, then moves back one page. For
     * example, deleting index 2 of 3 leaves position 1 and the title "2 / 2", while deleting index
     * 0 keeps position 0.
     */
    private void deletePic(DialogInterface dialogInterface) {
        List<BitmapData> list = this.bitmapList;
        int index = this.position;
        list.remove(index);
        this.photoViews.remove(index);
        // With the last picture gone the gallery closes; 9002 returns its now empty list first.
        if (this.photoViews.size() == 0) {
            dialogInterface.dismiss();
            if (this.classType == 9002) {
                Intent intent = new Intent();
                intent.putExtra("paramList", (Serializable) this.bitmapList);
                setResult(Global.ImageZoom_RESULT_OK, intent);
            }
            this.mThis.finish();
            return;
        }
        if (0 != index) {
            this.position = index - 1;
        } else if (this.photoViews.size() > 0) {
            this.position = 0;
        }
        int current = this.position;
        if (current >= 0) {
            this.leftTitle.setText(String.valueOf(current + 1) + " / " + this.photoViews.size());
            this.adapter.setViewlist(this.photoViews);
            this.adapter.notifyDataSetChanged();
            // notifyDataSetChanged alone would keep the old pages, because PhotoViewAdapter leaves
            // getItemPosition at the default POSITION_UNCHANGED and its destroyItem detaches
            // nothing. So the pager's children are cleared and the adapter is set again.
            this.look_pic.removeAllViews();
            this.look_pic.setAdapter(this.adapter);
            this.look_pic.setCurrentItem(this.position);
        }
    }

    protected void loadDown() {
    }

    /**
     * Only type 4003 handles results, and only for request codes 1 and 2, which go to the exchange
     * upload.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (this.classType) {
            case 4003:
                if ((requestCode == 2 || requestCode == 1) && this.classType == 4003) {
                    poPIMUpLoadPic(requestCode, resultCode, intent);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Replaces the shown list with the pictures returned by DCIMUtils, shows them from the first
     * page, and uploads them under refId.
     */
    private void poPIMUpLoadPic(int requestCode, int resultCode, Intent intent) {
        if (this.bitmapDatas != null) {
            this.bitmapDatas.clear();
            this.bitmapDatas.addAll(this.dcimUtils.onActivityResult(requestCode, resultCode, intent));
            this.bitmapList = this.bitmapDatas;
            this.position = 0;
            showPic();
            upLoadFile(7002, this.refId, 1005);
            return;
        }
    }

    /**
     * Gives the current list to the uploader. Any code other than JSON_NET_SUCC or 1000 offers a
     * retry, which calls this method again with the same arguments. On success, result code 11 is
     * set without finishing.
     */
    private void upLoadFile(final int fileType, final String ids, final int urlType) {
        this.upLoadFile.setBitmapData(this.bitmapList);
        this.upLoadFile.upLoadFile(fileType, ids, urlType, true, new UpLoadFile.FileResultListener() {
            @Override
            public void result(int code, String msg) {
                if (code != Global.JSON_NET_SUCC && code != 1000) {
                    DialogParam dialogParam = new DialogParam();
                    dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                    dialogParam.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    dialogParam.setBackCancel(false);
                    dialogParam.setOutCancel(false);
                    dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    dialogParam.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    DialogManger.showNormalDialog(ImageZoomshowActivity.this, dialogParam, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String stats, DialogInterface dialogInterface, int which) {
                            // -2 is DialogInterface.BUTTON_NEGATIVE (cancel); -1 is
                            // BUTTON_POSITIVE (retry).
                            if (which != -2) {
                                if (which == -1) {
                                    dialogInterface.dismiss();
                                    ImageZoomshowActivity.this.upLoadFile(fileType, ids, urlType);
                                }
                            } else {
                                dialogInterface.dismiss();
                            }
                        }
                    });
                    return;
                }
                ImageZoomshowActivity.this.setResult(11);
            }
        });
    }
}
