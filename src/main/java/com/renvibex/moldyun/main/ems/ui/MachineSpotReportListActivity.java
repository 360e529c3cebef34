/*
 * Shows a paged, filterable list of machine spot-inspection records. Filters come from two places.
 * The first is four label rows (section, machine, spot result, confirm result), whose picks are
 * held in fields. The second is a top drop-down panel (date range, inspecting user, cycle range),
 * whose values live in SideConstant under string keys until getCondition copies them into fields.
 * A changed filter calls onRefresh, and getData builds one BeanMachineSpotRecord request from all
 * these fields and fills the adapter page by page. Section, machine and user choices load into the
 * inherited side list, and the picked row comes back through setSideData.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.ems.bean.BeanEmsMachineALS;
import com.renvibex.moldyun.main.ems.bean.BeanEmsMachineBySectionId;
import com.renvibex.moldyun.main.ems.bean.BeanEmsUserALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotRecord;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotReportListALS;
import com.renvibex.moldyun.main.ems.bean.BeanSection;
import com.renvibex.moldyun.main.ems.bean.BeanSectionALS;
import com.renvibex.moldyun.main.ems.bean.BeanUser;
import com.renvibex.moldyun.main.ems.dao.MachineSpotReportAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideMenuLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on inherited views and paging state (mLable1..4, topSide, xRecyclerView, pageNum,
 * pageSize, keyWord, currKey, sidePageNum, sideDataList, seleSide) that are used here but not
 * declared in this class.
 */
public class MachineSpotReportListActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {

	/**
	 * Holds the activity for the anonymous MyCallback classes, and qualifies fields in
	 * getCondition, where the locals userId and userName shadow them.
	 */
	private MachineSpotReportListActivity mThis;

	/**
	 * Keys under which SideConstant stores each filter's selection. currKey is compared against
	 * them to tell which side list is open; the top three are also registered as KEY_THREE to
	 * KEY_FIVE in initTopSide.
	 */
	private String keySection = "emsSectionKey";
	private String keyMachine = "emsMachineKey";
	private String topKeySpotTime = "topSpotTimeKey";
	private String topKeySpotUser = "emsUserKey";
	private String topKeySpotCycle = "topSpotCycleKey";

	/**
	 * An id of 0 means nothing is chosen; getSection, getMachine and getUser re-seed SideConstant
	 * with a previous pick only when the id is nonzero.
	 */
	private long sectionId;
	private String sectionName;
	private long machineId;
	private String machineName;


	/**
	 * Aliases for the base class's four generic label rows, assigned in baseInit.
	 */
	private TextView mSection, mMachineName, mSpotResult, mAffirmResult;
	private LinearLayout mSectionL, mMachineNameL, mSpotResultL, mAffirmResultL;

	/**
	 * Option lists for the two multi-select dialogs, built from the enums on first use.
	 */
	private List<MultipleChoiceData> spotResult;
	private List<MultipleChoiceData> affirmResult;
	/**
	 * Comma-joined ids of the chosen results, sent with the request; the names are joined with "、"
	 * for the label text.
	 */
	private String mPSpotResultId, mPSpotResultName;
	private String mPAffirmResultId, mPAffirmResultName;
	/**
	 * Current selections, passed back into each dialog so its items open already checked.
	 */
	private List<MultipleChoiceData> seleSpotResult;
	private List<MultipleChoiceData> seleAffirmResult;
	/**
	 * Last applied date-range string; getCondition compares it with the panel's value to decide
	 * whether to reload. startDate and endDate are the halves sent as createDateStart and
	 * createDateEnd.
	 */
	private String date;
	private String startDate, endDate;
	private DoubleTimePickerView pvTime;
	/**
	 * Last applied cycle string in "min~max" form; spotPeriodStart and spotPeriodEnd hold its two
	 * halves for the request.
	 */
	private String cycleNum;
	private long userId;
	private String userName;
	private String spotPeriodStart;
	private String spotPeriodEnd;



	/**
	 * Rows collected across pages; cleared when page 1 arrives.
	 */
	private List<BeanMachineSpotReportListALS.DataBean> datas;
	private MachineSpotReportAdapter adapter;


