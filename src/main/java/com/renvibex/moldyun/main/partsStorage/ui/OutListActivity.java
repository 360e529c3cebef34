/*
 * Shows a paged, pull-to-refresh list of pending outbound storage tasks and opens OutActivity for
 * the tapped task. getWaitOutPutData posts the shared pageNum and pageSize. It then either
 * replaces the rows (page 1) or appends them to datas, which the adapter renders. onRefresh resets
 * to page 1 and re-enables load-more, while onLoadMore advances pageNum before fetching and a
 * failed fetch steps it back. A page shorter than pageSize turns load-more off, and only onRefresh
 * turns it on again.
 */
package com.renvibex.moldyun.main.partsStorage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.partsStorage.bean.BeanWaitOut;
import com.renvibex.moldyun.main.partsStorage.bean.BeanWaitOutALS;
import com.renvibex.moldyun.main.partsStorage.dao.WaitOutAdapter;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 待出库任务列表
 */
public class OutListActivity extends BaseActivity implements XListView.IXListViewListener{

	private XListView xListView;
	
	private WaitOutAdapter adapter;
	
	/**
	 * Accumulated rows from every loaded page; they are cleared only when a page 1 reply arrives.
	 */
	private List<BeanWaitOutALS.DataBean> datas;
	
	private int pageSize  = 10 ;//page单页数量
	
	/**
	 * Page to request next, starting at 1; onLoadMore raises it before the request and onRefresh
	 * resets it.
	 */
	private int pageNum = 1;//page页数
		
	private ImageView mIv_back,mIv_right;
	
	private TextView mTitle_name;
	
	@Override
	public int setview() {
		return R.layout.activity_out_list;
	}

	@Override
	public void findview() {
		mIv_back = findViewById(R.id.iv_back);
		mIv_right = findViewById(R.id.iv_right);
		mTitle_name = findViewById(R.id.title_name);
		
		xListView = findViewById(R.id.wait_out_xl);
	}

	@Override
	public void init() {

		mIv_back.setImageResource(R.mipmap.ic_back);
		mTitle_name.setText(R.string.partWaitOutTask);
		
		datas = new ArrayList<>();
		adapter = new WaitOutAdapter(this);
		xListView.setAdapter(adapter);
		
		xListView.setPullRefreshEnable(true);
		xListView.setPullLoadEnable(true);
		
	}

	@Override
	public void setEvents() {
		
		mIv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		xListView.setXListViewListener(this);
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// 列表带头部，位置需减一
				if(i <= datas.size() && i>0){

					String taskId = datas.get(i-1).getMfStoragePdaTaskId();
					Intent intent = new Intent(OutListActivity.this, OutActivity.class);
					intent.putExtra("waitOutPutTaskId", taskId);
					intent.putExtra("waitOutPutMachineName", datas.get(i-1).getMachineName());
					startActivity(intent);
				}

			}
		});
		
	}

	@Override
	protected void loadDown() {
		// Loads the page held in pageNum, which stays 1 until a load-more changes it.
		getWaitOutPutData();
	}

	//获取待出库列表数据
	private void getWaitOutPutData(){

		BeanWaitOut waitOutData = new BeanWaitOut();
		waitOutData.pageNum = pageNum;
		waitOutData.pageSize = pageSize;

		// The request body carries only the paging fields; the reply is handled in onResponse, or
		// in onError when the call fails.
		Vollytools.getInstance(this).JsonPost(waitOutData, new MyCallback<String>() {
			@Override
			public void onError(int errorCode, String errorMsg) {
				// On a network error both indicators stop, the failed page is stepped back and the
				// list keeps its current rows.
				if(pageNum > 1){
					pageNum--;
				}
				xListView.stopRefresh(false);
				xListView.stopLoadMore();
			}

			@Override
			public void onResponse(String response) {

				try {
					if(FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC){
						BeanWaitOutALS waitOutALS = FastJsonUtils.getSingleBean(response, BeanWaitOutALS.class);

						if(waitOutALS != null && waitOutALS.getData() != null){
							if(pageNum == 1){//第一页时清空旧数据
								xListView.stopRefresh(true);
								datas.clear();
							}
							// Example with pageSize 10: 10 rows are appended and load-more stays
							// on; 7 rows are appended and load-more is turned off; 0 rows only
							// turn it off, leaving datas as it was.
							if(waitOutALS.getData().size() == pageSize){
								datas.addAll(waitOutALS.getData());
							}else{
								if(waitOutALS.getData().size()>0 && waitOutALS.getData().size() < pageSize){
									datas.addAll(waitOutALS.getData());
									xListView.setPullLoadEnable(false);
								}else if(waitOutALS.getData().size() == 0){
									xListView.setPullLoadEnable(false);
								}
							}

						}
					}
					// Both indicators stop and the adapter is refreshed even when the response
					// code is not success, in which case datas is shown unchanged.
					xListView.stopRefresh(true);
					xListView.stopLoadMore();
					adapter.setDatas(datas);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}


	@Override
	public void onRefresh() {
		if(NetworUtil.isNetworkEnable()){
			// Going back to page 1 with load-more re-enabled undoes an earlier short page that had
			// disabled it.
			pageNum = 1;
			xListView.setPullLoadEnable(true);
			getWaitOutPutData();
			// The refresh time is stamped when the request is sent, not when it returns.
			xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformatYMDHMS));
		}else{
			xListView.stopRefresh(true);
			ToastUtil.showSecurity(getResources().getString(R.string.no_network));
		}
	}

	@Override
	public void onLoadMore() {
		if(NetworUtil.isNetworkEnable()){
			// Raised before the call so the request asks for the next page; onError steps it back
			// if the call fails.
			pageNum++;
			getWaitOutPutData();
		}else{
			xListView.stopLoadMore();
			ToastUtil.showSecurity(getResources().getString(R.string.no_network));
		}
	}
}
