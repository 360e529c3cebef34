/*
 * Displays one part record received through the launching intent and lets the user switch to an
 * edit panel, change fields, pick values from a right-hand drawer and submit the result to the
 * server. The record arrives as showData; editData is a clone that the edit widgets and the
 * pickers write into, and changUI swaps the two ScrollViews and refills whichever one becomes
 * visible. Each picker goes through loadCondition, which records the picker in currType, posts a
 * condition request and fills the shared sideDataList that the drawer shows. The drawer's close
 * callback then writes the chosen id and name back into editData. submitEdit copies the text
 * fields into editData, posts them, and on success makes the edited copy the new showData.
 */
package com.renvibex.moldyun.main.cad.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cad.bean.BeanDbomAlterCondition;
import com.renvibex.moldyun.main.cad.bean.BeanDbomDetailALS;
import com.renvibex.moldyun.main.cad.bean.BeanDbomMaterialPartALS;
import com.renvibex.moldyun.main.cad.bean.BeanDbomPartDealWayALS;
import com.renvibex.moldyun.main.cad.bean.BeanDbomPartHrcALS;
import com.renvibex.moldyun.main.cad.bean.BeanDbomPartSourceALS;
import com.renvibex.moldyun.main.cad.bean.BeanDbomPartTypeALS;
import com.renvibex.moldyun.main.cad.bean.BeanDbomUpdataPart;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class DbomPartAlterActivity extends BaseActivity {
		private DbomPartAlterActivity mthis;
		private String tag = TAG + "DbomPartAlterActivity";
		private DrawerLayout mDrawer;
		private LinearLayout mNavigationView;
		/**
		 * The single option list shared by every picker; each loader clears it and refills it with
		 * deep copies before passing it to the side view, so it only ever holds the options of the
		 * picker currently open.
		 */
		private List<SideSearchData> sideDataList;
		/**
		 * Breadcrumb path of the nested part-type tree: onickItemNext appends the node that was
		 * entered, and onickLable trims the path back to the label that was tapped.
		 */
		private List<SideSearchData> sideLab = new ArrayList<>();
		private SideMenuParam mMenuparam;
		private SideCommonLayout mSideView;
		/**
		 * Last part-type response, kept so that tapping the root breadcrumb can rebuild the top
		 * level without sending another request.
		 */
		private BeanDbomPartTypeALS beanpartType;
		private BeanDbomDetailALS.DataBean showData;//用于初始化的数据
		/**
		 * Rebuilt from showData every time the show panel is refilled, so changes made here last
		 * only until the activity leaves edit mode.
		 */
		private BeanDbomDetailALS.DataBean editData;//用于编辑的数据
		/**
		 * Picker ids: sent as the request's condition type, used as switch keys in the callbacks,
		 * and appended to key to form each picker's storage key, e.g. material gives
		 * "cadDdomAudit1003".
		 */
		private final int partType = 1001;
		private final int partSource = 1002;
		private final int material = 1003;
		private final int hrc = 1004;
		private final int partClass = 1005;
		private final int dealWay = 1006;
		private String key = "cadDdomAudit";
		/**
		 * Picker opened most recently; both the network response and the drawer close callback
		 * read it, so if a second picker is opened before the first reply arrives, both replies
		 * are handled as the later picker.
		 */
		private int currType;
		/**
		 * False means the show panel is visible, true means the edit panel is; the back handling,
		 * the right icon and changUI all branch on it.
		 */
		private boolean isEdit = false;


		//头部
		private ImageView mIv_back;
		private ImageView mIv_back2;
		private TextView mTitle;
		private ImageView mMore;
		//展示
		private ScrollView mShow;
		private TextView mSFileName;
		private TextView mSVersion;
		private TextView mSPartNo;
		private TextView mSWorkOrder;
		private TextView mSPartType;
		private TextView mSQuantity;
		private TextView mSPartSource;
		private TextView mSShieldingPart;
		private TextView mSMaterial;
		private TextView mSStockSize;
		private TextView mSCatalogSize;
		private TextView mSHrc;
		private TextView mSPartClass;
		private TextView mSDealWay;
		private TextView mSStatus;
		private TextView mSRemark;
		//编辑
		private ScrollView mEdit;
		private TextView mEFileName;
		private TextView mEWorkOrder;
		private EditText mEPartNo;
		private TextView mEPartType;
		private EditText mEQuantity;
		private TextView mEPartSource;
		private RadioGroup mEShieldingPart;
		private RadioButton mEShieldingPart_yes;
		private RadioButton mEShieldingPart_no;
		private TextView mEMaterial;
		private EditText mEStockSize;
		private TextView mECatalogSize_w;
		private TextView mECatalogSize_h;
		private TextView mECatalogSize_l;
		private CheckBox mEshape;
		private LinearLayout mEshapeR;
		private LinearLayout mECatalogSize_wR;
		private LinearLayout mECatalogSize_hR;
		private LinearLayout mECatalogSize_lR;
		private TextView mEHrc;
		private TextView mEPartClass;
		private TextView mEDealWay;
		private EditText mERemark;
		private TextView mERemarkNum;

		/**
		 * Taken from the intent, 0 when absent; only the value 10 makes the edit/submit button
		 * appear.
		 */
		private int checkStatus;

		@Override
		public int setview() {
				return R.layout.activity_dbom_part_alter;
		}

		@Override
		public void findview() {
				mIv_back = findViewById(R.id.icon_iv_back);
				mIv_back2 = findViewById(R.id.icon_iv_back2);
				mTitle = findViewById(R.id.icon_title_name);
				mMore = findViewById(R.id.icon_iv_right2);
				mShow = findViewById(R.id.show_cadDbom);
				mEdit = findViewById(R.id.edit_cadDbom);
				mDrawer = findViewById(R.id.sideMenu_drawer);
				mNavigationView = findViewById(R.id.sideMenu_container);

				mSFileName = findViewById(R.id.show_cadDbom_fileName);
				mSVersion = findViewById(R.id.show_cadDbom_version);
				mSWorkOrder = findViewById(R.id.show_cadDbom_workOrder);
				mSPartNo = findViewById(R.id.show_cadDbom_partNo);
				mSPartType = findViewById(R.id.show_cadDbom_partType);
				mSQuantity = findViewById(R.id.show_cadDbom_quantity);
				mSPartSource = findViewById(R.id.show_cadDbom_partSource);
				mSShieldingPart = findViewById(R.id.show_cadDbom_shieldingParts);
				mSMaterial = findViewById(R.id.show_cadDbom_material);
				mSStockSize = findViewById(R.id.show_cadDbom_stockSize);
				mSCatalogSize = findViewById(R.id.show_cadDbom_catalogSize);
				mSHrc = findViewById(R.id.show_cadDbom_Hrc);
				mSPartClass = findViewById(R.id.show_cadDbom_partClass);
				mSDealWay = findViewById(R.id.show_cadDbom_dealWay);
				mSStatus = findViewById(R.id.show_cadDbom_status);
				mSRemark = findViewById(R.id.show_cadDbom_remark);

				mEFileName = findViewById(R.id.edit_cadDbom_fileName);
				mEWorkOrder = findViewById(R.id.edit_cadDbom_workOrder);
				mEPartNo = findViewById(R.id.edit_cadDbom_partNo);
				mEPartType = findViewById(R.id.edit_cadDbom_partType);
				mEQuantity = findViewById(R.id.edit_cadDbom_quantity);
				mEPartSource = findViewById(R.id.edit_cadDbom_partSource);
				mEShieldingPart = findViewById(R.id.edit_cadDbom_shieldingParts);
				mEShieldingPart_yes = findViewById(R.id.edit_cadDbom_shieldingParts_yes);
				mEShieldingPart_no = findViewById(R.id.edit_cadDbom_shieldingParts_no);
				mEMaterial = findViewById(R.id.edit_cadDbom_material);
				mEStockSize = findViewById(R.id.edit_cadDbom_stockSize);
				mECatalogSize_w = findViewById(R.id.edit_cadDbom_catalogSize_w);
				mECatalogSize_h = findViewById(R.id.edit_cadDbom_catalogSize_h);
				mECatalogSize_l = findViewById(R.id.edit_cadDbom_catalogSize_l);
				mEshape = findViewById(R.id.edit_cadDbom_shape);
				mEshapeR = findViewById(R.id.edit_cadDbom_shapeR);
				mECatalogSize_wR = findViewById(R.id.edit_cadDbom_catalogSize_wr);
				mECatalogSize_hR = findViewById(R.id.edit_cadDbom_catalogSize_hr);
				mECatalogSize_lR = findViewById(R.id.edit_cadDbom_catalogSize_lr);
				mEHrc = findViewById(R.id.edit_cadDbom_Hrc);
				mEPartClass = findViewById(R.id.edit_cadDbom_partClass);
				mEDealWay = findViewById(R.id.edit_cadDbom_dealWay);
				mERemark = findViewById(R.id.edit_cadDbom_remark);
				mERemarkNum = findViewById(R.id.edit_cadDbom_remarkNum);

		}

		@Override
		public void init() {
				mthis = this;
				Intent intent = getIntent();
				if (intent != null) {
						// Stays null if the extra is missing; both panel initialisers then return
						// early and leave their widgets empty.
						showData = (BeanDbomDetailALS.DataBean) intent.getSerializableExtra("paramObject");
						checkStatus = intent.getIntExtra("paramIntStatus", 0);
				}
				mIv_back.setImageResource(R.mipmap.nav_ic_back);
				mTitle.setText(AppUtil.getRessString(R.string.PartsInfo));
				if (checkStatus == 10) {
						mMore.setVisibility(View.VISIBLE);
						// INVISIBLE rather than GONE keeps the second back icon's space in the
						// title bar, so the layout of the visible icons stays the same in both
						// cases.
						mIv_back2.setVisibility(View.INVISIBLE);
				} else {
						mMore.setVisibility(View.GONE);
						mIv_back2.setVisibility(View.GONE);
				}
				initShowViewData();
				// With isEdit still false this runs the show branch, which fills the show panel a
				// second time.
				changUI();
				mMenuparam = new SideMenuParam().setYmbols(false);
				sideDataList = new ArrayList<>();
				// Locked closed so the drawer cannot be swiped open; only openMenu opens it, after
				// a picker has data to show.
				mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
				mSideView = new SideCommonLayout<>(this, mMenuparam, SideCommonLayout.VERTICAL);
				// One selection per picker; the close callback reads that single id and name.
				mSideView.setCheckMaxNum(1);
				mSideView.setDrawerCloseHintKB(true);
				mSideView.setDrawerListener(mDrawer);
				mNavigationView.addView(mSideView);
		}

		/**
		 * 初始化展示界面数据
		 */
		private void initShowViewData() {
				if (showData == null) return;
				// Works on a clone so the edit panel never writes into the object the show panel
				// was built from.
				editData = showData.clone();
				if (editData == null) return;
				mSFileName.setText(editData.getFileName());
				mSVersion.setText(editData.getVersion());
				mSPartNo.setText(editData.getPartNo());
				mSWorkOrder.setText(editData.getWorkOrder());
				mSPartType.setText(editData.getPartTypeName());
				mSQuantity.setText("" + editData.getQuantity());
				mSPartSource.setText(editData.getPartSource());
				// A cancel flag of 1 shows "yes"; any other value shows "no".
				mSShieldingPart.setText(AppUtil.getRessString(editData.getCancelFlag() == 1 ? R.string.common_yes : R.string.common_no));
				mSMaterial.setText(editData.getMaterial());
				mSStockSize.setText(editData.getStockSize());
				// Catalog size followed by the circle text in parentheses, e.g. "20*30*40  (…)".
				mSCatalogSize.setText(editData.getCatalogSize() + "  (" + editData.hasCircle() + ")");
				mSHrc.setText(editData.getHrc());
				mSPartClass.setText(editData.getdBomPartTypeStrNoShield());
				mSDealWay.setText(editData.getDealWay());
				mSStatus.setText(editData.getStatus());
				mSRemark.setText(editData.getRemark());
		}

		/**
		 * 初始化编辑界面数据
		 */
		private void initEditViewData() {
				if (editData == null) return;
				mEFileName.setText(editData.getFileName());
				mEWorkOrder.setText(editData.getWorkOrder());
				mEPartType.setText(editData.getPartTypeName());
				mEQuantity.setText("" + editData.getQuantity());
				// Only 1 checks "yes" and only 0 checks "no"; any other value leaves both
				// unchecked. Checking a button inside the RadioGroup can also fire the group
				// listener set up in setEvents.
				mEShieldingPart_yes.setChecked(editData.getCancelFlag() == 1);
				mEShieldingPart_no.setChecked(editData.getCancelFlag() == 0);

				//零件分类不为2且不为-1时，屏蔽选项不可选；否则零件分类不可选
				if (editData.getdBomPartType() != 2 && editData.getdBomPartType() != -1) {
						mEShieldingPart_yes.setEnabled(false);
						mEShieldingPart_no.setEnabled(false);
						mEShieldingPart_yes.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_TextPrompted)));
						mEShieldingPart_no.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_TextPrompted)));
				} else {
						mEPartClass.setEnabled(false);
				}
				// A round part has no separate width, so the width field and its row are locked.
				if (editData.getCircleFlag() == 1) {
						mECatalogSize_w.setEnabled(false);
						mECatalogSize_wR.setEnabled(false);
				}
				if (editData.getCancelFlag() == 1) {//屏蔽之后禁用其他项目
						editData.setCancelFlag(1);
						mEPartNo.setEnabled(false);
						mEPartSource.setEnabled(false);
						mEMaterial.setEnabled(false);
						mECatalogSize_w.setEnabled(false);
						mECatalogSize_l.setEnabled(false);
						mECatalogSize_h.setEnabled(false);
						mEshape.setEnabled(false);
						mECatalogSize_wR.setEnabled(false);
						mECatalogSize_lR.setEnabled(false);
						mECatalogSize_hR.setEnabled(false);
						mEshapeR.setEnabled(false);
						mEHrc.setEnabled(false);
						mEStockSize.setEnabled(false);
						mEPartClass.setEnabled(false);
						mEDealWay.setEnabled(false);
						mERemark.setEnabled(false);
				}
				// Runs after the shielding block, so its result wins: for class 2 the part number
				// is enabled whatever the cancel flag, and for any other class it is disabled.
				if (editData.getdBomPartType() != 2) {
						mEPartNo.setEnabled(false);
				} else {
						mEPartNo.setEnabled(true);
				}
				mEPartNo.setText(editData.getPartNo());
				mEPartSource.setText(editData.getPartSource());
				mEMaterial.setText(editData.getMaterial());
				mEStockSize.setText(editData.getStockSize());
				mECatalogSize_l.setText("" + editData.getL());
				mECatalogSize_w.setText("" + editData.getW());
				mECatalogSize_h.setText("" + editData.getH());
				// Changing the checkbox state here fires the listener from setEvents, which for a
				// round part also resets the width text to "0" and updates the flag and label.
				mEshape.setChecked(editData.getCircleFlag() != 0);
				mEHrc.setText(editData.getHrc());
				mEPartClass.setText(editData.getdBomPartTypeStrNoShield());
				mEDealWay.setText(editData.getDealWay());
				mERemark.setText(editData.getRemark());
				// Counter in the form "length/255", e.g. a 12-character remark shows "12/255"; the
				// TextWatcher keeps it current while typing.
				mERemarkNum.setText(editData.getRemark().length() + "/255");
		}

		@Override
		public void setEvents() {
				// Leaves straight away in show mode; in edit mode asks for confirmation first,
				// because unsaved changes would be lost.
				mIv_back.setOnClickListener(v -> {
						if (!isEdit) {
								mthis.finish();
						} else {
								eixtEditTip();
						}
				});
				// The same icon toggles: in show mode it enters edit mode, in edit mode it
				// submits; changUI switches the icon image to match.
				mMore.setOnClickListener(v -> {
						if (isEdit) {
								submitEdit();//提交修改
						} else {
								isEdit = true;
								changUI();
						}
				});
				// Each selectable field opens its picker with openSide true, so the drawer opens
				// once the options have loaded.
				mEPartType.setOnClickListener(v -> {
						loadCondition(partType, true);
				});
				mEPartSource.setOnClickListener(v -> {
						loadCondition(partSource, true);
				});
				mEMaterial.setOnClickListener(v -> {
						loadCondition(material, true);
				});
				mEHrc.setOnClickListener(v -> {
						loadCondition(hrc, true);
				});
				mEPartClass.setOnClickListener(v -> {
						loadCondition(partClass, true);
				});
				mEDealWay.setOnClickListener(v -> {
						loadCondition(dealWay, true);
				});

				// Navigation inside the part-type tree: each option's value holds its children as
				// JSON, which is parsed and shown as the next level.
				mSideView.setOnickLabCallBack(new SideCommonLayout.OnickLabCallBack<SideSearchData>() {
						@Override
						public void onickLable(String key, SideSearchData node, int time) {
								//点击了标签：有节点时显示其子级，否则恢复顶层零件类型列表
								if (node != null) {
										String value = node.getValue();
										if (StringUtil.isNotNUllEmpty(value)) {
												try {
														// A value that cannot be parsed is caught below; the
														// drawer then keeps whatever list the side view
														// already had.
														List<BeanDbomPartTypeALS.DataBean> beanList = FastJsonUtils.getBeanList(value, BeanDbomPartTypeALS.DataBean.class);
														if (sideDataList != null) {
																sideDataList.clear();
														}
														// Deep copies, so selection state set on the shown
														// items does not reach the parsed beans or
														// beanpartType.
														List deepCopy = AnnotationUtils.copyList(beanList);
														if (deepCopy != null) {
																sideDataList.addAll(deepCopy);
														}
														mSideView.setMenuDataList(sideDataList);
												} catch (Exception e) {
														e.printStackTrace();
												}
										}
								} else {
										if (beanpartType != null && beanpartType.getData() != null) {
												List<BeanDbomPartTypeALS.DataBean> dataList = beanpartType.getData();
												if (sideDataList != null) {
														sideDataList.clear();
												}
												List deepCopy = AnnotationUtils.copyList(dataList);
												if (deepCopy != null) {
														sideDataList.addAll(deepCopy);
												}
												// Here key is the callback parameter, which hides
												// the activity's key field; the stored selection for
												// that label key is cleared when returning to the
												// root.
												SideConstant.removeSideOneData(key);
												mSideView.setMenuDataList(sideDataList);
										}
								}
								/**移除当前选择位置之后的所有标签*/
								for (int i = sideLab.size() - 1; i > time; i--) {
										sideLab.remove(i);
								}
								mSideView.setLabList(sideLab);
						}

						@Override
						public void onickItemNext(String key, SideSearchData node) {//进入下一级，并保存当前节点
								// The node's children come from its value; an empty value leaves
								// the current list unchanged, but the node is still added to the
								// breadcrumb below.
								String value = node.getValue();
								if (StringUtil.isNotNUllEmpty(value)) {
										try {
												List<BeanDbomPartTypeALS.DataBean> beanList = FastJsonUtils.getBeanList(value, BeanDbomPartTypeALS.DataBean.class);
												if (sideDataList != null) {
														sideDataList.clear();
												}
												List deepCopy = AnnotationUtils.copyList(beanList);
												if (deepCopy != null) {
														sideDataList.addAll(deepCopy);
												}
												mSideView.setMenuDataList(sideDataList);
										} catch (Exception e) {
												e.printStackTrace();
										}
								}
								sideLab.add(node);
								mSideView.setLabList(sideLab);
						}
				});
				//屏蔽件操作
				mEShieldingPart.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(RadioGroup group, int checkedId) {
								// Marking the part as shielded locks every other editable field,
								// matching the lock applied in initEditViewData.
								if (checkedId == R.id.edit_cadDbom_shieldingParts_yes) {
										editData.setCancelFlag(1);
										mEPartNo.setEnabled(false);
										mEPartSource.setEnabled(false);
										mEMaterial.setEnabled(false);
										mECatalogSize_w.setEnabled(false);
										mECatalogSize_l.setEnabled(false);
										mECatalogSize_h.setEnabled(false);
										mEshape.setEnabled(false);
										mECatalogSize_wR.setEnabled(false);
										mECatalogSize_lR.setEnabled(false);
										mECatalogSize_hR.setEnabled(false);
										mEshapeR.setEnabled(false);
										mEHrc.setEnabled(false);
										mEStockSize.setEnabled(false);
										mEPartClass.setEnabled(false);
										mEDealWay.setEnabled(false);
										mERemark.setEnabled(false);
								} else if (checkedId == R.id.edit_cadDbom_shieldingParts_no) {
										editData.setCancelFlag(0);
										mEPartNo.setEnabled(true);
										mEPartSource.setEnabled(true);
										mEMaterial.setEnabled(true);
										mECatalogSize_w.setEnabled(true);
										mECatalogSize_l.setEnabled(true);
										mECatalogSize_h.setEnabled(true);
										mEshape.setEnabled(true);
										mECatalogSize_wR.setEnabled(true);
										mECatalogSize_lR.setEnabled(true);
										mECatalogSize_hR.setEnabled(true);
										mEshapeR.setEnabled(true);
										mEHrc.setEnabled(true);
										mEStockSize.setEnabled(true);
										// The class picker is unlocked again only when the class
										// is neither 2 nor -1, the same rule initEditViewData
										// uses.
										if (editData.getdBomPartType() != 2 && editData.getdBomPartType() != -1) {
												mEPartClass.setEnabled(true);
										}
										mEDealWay.setEnabled(true);
										mERemark.setEnabled(true);
								}
						}
				});
				mEshape.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
								// A round part stores width as "0" and locks the field; unchecking
								// unlocks it but keeps the "0" until the user edits it.
								if (isChecked) {
										editData.setCircleFlag(1);
										mEshape.setText(R.string.cad_Dbom_circle);
										mECatalogSize_w.setText("0");
										mECatalogSize_w.setEnabled(false);
										mECatalogSize_wR.setEnabled(false);
								} else {
										editData.setCircleFlag(0);
										mEshape.setText(R.string.cad_Dbom_Nocircle);
										mECatalogSize_w.setEnabled(true);
										mECatalogSize_wR.setEnabled(true);
								}
						}
				});

				/**关闭右侧侧栏*/
				mSideView.setCloseMenuCallBack(new SideCommonLayout.CloseMenuCallBack() {
						@Override
						public void setupCloseMean(boolean isSelect) {
								if (isSelect) {
										// Local key hides the field; prefix plus currType gives
										// the same storage key that loadCondition put into
										// KEY_TEN, e.g. "cadDdomAudit1004" for hrc.
										String key = DbomPartAlterActivity.this.key + currType;
										String sonId = SideConstant.getSideConstantId(key, false, true);
										String sonName = SideConstant.getSideConstantName(key, true);
										switch (currType) {
												case partType:
														editData.setPartTypeId(sonId);
														editData.setPartName(sonName);
														mEPartType.setText(sonName);
														// A new part type changes the valid materials, so
														// they are reloaded without opening the drawer; that
														// response can also update the part number, rule id
														// and shielding state.
														loadCondition(material, false);//加载材料
														break;
												case partSource:
														editData.setPartSourceId(sonId);
														editData.setPartSource(sonName);
														mEPartSource.setText(sonName);
														break;
												case material:
														editData.setMaterialId(sonId);
														editData.setMaterial(sonName);
														mEMaterial.setText(sonName);
														break;
												case hrc:
														editData.setHrcId(sonId);
														editData.setHrc(sonName);
														mEHrc.setText(sonName);
														break;
												case partClass:
														// Only the class value changes; the class name is
														// not stored on editData and appears only in the
														// field.
														editData.setdBomPartType(sonId);
														mEPartClass.setText(sonName);
														break;
												case dealWay:
														editData.setDealId(sonId);
														editData.setDealWay(sonName);
														mEDealWay.setText(sonName);
														break;
										}
								}
								// The drawer closes whether or not something was selected; without
								// a selection editData is left as it was.
								closeMenu();
						}
				});
				mERemark.addTextChangedListener(new TextWatcher() {
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {

						}

						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {

						}

						@Override
						public void afterTextChanged(Editable s) {
								mERemarkNum.setText(s.length() + "/255");
						}
				});
		}

		/**
		 * 加载条件
		 */
		private void loadCondition(int KeyType, final boolean openSide) {
				// Set before anything else because the asynchronous response and the drawer
				// callback both dispatch on it.
				currType = KeyType;
				if (sideDataList != null) {
						sideDataList.clear();
				}
				// Clears any earlier selection for this picker and sets the shared KEY_TEN so the
				// side view stores the new choice under this picker's key.
				SideConstant.removeSideOneData(key + KeyType);
				SideConstant.KEY_TEN = key + KeyType;
				// Part classes are a fixed local list, so no request or loading dialog is used.
				if (KeyType == partClass) {
						initPartClass();
						return;
				}
				// Dismissed in both onError and onResponse, so the dialog always closes once the
				// request ends.
				DialogManger.showLoadingDialog(mthis, AppUtil.getRessString(R.string.common_laoding));
				BeanDbomAlterCondition option = new BeanDbomAlterCondition();
				option.setConditionType(KeyType);
				switch (KeyType) {
						case partType:
								// Part types are queried with a fixed workpiece type "1" and the
								// record's manufacture mode.
								option.workpieceTypeId = "1";
								option.manufactureMode = editData.getManufactureMode() + "";
								break;
						case partSource:
								break;
						case material:
								// Materials depend on the currently chosen part type and on the
								// record's mold, file and pending id; numbers are sent as strings.
								option.partTypeId = editData.getPartTypeId();
								option.moldId = editData.getMoldId() + "";
								option.fileName = editData.getFileName();
								option.dbomPartPendingId = editData.getDbomPartPendingId() + "";
								break;
						case hrc:
								break;
						case dealWay:
								break;
				}
				Vollytools.getInstance(mthis).JsonPost(option, new MyCallback<String>() {
						@Override
						public void onError(int error, String err) {
								DialogManger.dismissLoadingDialog();
						}

						@Override
						public void onResponse(String inf) {
								DialogManger.dismissLoadingDialog();
								try {
										// Only the success code is handled; any other code just
										// closes the dialog, and the drawer stays shut.
										int JSON_NET_CODE = FastJsonUtils.getIntCode(inf);
										if (JSON_NET_CODE == Global.JSON_NET_SUCC) {
												switch (currType) {
														case partType:
																initPartType(inf);
																break;
														case partSource:
																initPartSource(inf);
																break;
														case material:
																initMaterial(inf);
																break;
														case hrc:
																initHrc(inf);
																break;
														case dealWay:
																initDealWay(inf);
																break;
												}
												// Clears again after loading so the new list starts
												// with no selection stored.
												SideConstant.removeSideOneData(key + currType);
												mSideView.setMenuDataList(sideDataList);
												// An empty list shows a toast, yet the drawer still
												// opens when openSide is true.
												if (sideDataList.size() == 0) {
														ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_sideSerachNodata));
												}
												if (openSide) {
														openMenu();
												}
										}
								} catch (Exception e) {
										e.printStackTrace();
								}
						}

				});
		}

		/**
		 * 处置方式
		 */
		private void initDealWay(String inf) throws Exception {
				// Flat lists use no breadcrumb; only initPartType turns labels on for the nested
				// tree.
				mSideView.setLab(false);
				BeanDbomPartDealWayALS dealWayScatter = FastJsonUtils.getSingleBean(inf, BeanDbomPartDealWayALS.class);
				if (dealWayScatter != null && dealWayScatter.getData() != null) {
						List<BeanDbomPartDealWayALS.DataBean> dealWayDataList = dealWayScatter.getData();
						if (sideDataList != null) {
								sideDataList.clear();
						}
						List deepCopy = AnnotationUtils.copyList(dealWayDataList);
						if (deepCopy != null) {
								sideDataList.addAll(deepCopy);
						}
				}
		}

		/**
		 * HRC
		 */
		private void initHrc(String inf) throws Exception {
				mSideView.setLab(false);
				BeanDbomPartHrcALS beanDbomPartHrcALS = FastJsonUtils.getSingleBean(inf, BeanDbomPartHrcALS.class);
				if (beanDbomPartHrcALS != null && beanDbomPartHrcALS.getData() != null) {
						List<BeanDbomPartHrcALS.DataBean> HrcDataList = beanDbomPartHrcALS.getData();
						if (sideDataList != null) {
								sideDataList.clear();
						}
						List deepCopy = AnnotationUtils.copyList(HrcDataList);
						if (deepCopy != null) {
								sideDataList.addAll(deepCopy);
						}
				}
		}

		/**
		 * 零件来源
		 */
		private void initPartSource(String inf) throws Exception {
				mSideView.setLab(false);
				BeanDbomPartSourceALS PartSourceScatter = FastJsonUtils.getSingleBean(inf, BeanDbomPartSourceALS.class);
				if (PartSourceScatter != null && PartSourceScatter.getData() != null) {
						List<BeanDbomPartSourceALS.DataBean> pslist = PartSourceScatter.getData();
						if (sideDataList != null) {
								sideDataList.clear();
						}
						List deepCopy = AnnotationUtils.copyList(pslist);
						if (deepCopy != null) {
								sideDataList.addAll(deepCopy);
						}
				}
		}

		/**
		 * 材料
		 */
		private void initMaterial(String inf) throws Exception {
				mSideView.setLab(false);
				BeanDbomMaterialPartALS beanMaterialPartALS = FastJsonUtils.getSingleBean(inf, BeanDbomMaterialPartALS.class);
				// The material reply may carry part info; a non-empty part number or rule id
				// replaces the one in editData.
				if (beanMaterialPartALS != null && beanMaterialPartALS.getData() != null && beanMaterialPartALS.getData().getPartInfo() != null) {
						BeanDbomMaterialPartALS.DataBean.PartInfoBean partInfo = beanMaterialPartALS.getData().getPartInfo();
						if (StringUtil.isNotNUllEmpty(partInfo.getPartNo())) {
								editData.setPartNo(partInfo.getPartNo());
								mEPartNo.setText(partInfo.getPartNo());
						}
						if (StringUtil.isNotNUllEmpty(partInfo.getRuleRepresentativeId())) {
								editData.setRuleRepresentativeId(partInfo.getRuleRepresentativeId());
						}
						// Shielding is synced only for class 2; checking a button fires the radio
						// listener, which sets the cancel flag and locks or unlocks fields.
						if (partInfo.getCancleFlag() == 1 && editData.getdBomPartType() == 2) {
								mEShieldingPart_yes.setChecked(true);
						} else if (partInfo.getCancleFlag() == 0 && editData.getdBomPartType() == 2) {
								mEShieldingPart_no.setChecked(true);
						}
				}
				if (beanMaterialPartALS != null && beanMaterialPartALS.getData() != null && beanMaterialPartALS.getData().getMaterialList() != null) {
						List<BeanDbomMaterialPartALS.DataBean.MaterialListBean> materialList = beanMaterialPartALS.getData().getMaterialList();
						if (sideDataList != null) {
								sideDataList.clear();
						}
						List deepCopy = AnnotationUtils.copyList(materialList);
						if (deepCopy != null) {
								sideDataList.addAll(deepCopy);
						}
				}
		}

		/**
		 * 初始化零件分类数据
		 */
		private void initPartClass() {
				String nowPart = AppUtil.getRessString(R.string.part);
				if (sideDataList != null) {
						sideDataList.clear();
				}
				// Three fixed classes with values "1", "0" and "3", each labelled with its status
				// text followed by the word for part.
				sideDataList.add(new SideSearchData(key + currType, "1", AppUtil.getRessString(StatusUtils.getDbomPartType(1)[0]) + nowPart));
				sideDataList.add(new SideSearchData(key + currType, "0", AppUtil.getRessString(StatusUtils.getDbomPartType(0)[0]) + nowPart));
				sideDataList.add(new SideSearchData(key + currType, "3", AppUtil.getRessString(StatusUtils.getDbomPartType(3)[0]) + nowPart));
				mSideView.setLab(false);
				mSideView.setMenuDataList(sideDataList);
				openMenu();
		}

		/**
		 * 零件类型界面
		 */
		private void initPartType(String inf) throws Exception {
				// Part types form a tree, so breadcrumb labels are enabled and the response is
				// kept in beanpartType for the root label.
				mSideView.setLab(true);
				beanpartType = FastJsonUtils.getSingleBean(inf, BeanDbomPartTypeALS.class);
				if (beanpartType != null && beanpartType.getData() != null) {
						List<BeanDbomPartTypeALS.DataBean> dataList = beanpartType.getData();
						if (sideDataList != null) {
								sideDataList.clear();
						}
						List deepCopy = AnnotationUtils.copyList(dataList);
						if (deepCopy != null) {
								sideDataList.addAll(deepCopy);
						}
				}
		}

		/**
		 * 上传修改之后的零件信息
		 */
		private void submitEdit() {
				// Text fields are read only at submit time; the pickers already wrote their ids
				// into editData when the drawer closed.
				editData.setQuantity(mEQuantity.getText().toString());
				editData.setPartNo(mEPartNo.getText().toString());
				editData.setL(mECatalogSize_l.getText().toString());
				editData.setH(mECatalogSize_h.getText().toString());
				editData.setW(mECatalogSize_w.getText().toString());
				editData.setStockSize(mEStockSize.getText().toString());
				editData.setRemark(mERemark.getText().toString());
				BeanDbomUpdataPart upData = new BeanDbomUpdataPart();
				upData.dbomPartPendingId = editData.getDbomPartPendingId();
				// Example: not shielded with class -1 becomes class 2 and sends 2; shielded with
				// class -1 sends no status; shielded with class 3 sends 3.
				if (editData.getCancelFlag() == 0 && editData.getdBomPartType() == -1) {
						//未屏蔽且未选择分类时，分类设为2
						editData.setdBomPartType(2);
				} else if (editData.getCancelFlag() == 1) {
						upData.bomStatus = null;
				}
				// Any class other than -1 overwrites the status chosen above.
				if (editData.getdBomPartType() != -1) {//已有分类时保留所选分类
						upData.bomStatus = editData.getdBomPartType();
				}
				upData.cancelFlag = editData.getCancelFlag();
				upData.circleFlag = editData.getCircleFlag();
				upData.dealId = editData.getDealId();
				upData.h = editData.getH();
				upData.l = editData.getL();
				upData.w = editData.getW();
				upData.hrcId = editData.getHrcId();
				upData.materialId = editData.getMaterialId();
				upData.partNo = editData.getPartNo();
				upData.partSourceId = editData.getPartSourceId();
				upData.partTypeId = editData.getPartTypeId();
				upData.quantity = editData.getQuantity();
				upData.remark = editData.getRemark();
				upData.ruleRepresentativeId = editData.getRuleRepresentativeId();
				upData.stockSize = editData.getStockSize();
				DialogManger.showLoadingDialog(mthis, AppUtil.getRessString(R.string.now_submit));
				Vollytools.getInstance(mthis).JsonPost(upData, new MyCallback<String>() {
						@Override
						public void onError(int s, String err) {
								DialogManger.dismissLoadingDialog();
						}

						@Override
						public void onResponse(String inf) {
								DialogManger.dismissLoadingDialog();
								try {
										int JSON_NET_CODE = FastJsonUtils.getIntCode(inf);
										if (JSON_NET_CODE == Global.JSON_NET_SUCC) {
												ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_altersucc));
												// Result code 1001 lets the calling screen know the
												// part changed; it is set on each successful submit.
												setResult(1001);//通知原来的界面也更新过
												// The edited copy becomes the displayed record;
												// changUI then clones it again into editData for the
												// show panel.
												showData = editData.clone();
												isEdit = false;
												changUI();
										}
								} catch (Exception e) {
										e.printStackTrace();
								}
						}
				});
		}

		/**
		 * 编辑界面退出了，但是有数据没保存
		 */
		private void eixtEditTip() {
				DialogParam param = new DialogParam();
				param.setTitle(AppUtil.getRessString(R.string.common_reminder));
				param.setContent(AppUtil.getRessString(R.string.common_eixtEdit));
				param.setBackCancel(true);
				param.setOutCancel(false);
				param.setCancel(AppUtil.getRessString(R.string.common_cancel));
				param.setPositive(AppUtil.getRessString(R.string.common_confirm));
				DialogManger.showNormalDialog(mthis, param, new DialogManger.OnclickNormalListener() {
						@Override
						public void onclickDialog(String flag, DialogInterface dlaog, int type) {
								// Only type -1 discards the edits; any other type just closes the
								// dialog and stays in edit mode.
								if (type == -1) {
										isEdit = false;
										//恢复
										if (showData != null) {
												// Restores editData from the last saved record, so
												// the next edit starts from the saved values.
												editData = showData.clone();
										}
										changUI();
										// An open picker drawer is closed too, so nothing from the
										// abandoned edit stays on screen.
										if (mSideView.isSideOpen()) {
												closeMenu();
										}
								}
								dlaog.dismiss();
						}
				});
		}

		/**
		 * Switches panels and icon from isEdit and refills the panel being shown; switching to
		 * show mode also resets editData from showData.
		 */
		private void  changUI(){
				if (isEdit){
						mMore.setImageResource(R.mipmap.nav_ic_submission);
						mEdit.setVisibility(View.VISIBLE);
						mShow.setVisibility(View.GONE);
						initEditViewData();
				}else {
						mMore.setImageResource(R.mipmap.nav_ic_edit);
						mEdit.setVisibility(View.GONE);
						mShow.setVisibility(View.VISIBLE);
						initShowViewData();
				}
		}

		/**
		 * 关闭/打开菜单
		 */
		public void closeMenu() {
				mDrawer.closeDrawer(Gravity.END);
		}

		public void openMenu() {
				mDrawer.openDrawer(Gravity.END);
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
				// Back first closes an open drawer, then asks before leaving edit mode, and
				// otherwise finishes.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
						if (mSideView.isSideOpen()) {
								closeMenu();
						} else {
								if (isEdit) {
										eixtEditTip();
								} else {
										mthis.finish();
								}
						}
						// Back is handled entirely above; super is not called, so the default back
						// handling does not run as well.
						return false;
				}
				return super.onKeyDown(keyCode, event);
		}

		@Override
		protected void loadDown() {

		}
}