	/**
	 * KEY_ONE and KEY_TWO are static and shared, so they are pointed back at this screen's keys
	 * each time it resumes; getSection and getMachine clear whatever is stored under them.
	 */
	@Override
	public void onResume() {
		super.onResume();
		SideConstant.KEY_ONE = keySection;
		SideConstant.KEY_TWO = keyMachine;
	}

	/**
	 * The three layout hooks return 0 and baseFindView binds nothing, so this screen adds no
	 * suspension tag, op or header layout of its own.
	 */
	@Override
	protected int setSuspensionTagView() {
		return 0;
	}

	@Override
	protected int setOpView() {
		return 0;
	}

	@Override
	protected int setHeardView() {
		return 0;
	}

	@Override
	protected void baseFindView(View v, View v1, View v2) {

	}

	@Override
	protected void baseInit() {
		// Gives the four generic label rows their roles and default titles.
		mThis = this;
		mTitle.setText(R.string.ems_machineSpotInspectionReport);
		mSearchInput.setHint(R.string.searvh_hint_keyWork_spotRecord);
		mSection = mLable1Tv;
		mMachineName = mLable2Tv;
		mSpotResult = mLable3Tv;
		mAffirmResult = mLable4Tv;
		mSectionL = mLable1;
		mMachineNameL = mLable2;
		mSpotResultL = mLable3;
		mAffirmResultL = mLable4;

		mSection.setText(R.string.ems_section);
		mMachineName.setText(R.string.ems_machineName);
		mSpotResult.setText(R.string.ems_spotResult);
		mAffirmResult.setText(R.string.ems_affirmResult);
		datas = new ArrayList<>();
		adapter = new MachineSpotReportAdapter(this);
		xRecyclerView.setAdapter(adapter);

		// Hides the op area, its gap and the floating button, which this screen does not use.
		op.setVisibility(View.GONE);
		mOpGap.setVisibility(View.GONE);

		fbImg.setVisibility(View.GONE);
		fb.setVisibility(View.GONE);

		// Starts with the unselected filter icon; it switches to the selected icon below when a
		// default date filter applies.
		mRight2.setImageResource(R.mipmap.nav_ic_screen);

		// paramIntType defaults to 0 when absent.
		Intent intent = getIntent();
		if (intent != null) {
			//判断页面跳转类型:
			int intType = intent.getIntExtra("paramIntType", 0);
			// For any type except 全部, the date filter defaults to today. date holds "today~today",
			// and initTopSide seeds it into the top panel so the panel shows it.
			if (intType != EmsEnum.SpotReportToListType.全部.getCode()) {
				//如果不是全部类型的列表，则筛选默认只显示当天
				date = DateUtils.getDate(DateUtils.timeformat) + "~" + DateUtils.getDate(DateUtils.timeformat);
				startDate = DateUtils.getDate(DateUtils.timeformat);
				endDate = DateUtils.getDate(DateUtils.timeformat);
				mRight2.setImageResource(R.mipmap.nav_ic_screen_selected);
			}
			//如果是已点检数，则默认选中对应的点检结果
			if (intType == EmsEnum.SpotReportToListType.已点检数.getCode()) {
				mPSpotResultId = EmsEnum.SpotReportToListType.已点检数.getName();
				mPSpotResultName = EmsEnum.SpotReportToListType.已点检数.getShowName();
				String[] ss = mPSpotResultId.split(",");
				if (seleSpotResult == null) {
					seleSpotResult = new ArrayList<>();
				}
				for (String s : ss) {
					EmsEnum.MachineSpotResult emeItem = EmsEnum.MachineSpotResult.getSpotResult(StringUtil.stringToInt(s));
					seleSpotResult.add(new MultipleChoiceData(emeItem.getCode(), emeItem.getName()));
				}

				mSpotResult.setText(mPSpotResultName);
			}
			// The same preselection for the 已确认 and 合格 types, using SpotConfirmResult codes and
			// the confirm-result label.
			if (intType == EmsEnum.SpotReportToListType.已确认.getCode() ||
					intType == EmsEnum.SpotReportToListType.合格.getCode()) {
				mPAffirmResultId = EmsEnum.SpotReportToListType.getSpotReportToListType(intType).getName();
				mPAffirmResultName = EmsEnum.SpotReportToListType.getSpotReportToListType(intType).getShowName();
				String[] ss = mPAffirmResultId.split(",");
				if (seleAffirmResult == null) {
					seleAffirmResult = new ArrayList<>();
				}
				for (String s : ss) {
					EmsEnum.SpotConfirmResult emeItem = EmsEnum.SpotConfirmResult.getSpotConfirmResult(StringUtil.stringToInt(s));
					seleAffirmResult.add(new MultipleChoiceData(emeItem.getCode(), emeItem.getName()));
				}
				mAffirmResult.setText(mPAffirmResultName);
			}
		}

		// Must run here, because baseEvents attaches a listener to the sideMenuLayout built in
		// initTopSide.
		initTopSide();
	}

