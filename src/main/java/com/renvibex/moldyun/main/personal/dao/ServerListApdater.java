/*
 * Fills list rows that summarise each server: name, status, CPU and memory rings, and up to three
 * disk bars. getView reuses a row's ViewHolder through its tag and then writes every widget from
 * the entry at that position. Two private helpers style and animate the circular CPU and memory
 * rings and the disk bars. setDataList replaces the backing list reference, and getCount treats a
 * null list as empty.
 */
package com.renvibex.moldyun.main.personal.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.personal.bean.BeanServerListALS;
import com.renvibex.moldyun.utils.Tools.IntervalValueColorUtils;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.view.CircularProgressView;
import com.renvibex.moldyun.view.PointView;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.List;

public class ServerListApdater extends BaseAdapter {

    private Context mCtx;

    private List<BeanServerListALS.DataBean> data;

    public ServerListApdater(Context mCtx, List<BeanServerListALS.DataBean> data) {
        this.data = data;
        this.mCtx = mCtx;

    }

    public void setDataList(List<BeanServerListALS.DataBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated and its views are looked up once into a ViewHolder stored as the
        // tag. A recycled row takes its holder back from the tag, so every field below must be set
        // on both paths, or the row would keep another server's values.
        if (view == null) {
            view = LayoutInflater.from(mCtx).inflate(R.layout.item_server_list_layout, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //云服务名称
        holder.title.setText(data.get(position).getEntityName() + "/" + data.get(position).getServerName());
        //服务器状态
        int status = data.get(position).getStatus();
        // A null status text hides the whole status area. Otherwise the same colour from
        // StatusUtils tints both the text and the dot.
        String statusStr = StatusUtils.getServerStatusText(status);
        if (statusStr != null) {
            holder.statusRoot.setVisibility(View.VISIBLE);
            int color = StatusUtils.getServerStatusColor(status);
            holder.status.setText(statusStr);
            holder.status.setTextColor(color);
            holder.point.setColor(color);
        } else {
            holder.statusRoot.setVisibility(View.GONE);
        }

        //cpu
        BeanServerListALS.DataBean.CpuBean cpu = data.get(position).getCpu();
        // Without CPU data the ring still animates to 0 and the model text is cleared, so a
        // recycled row keeps nothing from its previous server.
        if (cpu != null) {
            float proress = cpu.getCpuRate();
            setProgressStyle(holder.progressCpu, proress);
            //cpu型号信息
            holder.describeCpu.setText(cpu.getCpuInfo());
        } else {
            setProgressStyle(holder.progressCpu, 0);
            holder.describeCpu.setText("");
        }

        //内存使用大小
        BeanServerListALS.DataBean.RamBean ram = data.get(position).getRam();
        // Memory fill is used over total. A missing RAM bean or a total of 0 falls back to 0,
        // which keeps the division from running on a zero total. The caption shows only the total
        // with a G suffix.
        if (ram != null && ram.getRamTotal() > 0) {
            float proress = ram.getRamUsed() / ram.getRamTotal();
            setProgressStyle(holder.progressMemory, proress);
            holder.describeMemory.setText(ram.getRamTotal() + "G");
        } else {
            setProgressStyle(holder.progressMemory, 0);
            holder.describeMemory.setText("");
        }

        List<BeanServerListALS.DataBean.DisksBean> disks = data.get(position).getDisks();
        // All three disk slots are hidden first, so a recycled row that showed more disks does not
        // keep them. The loop then shows slots C, D and E for indexes 0, 1 and 2. Any disk past
        // the third has no case in the switch and is skipped.
        holder.hardDiskRoot_C.setVisibility(View.GONE);
        holder.hardDiskRoot_D.setVisibility(View.GONE);
        holder.hardDiskRoot_E.setVisibility(View.GONE);
        if (disks != null && disks.size() > 0) {
            //调用相同样式的磁盘
            for (int i = 0; i < disks.size(); i++) {
                switch (i) {
                    case 0:
                        holder.hardDiskRoot_C.setVisibility(View.VISIBLE);
                        setMultiStateBarStyle(holder.progress_C, holder.hardDisk_C, holder.hardDiskDescribeC, disks.get(i));
                        break;
                    case 1:
                        holder.hardDiskRoot_D.setVisibility(View.VISIBLE);
                        setMultiStateBarStyle(holder.progress_D, holder.hardDisk_D, holder.hardDiskDescribeD, disks.get(i));
                        break;
                    case 2:
                        holder.hardDiskRoot_E.setVisibility(View.VISIBLE);
                        setMultiStateBarStyle(holder.progress_E, holder.hardDisk_E, holder.hardDiskDescribeE, disks.get(i));
                        break;
                }
            }
        }
        return view;
    }

    //初始化样式
    private void setProgressStyle(CircularProgressView circular, float proress) {

        //设置彩色进度
        circular.setRingColor(IntervalValueColorUtils.getCpu(proress));
        //设置是否开启底部文字以及中心文字
        circular.HasShowText(true, true);
        //设置是否为底部文字
        circular.hasTitleBelow(false);
        //设置开始及结束角,顺时针画
        circular.setStartAngle(120, 300);
        //第一个值为顺时针移动的角度，第二值是否为顺时针
        circular.setRotationAngle(60, -1);
        //设置中心文字颜色
        circular.setPercentumColor(Color.parseColor("#333333"));
        //设置中心加粗
        circular.hasPercentageBold(true);
        //开始动画
        circular.startAnim(proress, true);
    }

    //初始化磁盘样式
    private void setMultiStateBarStyle(MultiStateBarView progess, TextView showTitle, TextView showPercent,
                                       BeanServerListALS.DataBean.DisksBean data) {
        // Styles one disk bar with round ends, then colours and animates it by the used fraction.
        // It also writes the percentage and a used/total caption into the two labels passed with
        // the bar.
        progess.hasStartEndRoundBar(true);
        // The bar fraction is used/total for this disk. The same value drives both the bar colour
        // and the animation. A disk whose total is 0 shows 0.
        float percent = data.getDiskTotal() > 0 ? data.getDiskUsed() / data.getDiskTotal() : 0;
        progess.setOneColor(IntervalValueColorUtils.getHardDisk(percent));
        progess.startAnim(percent, true);
        //设置进度百分比
        showPercent.setText((int) (NumUtils.roundToReserveDecimals(2, percent) * 100) + "%");
        // Each ":\" sequence is removed from a non-empty disk name before display, so a name such
        // as "C:\" reads "C". A null or empty name is left as it is.
        String showTitleStr = data.getDiskName();
        if (null != showTitleStr && !showTitleStr.isEmpty()) {
            showTitleStr = showTitleStr.replace(":\\", "");
        }
        // Used and total are each divided by 1024, multiplied by 10, cut to an int and divided by
        // 10.0f, so each keeps at most one decimal and is truncated rather than rounded. For
        // example, a total of 10240 shows 10.0G.
        showTitle.setText(showTitleStr + " :" + (int) (data.getDiskUsed() / 1024 * 10) / 10.0f + "G" + "/" + (int) (data.getDiskTotal() / 1024 * 10) / 10.0f + "G");
    }

    /**
     * Holds every widget of one server row, looked up once by id when the row is inflated so
     * getView can rebind without repeated lookups. Each of the three disk groups C, D and E has a
     * root layout, a caption, a percentage label and a bar.
     */
    protected class ViewHolder {
        TextView title;
        PointView point;
        TextView status;
        TextView describeCpu;
        TextView describeMemory;
        TextView hardDisk_C, hardDisk_D, hardDisk_E;
        TextView hardDiskDescribeC, hardDiskDescribeD, hardDiskDescribeE;
        CircularProgressView progressCpu, progressMemory;
        MultiStateBarView progress_C, progress_D, progress_E;
        LinearLayout hardDiskRoot_C, hardDiskRoot_D, hardDiskRoot_E;
        LinearLayout statusRoot;

        public ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.item_server_title);
            point = (PointView) view.findViewById(R.id.item_server_point);
            status = (TextView) view.findViewById(R.id.item_server_status);
            describeCpu = (TextView) view.findViewById(R.id.item_server_cpu_describe);
            describeMemory = (TextView) view.findViewById(R.id.item_server_memory_describe);
            hardDisk_C = (TextView) view.findViewById(R.id.item_server_hardDisk_C);
            hardDisk_D = (TextView) view.findViewById(R.id.item_server_hardDisk_D);
            hardDisk_E = (TextView) view.findViewById(R.id.item_server_hardDisk_E);
            hardDiskDescribeC = (TextView) view.findViewById(R.id.item_server_describe_C);
            hardDiskDescribeD = (TextView) view.findViewById(R.id.item_server_describe_D);
            hardDiskDescribeE = (TextView) view.findViewById(R.id.item_server_describe_E);
            progressCpu = (CircularProgressView) view.findViewById(R.id.item_server_cpu);
            progressMemory = (CircularProgressView) view.findViewById(R.id.item_server_memory);
            progress_C = (MultiStateBarView) view.findViewById(R.id.item_server_progress_C);
            progress_D = (MultiStateBarView) view.findViewById(R.id.item_server_progress_D);
            progress_E = (MultiStateBarView) view.findViewById(R.id.item_server_progress_E);
            hardDiskRoot_C = (LinearLayout) view.findViewById(R.id.item_server_hardDisk_CLL);
            hardDiskRoot_D = (LinearLayout) view.findViewById(R.id.item_server_hardDisk_DLL);
            hardDiskRoot_E = (LinearLayout) view.findViewById(R.id.item_server_hardDisk_ELL);
            statusRoot = (LinearLayout) view.findViewById(R.id.item_server_status_root);
        }
    }
}
