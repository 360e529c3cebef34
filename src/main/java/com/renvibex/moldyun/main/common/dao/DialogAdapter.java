/*
 * Shows a dialog's rows in a RecyclerView, where each DialogData.Data entry picks one of three row
 * layouts through its view type: a two-line row whose second value is editable, a three-line
 * read-only row, and a file row with a preview image and a download button. getItemViewType
 * returns the entry's type, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * dispatches on the same type to an init method that casts the holder back. Edits in the editable
 * row are written into the value array held by its holder. A tap on a file row's button goes to
 * the callback from setCallBack.
 */
package com.renvibex.moldyun.main.common.dao;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.data.DialogData;
import com.renvibex.moldyun.main.common.data.FileType;
import com.renvibex.moldyun.main.common.ui.DialogActivity;
import com.renvibex.moldyun.utils.DICM.BitmapUtil;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.fileLoad.VideoThumbLoader;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private VideoThumbLoader mVideoThumbLoader;
    private DialogActivity mCxt;
    private List<DialogData.Data> datas;
    private OnClickWithParamCallBack callBack;

    public DialogAdapter(DialogActivity mCxt) {
        this.mCxt = mCxt;
        mVideoThumbLoader = new VideoThumbLoader(this);
    }

    public void setDatas(List<DialogData.Data> datas) {
        this.datas = datas;
    }

    public void setCallBack(OnClickWithParamCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getItemViewType(int position) {
        // Indexes datas without a null check; RecyclerView asks only for positions below
        // getItemCount, which is 0 while datas is null.
        return datas.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == DialogData.TwoLineOneLineEditView) {
            holder = new TwoLineOneLineEditHolder(LayoutInflater.from(mCxt).inflate(R.layout.dialog_item_da1001_layout, null, false));
        } else if (viewType == DialogData.ThreeLineShowDetailView) {
            holder = new ThreeLineShowDetailHolder(LayoutInflater.from(mCxt).inflate(R.layout.dialog_item_da1002_layout, null, false));
        } else if (viewType == DialogData.FileDownView) {
            holder = new FileHorlder(LayoutInflater.from(mCxt).inflate(R.layout.dialog_item_da1003_layout, null, false));
        }
        // A view type outside the three handled constants leaves holder null and returns it.
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        DialogData.Data data = datas.get(position);
        // Dispatch uses the same viewType that getItemViewType reported, so each cast inside the
        // init methods meets the holder class that onCreateViewHolder built for that type.
        if (data.getViewType() == DialogData.TwoLineOneLineEditView) {
            initTwoLineOneLineEdit(data, position, holder);
        } else if (data.getViewType() == DialogData.ThreeLineShowDetailView) {
            initThreeLineShowDetail(data, position, holder);
        } else if (data.getViewType() == DialogData.FileDownView) {
            initFile(data, position, holder);
        }
    }

    private void initTwoLineOneLineEdit(DialogData.Data data, int position, BaseViewHolder hlr) {
        TwoLineOneLineEditHolder holder = (TwoLineOneLineEditHolder) hlr;
        String[] title = data.getTitle();
        String[] value = data.getValue();
        // editValue is cleared before any text is set. If the text-change listener fires during
        // value2.setText, it then finds null and writes nothing into the array of the row this
        // holder showed before. The new array is attached only after all text is set.
        holder.editValue = null;
        if (title != null && value != null && title.length > 0 && value.length > 0) {
            // Indices are taken modulo the array length, so a short array repeats: with one title,
            // 1 % 1 = 0 and both title views show title[0]. With two or more titles, indices 0 and
            // 1 are used. When either array is null or empty, no text is set.
            holder.title1.setText(StringUtil.removeStrNull(title[0 % title.length]));
            holder.title2.setText(StringUtil.removeStrNull(title[1 % title.length]));
            holder.value1.setText(StringUtil.removeStrNull(value[0 % value.length]));
            holder.value2.setText(StringUtil.removeStrNull(value[1 % value.length]));
            holder.editValue = value;
        }
    }

    private void initThreeLineShowDetail(DialogData.Data data, int position, BaseViewHolder hlr) {
        ThreeLineShowDetailHolder holder = (ThreeLineShowDetailHolder) hlr;
        String[] title = data.getTitle();
        String[] value = data.getValue();

        if (title != null && value != null && title.length > 0 && value.length > 0) {
            holder.title1.setText(StringUtil.removeStrNull(title[0 % title.length]));
            holder.title2.setText(StringUtil.removeStrNull(title[1 % title.length]));
            // Uses the same modulo reuse over three slots: a two-element array gives indices 0, 1,
            // 0, so the third view repeats the first entry.
            holder.title3.setText(StringUtil.removeStrNull(title[2 % title.length]));
            holder.value1.setText(StringUtil.removeStrNull(value[0 % value.length]));
            holder.value2.setText(StringUtil.removeStrNull(value[1 % value.length]));
            holder.value3.setText(StringUtil.removeStrNull(value[2 % value.length]));
        }

    }

    private void initFile(DialogData.Data data, int position, BaseViewHolder hlr) {
        FileHorlder horlder = (FileHorlder) hlr;
        DcFileData dcFileData = data.getDcFileData();
        // When getDcFileData returns null, name, time and image are left as they were, but the
        // download listener below is still set and passes null as the file data.
        if (dcFileData != null) {

            horlder.name.setText(StringUtil.removeStrNull(dcFileData.getFileName()));
            horlder.time.setText(StringUtil.dateFormattingCorrection(dcFileData.getTime(), DateUtils.timeformatYMdHm));
            Bitmap bitmap = dcFileData.getBitmap();
            // Suffix checks run in order and the first match wins. A picture suffix leads to a
            // network load only when isNetFile is true; otherwise it goes to the local bitmap
            // branch below.
            if (dcFileData.isNetFile() && FileType.picSuffix.contains(dcFileData.getSuffix())) {
                horlder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String picURL = StringUtil.getPicURL(dcFileData.getFileId());
                // 网络类型为3的文件使用其自身地址，由普通Picasso加载
                if (dcFileData.getFileNetType() == 3) {
                    picURL = dcFileData.getBNetUrl();
                    // error shows the logo when the load fails, and RGB_565 stores two bytes per
                    // pixel instead of the four of ARGB_8888.
                    Picasso.with(mCxt).load(StringUtil.getPicURL(picURL)).error(R.mipmap.logo_rectangle)
                            .config(Bitmap.Config.RGB_565).into(horlder.img);
                } else {
                    PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(picURL)).error(R.mipmap.logo_rectangle)
                            .config(Bitmap.Config.RGB_565).into(horlder.img);
                }
                Logger.v("FileAdapter", picURL);
            } else if (FileType.picSuffix.contains(dcFileData.getSuffix())) {
                horlder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Pending requests from both Picasso instances are cancelled, so a network load
                // started earlier for this recycled view cannot land after the local bitmap is
                // set.
                Picasso.with(mCxt).cancelRequest(horlder.img);
                PicassoaddHeader.with(mCxt).cancelRequest(horlder.img);
                // A bitmap already held by the file is reused. Otherwise a sampled bitmap is
                // decoded with 600×840 requested. If both are null, the view is cleared.
                if (bitmap == null) {
                    bitmap = BitmapUtil.decodeSampledBitmapFromFd(dcFileData.getFilePath(), 600, 840);
                }
                if (bitmap != null) {
                    horlder.img.setImageBitmap(bitmap);
                } else {
                    horlder.img.setImageDrawable(null);
                }
            } else if (FileType.excelSuffix.contains(dcFileData.getSuffix())) {
                horlder.img.setImageResource(R.mipmap.file_ic_excel);
            } else if (FileType.wordSuffix.contains(dcFileData.getSuffix())) {
                horlder.img.setImageResource(R.mipmap.file_ic_word);
            } else if (FileType.pptSuffix.contains(dcFileData.getSuffix())) {
                horlder.img.setImageResource(R.mipmap.file_ic_ppt);
            } else if (FileType.pdfSuffix.contains(dcFileData.getSuffix())) {
                horlder.img.setImageResource(R.mipmap.file_ic_pdf);
            } else if (FileType.textSuffix.contains(dcFileData.getSuffix())) {
                horlder.img.setImageResource(R.mipmap.file_ic_txt);
            } else if (FileType.videoSuffix.contains(dcFileData.getSuffix())) {
                // isBNetFile的视频不加载预览图
                horlder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (dcFileData.isBNetFile()) {
                    horlder.img.setImageResource(R.mipmap.file_ic_video);
                } else {
                    // The view is tagged with the file path before the thumbnail load for that
                    // path starts.
                    horlder.img.setTag(dcFileData.getFilePath());
                    mVideoThumbLoader.showThumbByAsynctack(dcFileData.getFilePath(), horlder.img);
                }
            } else {
                horlder.img.setImageResource(R.mipmap.file_ic_other);
            }
        }
        // The listener is replaced on every bind, so a recycled holder reports the row it
        // currently shows. The callback receives the view type, the file data and this holder.
        horlder.down.setOnClickListener((view -> {
            if (callBack != null) {
                callBack.onClick(data.getViewType(), dcFileData, horlder);
            }
        }));
    }


    /**
     * The text listener is registered once, in the constructor; each bind only swaps the array in
     * editValue that it writes to.
     */
    class TwoLineOneLineEditHolder extends BaseViewHolder {
        TextView title1 = (TextView) getView(R.id.item_title);
        TextView title2 = (TextView) getView(R.id.item_title2);
        TextView value1 = (TextView) getView(R.id.item_value);
        EditText value2 = (EditText) getView(R.id.item_value2);
        String[] editValue;

        public TwoLineOneLineEditHolder(View itemView) {
            super(itemView);
            ListenerUtils.addTextChangedListener(value2, (editable -> {
                if (editValue != null) {
                    // The edited text goes into slot 1 % length, the same slot that value2
                    // displays: index 0 for a one-element array, index 1 otherwise.
                    editValue[1 % editValue.length] = editable.toString();
                }
            }));
        }
    }

    class ThreeLineShowDetailHolder extends BaseViewHolder {
        TextView title1 = (TextView) getView(R.id.item_title);
        TextView title2 = (TextView) getView(R.id.item_title2);
        TextView title3 = (TextView) getView(R.id.item_title3);
        TextView value1 = (TextView) getView(R.id.item_value);
        TextView value2 = (TextView) getView(R.id.item_value2);
        TextView value3 = (TextView) getView(R.id.item_value3);

        public ThreeLineShowDetailHolder(View itemView) {
            super(itemView);
        }
    }

    class FileHorlder extends BaseViewHolder {
        TextView name = (TextView) getView(R.id.item_name);
        ImageView img = (ImageView) getView(R.id.item_img);
        TextView time = (TextView) getView(R.id.item_time);
        TextView down = (TextView) getView(R.id.item_down);

        public FileHorlder(View itemView) {
            super(itemView);
        }
    }
}