	//顶部筛选菜单:点检日期、点检人、点检周期
	private void initTopSide() {
		// Builds the top panel with three rows: date range, inspecting user and cycle range.
		sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
		sideMenuLayout.setClearView(0, new float[]{3.0F, 7.0F});
		topSide.intView(sideMenuLayout);
		menuDataList = new ArrayList<>();
		// Clears SideConstant's stored data for the range 1 to 10 before the rows are registered.
		SideConstant.clearSpecifyData(1, 10);

		SideMenuData timeData = new SideMenuData();
		timeData.setTitle(AppUtil.getRessString(R.string.ems_PlanSpotDateMark));
		timeData.setIsListener(false);
		timeData.setWeights(new int[]{4, 7});
		timeData.setTitleId(topKeySpotTime);
		SideConstant.KEY_THREE = topKeySpotTime;
		timeData.setViewType(1004);
		// Seeds the default date as id, value and name, so the row shows it and getCondition reads
		// it back.
		if (date != null) {
			SideConstant.reducingData(topKeySpotTime, date, date, date);
		}
		menuDataList.add(timeData);

		SideMenuData userData = new SideMenuData();
		userData.setTitle(AppUtil.getRessString(R.string.ems_SpotUserMark));
		userData.setIsListener(false);
		userData.setWeights(new int[]{4, 7});
		userData.setTitleId(topKeySpotUser);
		SideConstant.KEY_FOUR = topKeySpotUser;
		userData.setViewType(1004);
		menuDataList.add(userData);

		SideMenuData cycleData = new SideMenuData();
		cycleData.setTitle(AppUtil.getRessString(R.string.ems_SpotCycleMark));
		cycleData.setIsListener(false);
		cycleData.setWeights(new int[]{4, 7});
		cycleData.setTitleId(topKeySpotCycle);
		SideConstant.KEY_FIVE = topKeySpotCycle;
		cycleData.setViewType(1005);
		// The cycle row takes a lower and an upper bound within 1 to 180.
		cycleData.setRangeValue(new int[]{1, 180});
		menuDataList.add(cycleData);

		sideMenuLayout.setSideMenuData(menuDataList);
	}

	@Override
	protected void baseEvents() {

		mIv_back.setOnClickListener(v -> mThis.finish());
		// The filter button toggles the panel. When the panel is open, a press applies the filters
		// through getCondition, which also closes it. Otherwise the button shows the confirm icon
		// and opens the panel.
		mRight2.setOnClickListener(v -> {
			if (topSide.getVisibility() == View.VISIBLE) {
				getCondition();
			} else {
				mRight2.setImageResource(R.mipmap.nav_ic_confirm);
				topSide.showTopSide();
			}
		});
		// Passing true resets the side list to page 1 and opens the menu once data arrives.
		mSectionL.setOnClickListener(v -> getSection(true));
		mMachineNameL.setOnClickListener(v -> getMachine(true));
		mSpotResultL.setOnClickListener(v -> initSpotResult());
		mAffirmResultL.setOnClickListener(v -> initAffirmResult());

		// Handles taps on top-panel rows: date opens the picker, user loads the user list, and the
		// cycle row needs no action. Clear is called with 3 and 5 (initTopSide registered the
		// three top rows as KEY_THREE to KEY_FIVE), then reapplies the filters at once.
		sideMenuLayout.setOutSideOptionListener((titleId, view) -> {
			if (topKeySpotTime.equals(titleId)) {
				//时间选择弹出框
				initTime();
			} else if (topKeySpotUser.equals(titleId)) {
				getUser(true);
			} else if (topKeySpotCycle.equals(titleId)) {

			} else if (TopSideMenuLayout.clearKey.equals(titleId)) {
				SideConstant.clearSpecifyData(3, 5);
				sideMenuLayout.notifyData();
				getCondition();
			}
		});
	}

