/*
 * Lists maintenance records in a ListView and reuses row views through a holder stored as the
 * view's tag. Each row gets a picture, a colored status badge and text fields, with null strings
 * shown as empty text. Tapping a row opens MaintenanceDetailsActivity with the record's id as a
 * string extra.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.oee.bean.BeanMaintenanceALS;
import com.renvibex.moldyun.main.oee.ui.MaintenanceDetailsActivity;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.List;

public class MaintenanceListAdapter extends BaseAdapter {
	private Context mCxt;
	private List<BeanMaintenanceALS.DataBean> list;
	
	public MaintenanceListAdapter(Context mCxt, List<BeanMaintenanceALS.DataBean> list){
		this.mCxt = mCxt;
		this.list = list;
	}
	
	public void setData(List<BeanMaintenanceALS.DataBean> list){
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHorld horld;
		// On the first use of a row, the layout is inflated and its holder is stored as the tag.
		// Recycled rows fetch the holder back, so findViewById runs once per row.
		if(convertView == null){
			convertView = LayoutInflater.from(mCxt).inflate(R.layout.maintenance_list_item, null, false);
			horld = new ViewHorld(convertView);
			convertView.setTag(horld);
		}else{
			horld = (ViewHorld) convertView.getTag();
		}
		
		final BeanMaintenanceALS.DataBean data = list.get(position);
		
		// Picasso's memory cache and network cache are both bypassed, so the picture is fetched
		// again on each bind. The logo is shown if loading fails.
		PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(data.getPicture())).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.mipmap.logo_rectangle).into(horld.pic);
		
		int status = data.getStatus();
		// A status of 0 is treated as 1, so both get the same badge color and label. Other values
		// pass through unchanged.
		status = status == 0 ? 1 : status;
		// mutate() stops the color and alpha from reaching other badges that share the drawable.
		// An alpha of 192 out of 255 is about 75% opacity.
		GradientDrawable myGrad = (GradientDrawable) horld.results.getBackground().mutate();
		myGrad.setColor(StatusUtils.getMaintenanceListStatusBgID(status));
		myGrad.setAlpha(192);
		
		horld.results.setText(StatusUtils.getMaintenanceListStatus(status));
		horld.machineName.setText(data.getMachineName() != null ? data.getMachineName() : "");
		horld.machineType.setText(data.getMachineType() != null ? data.getMachineType() : "");
		horld.startTime.setText(data.getStartDowntime() != null ? data.getStartDowntime() : "");
		horld.stopTime.setText(data.getDowntime() != null ? data.getDowntime() : "");
		horld.serviceman.setText(data.getMaintenanceStaff() != null ? data.getMaintenanceStaff() : "");
		
		// The listener is replaced on every bind, so a recycled row opens the record it currently
		// shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mCxt, MaintenanceDetailsActivity.class);
				intent.putExtra("maintenanceListToDetails", ""+data.getMfToolingStatusHisId());
				mCxt.startActivity(intent);
			}
		});
		return convertView;
	}

	protected class ViewHorld{
		public ImageView pic;
		public TextView machineName;
		public TextView machineType;
		public TextView startTime;
		public TextView stopTime;
		public TextView serviceman;
		public TextView results;
		
		public ViewHorld(View view){
			this.pic = view.findViewById(R.id.item_pic);
			this.results = view.findViewById(R.id.item_results);
			this.machineName = view.findViewById(R.id.item_machineName);
			this.machineType = view.findViewById(R.id.item_machineType);
			this.serviceman = view.findViewById(R.id.item_serviceman);
			this.startTime = view.findViewById(R.id.item_startTime);
			this.stopTime = view.findViewById(R.id.item_stopTime);
		}
	}
	
}