	@Override
	protected void loadDown() {
		// Shows the loading dialog while the list loads.
		getData(true);
	}


	private void getCondition() {

		// Reads the three top-panel values from SideConstant. The user id and name are read
		// separately.
		String timeStr = SideConstant.getSideConstantId(topKeySpotTime, false, true);
		String userId = SideConstant.getSideConstantId(topKeySpotUser, false, true);
		String userName = SideConstant.getSideConstantName(topKeySpotUser, true);
		String cycle = SideConstant.getSideConstantId(topKeySpotCycle, false, true);

		// Splits the cycle into lower and upper bounds. For example, "30~7" fails because 30 > 7:
		// a toast shows, nothing is applied and the panel stays open. "7~30" gives spotPeriodStart
		// "7" and spotPeriodEnd "30". The order check runs only when the upper bound is filled.
		String[] cycleArr = StringUtil.cutStringMark(cycle, "~");
		if (StringUtil.isNotNUllEmpty(cycleArr[1]) && StringUtil.stringToInt(cycleArr[0]) > StringUtil.stringToInt(cycleArr[1])) {
			ToastUtil.showSecurity(R.string.hint_InputInOrderOfSmallLeftAndLargeRight);
			return;
		}
		spotPeriodStart = cycleArr[0];
		spotPeriodEnd = cycleArr[1];

		// The date halves are stored before the change check below, so the next getData uses them.
		String[] timeArr = StringUtil.cutTime(timeStr, "~");
		startDate = timeArr[0];
		endDate = timeArr[1];

		// The icon shows unselected only when date, user and cycle are all blank. A cycle of "~"
		// counts as blank once the "~" is removed.
		if (!StringUtil.isNotNUllEmpty(timeStr) && !StringUtil.isNotNUllEmpty(userId) &&
				!StringUtil.isNotNUllEmpty(cycle.replace("~", ""))) {
			mRight2.setImageResource(R.mipmap.nav_ic_screen);
		} else {
			mRight2.setImageResource(R.mipmap.nav_ic_screen_selected);
		}

		// Reloads only if the user, date or cycle differs from the last applied value; otherwise
		// the panel just closes.
		if (!userId.equals(StringUtil.numToStrRemoveZero(mThis.userId, false)) ||
				!timeStr.equals(mThis.date) ||
				!cycle.equals(mThis.cycleNum)) {
			mThis.userId = StringUtil.stringToLong(userId);
			mThis.userName = userName;

			mThis.date = timeStr;
			mThis.cycleNum = cycle;
			onRefresh();
		}
		topSide.dismissTopSide();
	}


	@Override
	protected void onSideMeunRefreshLoad() {
		if (keySection.equals(currKey)) {
			getSection(false);
		} else if (keyMachine.equals(currKey)) {
			getMachine(false);
		} else if (topKeySpotUser.equals(currKey)) {
			getUser(false);
		}
	}

	/**
	 * 设置侧方菜单返回的数据
	 *
	 * @param titleId
	 * @param setData
	 */
	@Override
	protected void setSideData(String titleId, String setData) {
		// Picking the same section again does nothing. A new section clears the machine, because
		// getMachine lists machines by sectionId.
		if (keySection.equals(currKey)) {
			if (sectionId == StringUtil.stringToLong(titleId)) {
				return;
			}
			sectionId = StringUtil.stringToLong(titleId);
			sectionName = setData;
			mSection.setText(StringUtil.isNotNUllEmpty(sectionName) ? sectionName : AppUtil.getRessString(R.string.ems_section));
			machineId = 0;
			machineName = "";
			mMachineName.setText(StringUtil.isNotNUllEmpty("") ? machineName : AppUtil.getRessString(R.string.ems_machineName));
		} else if (keyMachine.equals(currKey)) {
			if (machineId == StringUtil.stringToLong(titleId)) {
				return;
			}
			machineId = StringUtil.stringToLong(titleId);
			machineName = setData;
			mMachineName.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.ems_machineName));
		} else if (topKeySpotUser.equals(currKey)) {
			if (sideMenuLayout != null) {
				sideMenuLayout.notifyData();
			}
			return;
		}
		// A new section or machine reloads the list.
		onRefresh();
	}

	//获取工区
	private void getSection(boolean isOpen) {
		// Drops any data stored under KEY_ONE, then re-seeds the current section so the list can
		// mark it.
		if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
			SideConstant.removeSideOneData(SideConstant.KEY_ONE);
		}
		if (sectionId != 0) {
			SideConstant.reducingData(keySection, "" + sectionId, "", sectionName);
		}
		// currKey is set before the request, because the callback's seleSide lookup and the later
		// setSideData call both depend on it.
		currKey = keySection;
		BeanSection beanSection = new BeanSection();
		beanSection.paramType = 1;
		if (isOpen) {
			sidePageNum = 1;
			DialogManger.showLoadingDialog(this);
		}
		Vollytools.getInstance(this).JsonPost(beanSection, new MyCallback<String>() {
			@Override
			public void onError(int mo, String msg) {
				DialogManger.dismissLoadingDialog();
				//如果加载失败
				if (sidePageNum == 1) {
					mSideView.stopRefresh(false);
				} else {
					mSideView.stopLoadMore();
				}
			}

			@Override
			public void onResponse(String data) {
				DialogManger.dismissLoadingDialog();
				try {
					if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
						BeanSectionALS beanallocationAlsas = FastJsonUtils.getSingleBean(data, BeanSectionALS.class);
						if (beanallocationAlsas != null && beanallocationAlsas.getData() != null) {
							// Page 1 replaces the side list; later pages append to it.
							if (sideDataList != null && sidePageNum == 1) {
								sideDataList.clear();
							}
							List<SideSearchData> list = AnnotationUtils.copyList(beanallocationAlsas.getData());

							if (list != null) {
								//判断选中的数据是否在本次数据中
								SideSearchData seleItem = seleSide.get(currKey);
								if (seleItem != null) {
									if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(seleItem)) {
										sideDataList.add(seleItem);
									} else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(seleItem)) {
										sideDataList.remove(0);
									}
								}
								sideDataList.addAll(list);

								mSideView.setMenuDataList(sideDataList);
								if (isOpen) {
									openMenu();
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	//获取机器信息
	private void getMachine(boolean isOpen) {
		// Same flow as getSection, keyed by KEY_TWO and the machine id.
		if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
			SideConstant.removeSideOneData(SideConstant.KEY_TWO);
		}
		if (machineId != 0) {
			SideConstant.reducingData(keyMachine, machineId + "", "", machineName);
		}
		currKey = keyMachine;
		if (isOpen) {
			sidePageNum = 1;
		}
		BeanEmsMachineBySectionId beanEmsMachineBySectionId = new BeanEmsMachineBySectionId();
		// Scopes the machine list to the chosen section.
		beanEmsMachineBySectionId.sectionId = StringUtil.longRemoveZero(sectionId);
		Vollytools.getInstance(this).JsonPost(beanEmsMachineBySectionId, new MyCallback<String>() {
			@Override
			public void onError(int mo, String msg) {
				DialogManger.dismissLoadingDialog();
				//如果加载失败
				if (sidePageNum == 1) {
					mSideView.stopRefresh(false);
				} else {
					mSideView.stopLoadMore();
				}
			}

			@Override
			public void onResponse(String data) {
				DialogManger.dismissLoadingDialog();
				try {
					if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
						BeanEmsMachineALS beanallocationAlsas = FastJsonUtils.getSingleBean(data, BeanEmsMachineALS.class);
						// Requires a non-empty result; an empty one leaves the side list as it
						// was.
						if (beanallocationAlsas != null && beanallocationAlsas.getData() != null && beanallocationAlsas.getData().size() > 0) {
							if (sideDataList != null && sidePageNum == 1) {
								sideDataList.clear();
							}
							List<SideSearchData> list = AnnotationUtils.copyList(beanallocationAlsas.getData());

							if (list != null) {
								//判断选中的数据是否在本次数据中
								SideSearchData seleItem = seleSide.get(currKey);
								if (seleItem != null) {
									if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(seleItem)) {
										sideDataList.add(seleItem);
									} else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(seleItem)) {
										sideDataList.remove(0);
									}
								}
								sideDataList.addAll(list);

								mSideView.setMenuDataList(sideDataList);
								if (isOpen) {
									openMenu();
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	//获取用户信息
	private void getUser(boolean isOpen) {
		// Same flow as getSection, keyed by KEY_FOUR. This is the only one of the three side
		// requests that sends page number, page size and keyword.
		if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
			SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
		}
		if (userId != 0) {
			SideConstant.reducingData(topKeySpotUser, userId + "", "", userName);
		}
		currKey = topKeySpotUser;
		if (isOpen) {
			sidePageNum = 1;
			DialogManger.showLoadingDialog(this);
		}
		BeanUser beanUser = new BeanUser();
		beanUser.pageSize = sidePageSize;
		beanUser.pageNum = sidePageNum;
		beanUser.keyWord = sideKeyWord;
		Vollytools.getInstance(this).JsonPost(beanUser, new MyCallback<String>() {
			@Override
			public void onError(int mo, String msg) {
				DialogManger.dismissLoadingDialog();
				//如果加载失败
				if (sidePageNum == 1) {
					mSideView.stopRefresh(false);
				} else {
					mSideView.stopLoadMore();
				}
			}

			@Override
			public void onResponse(String data) {
				DialogManger.dismissLoadingDialog();
				try {
					if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
						BeanEmsUserALS beanallocationAlsas = FastJsonUtils.getSingleBean(data, BeanEmsUserALS.class);
						if (beanallocationAlsas != null && beanallocationAlsas.getData() != null) {
							if (sideDataList != null && sidePageNum == 1) {
								sideDataList.clear();
							}
							List<SideSearchData> list = AnnotationUtils.copyList(beanallocationAlsas.getData());

							if (list != null) {
								//判断选中的数据是否在本次数据中
								SideSearchData seleItem = seleSide.get(currKey);
								if (seleItem != null) {
									if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(seleItem)) {
										sideDataList.add(seleItem);
									} else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(seleItem)) {
										sideDataList.remove(0);
									}
								}
								sideDataList.addAll(list);

								mSideView.setMenuDataList(sideDataList);
								if (isOpen) {
									openMenu();
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	//点检结果
	private void initSpotResult() {

		// The dialog options are built from the enum once and reused.
		if (spotResult == null || spotResult.size() == 0) {
			spotResult = EmsEnum.MachineSpotResult.getMultipleChoiceData();
		}

		DialogParam param = new DialogParam();
		param.setTitle("");
		param.setDialogDatas(spotResult);
		param.setOutCancel(false);
		param.setBackCancel(false);
		param.setCancel(AppUtil.getRessString(R.string.common_cancel));
		param.setPositive(AppUtil.getRessString(R.string.common_confirm));
		param.setMaxSeleValue(0);
		param.setGridNum(1);
		param.setGridType(DialogParam.GridType_NoBorder);
		// Pre-checks the current selections.
		param.setSeleDialogDatas(seleSpotResult);
		DialogManger.dialogGridSelector(mThis, param, null, (DialogManger.MultipleSelectListener) (selected, dialog, which) -> {
			dialog.dismiss();
			// Only the confirm button applies a choice; cancel just closes the dialog.
			if (which == DialogInterface.BUTTON_POSITIVE) {
				seleSpotResult = selected;
				if (selected != null) {
					String truthKey = "";
					String truthValue = "";
					// Joins the ids and names, then trims the last separator. Picking ids 2 and 5
					// with names A and B gives "2,5" and "A、B".
					for (MultipleChoiceData d : selected) {
						truthKey += String.valueOf(d.getBaseId() + ",");
						truthValue += String.valueOf(d.getBaseVaule_1() + "、");
					}
					String truthKeys = StringUtil.cutLastSpecifiedCharacter(truthKey, ",");
					truthValue = StringUtil.cutLastSpecifiedCharacter(truthValue, "、");
					// An unchanged id string returns early, without a reload and without rewriting
					// the label.
					if (truthKeys.equals(mPSpotResultId)) {
						return;
					}
					mPSpotResultId = truthKeys;
					mPSpotResultName = truthValue;
					onRefresh();
				}
				// The label falls back to its default title when the joined name is empty.
				mSpotResult.setText(StringUtil.isNotNUllEmpty(mPSpotResultName) ? mPSpotResultName : AppUtil.getRessString(R.string.ems_spotResult));
			}
		});
	}

	//结果确认
	private void initAffirmResult() {

		// Same pattern as initSpotResult, applied to confirm results and mPAffirmResultId.
		if (affirmResult == null || affirmResult.size() == 0) {
			affirmResult = EmsEnum.SpotConfirmResult.getMultipleChoiceData();
		}

		DialogParam param = new DialogParam();
		param.setTitle("");
		param.setDialogDatas(affirmResult);
		param.setOutCancel(false);
		param.setBackCancel(false);
		param.setCancel(AppUtil.getRessString(R.string.common_cancel));
		param.setPositive(AppUtil.getRessString(R.string.common_confirm));
		param.setMaxSeleValue(0);
		param.setGridNum(1);
		param.setGridType(DialogParam.GridType_NoBorder);
		param.setSeleDialogDatas(seleAffirmResult);
		DialogManger.dialogGridSelector(mThis, param, null, (DialogManger.MultipleSelectListener) (selected, dialog, which) -> {
			dialog.dismiss();
			if (which == DialogInterface.BUTTON_POSITIVE) {
				seleAffirmResult = selected;
				if (selected != null) {
					String truthKey = "";
					String truthValue = "";
					for (MultipleChoiceData d : selected) {
						truthKey += String.valueOf(d.getBaseId() + ",");
						truthValue += String.valueOf(d.getBaseVaule_1() + "、");
					}
					String truthKeys = StringUtil.cutLastSpecifiedCharacter(truthKey, ",");
					truthValue = StringUtil.cutLastSpecifiedCharacter(truthValue, "、");
					if (truthKeys.equals(mPAffirmResultId)) {
						return;
					}
					mPAffirmResultId = truthKeys;
					mPAffirmResultName = truthValue;
					onRefresh();
				}
				mAffirmResult.setText(StringUtil.isNotNUllEmpty(mPAffirmResultName) ? mPAffirmResultName : AppUtil.getRessString(R.string.ems_affirmResult));
			}
		});
	}

	/**
	 * 选择时间操作
	 */
	private void initTime() {
		// Opens a two-date picker seeded with startDate and endDate. It shows only the first three
		// fields of the boolean mask (year, month and day).
		pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate},
				new boolean[]{true, true, true, false, false, false}, (selectedList) -> {
					// A start date after the end date shows a toast, and nothing is stored.
					if (selectedList != null && selectedList.size() == 2) {
						if (DateUtils.getTimestamp(DateUtils.timeformat, selectedList.get(0)) >
								DateUtils.getTimestamp(DateUtils.timeformat, selectedList.get(1))) {
							ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
							return;
						}
						// startDate and endDate update at once, but the list reloads only when
						// getCondition applies the panel.
						startDate = selectedList.get(0);
						endDate = selectedList.get(1);

						String date = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat, startDate) + " ~ " +
								DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat, endDate);
						// Replaces the stored date with the " ~ "-joined pair, as id, value and
						// name.
						SideConstant.removeSideOneData(topKeySpotTime);
						SideConstant.addSideData(topKeySpotTime, date, date, date, true);
					} else if (selectedList == null) {
						SideConstant.removeSideOneData(topKeySpotTime);
					}
					sideMenuLayout.notifyData();
				});
		pvTime.show();
	}

	@Override
	protected void getData(boolean isOpen) {
		if (isOpen) {
			DialogManger.showLoadingDialog(mThis);
		}
		BeanMachineSpotRecord beanMachineSpotRecord = new BeanMachineSpotRecord();
		// 0 marks an unset id; each one goes through numToStrRemoveZero before it is sent.
		beanMachineSpotRecord.sectionId = StringUtil.numToStrRemoveZero(sectionId, true);
		beanMachineSpotRecord.machineId = StringUtil.numToStrRemoveZero(machineId, true);
		beanMachineSpotRecord.createDateStart = startDate;
		beanMachineSpotRecord.createDateEnd = endDate;
		beanMachineSpotRecord.spotUserId = StringUtil.numToStrRemoveZero(userId, true);
		beanMachineSpotRecord.spotResultListStr = StringUtil.removeStrNull(mPSpotResultId);
		beanMachineSpotRecord.spotConfirmResult = StringUtil.removeStrNull(mPAffirmResultId);
		// Sort fields and directions pair by position: newest record first, then machine order and
		// spot number ascending.
		beanMachineSpotRecord.mySortFields = "recordCreateTime" + "," + "machineSortOrder" + "," + "spotNo";
		beanMachineSpotRecord.mySortMethods = "desc" + "," + "asc" + "," + "asc";
		beanMachineSpotRecord.spotPeriodStart = spotPeriodStart;
		beanMachineSpotRecord.spotPeriodEnd = spotPeriodEnd;
		beanMachineSpotRecord.requireFileFlag = 1;
		beanMachineSpotRecord.pageNum = pageNum;
		beanMachineSpotRecord.pageSize = pageSize;
		beanMachineSpotRecord.keyWords = keyWord;
		Vollytools.getInstance(mThis).JsonPost(beanMachineSpotRecord, new MyCallback<String>() {
			@Override
			public void onError(int mo, String msg) {
				DialogManger.dismissLoadingDialog();
				// Stops the refresh spinner on page 1, or the load-more footer on later pages, for
				// both failure and success.
				if (pageNum == 1) {
					xRecyclerView.refreshComplete();
				} else {
					xRecyclerView.loadMoreComplete();
				}
			}

			@Override
			public void onResponse(String data) {
				DialogManger.dismissLoadingDialog();
				if (pageNum == 1) {
					xRecyclerView.refreshComplete();
				} else {
					xRecyclerView.loadMoreComplete();
				}
				try {
					if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
						BeanMachineSpotReportListALS beanallocationAlsas = FastJsonUtils.getSingleBean(data, BeanMachineSpotReportListALS.class);
						if (beanallocationAlsas != null && beanallocationAlsas.getData() != null) {
							// Page 1 replaces the rows; later pages append to them.
							if (pageNum == 1) {
								datas.clear();
							}

							// A page shorter than pageSize ends paging. For example, pageSize 10
							// with 7 rows returned calls setNoMore(true).
							if (beanallocationAlsas.getData().size() == pageSize) {
								datas.addAll(beanallocationAlsas.getData());
							} else {
								datas.addAll(beanallocationAlsas.getData());
								xRecyclerView.setNoMore(true);
							}
						}
						// The adapter is updated only when there are rows; otherwise the no-data
						// hint shows.
						if (datas.size() > 0) {
							xRecyclerView.setVisibility(View.VISIBLE);
							mNoDataHint.setVisibility(View.GONE);
							adapter.setDatas(datas);
							adapter.notifyDataSetChanged();
						} else {
							setNodataHint(AppUtil.getRessString(R.string.no_more_data));
						}
					} else {
						// A non-success code shows the server's message as the hint.
						String message = FastJsonUtils.getStringMessage(data);
						setNodataHint(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

}
