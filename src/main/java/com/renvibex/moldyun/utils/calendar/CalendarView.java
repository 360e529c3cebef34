/*
 * Draws one month as a 6-by-7 grid of day numbers on a Canvas and turns taps into date choices.
 * onDraw rebuilds mDays4Month from the month's length and first weekday, colors each number by
 * whether it falls before, on or after today, and circles the clicked day. onTouchEvent maps a
 * short tap to a cell, and doClickAction checks it against today, endTime and the future-click
 * setting, then stores it and notifies the OnDateClickListener. The month and year navigation
 * methods move the shown page and either restore or clear the circle. Months are kept 0-based
 * inside and given out 1-based.
 */
package com.renvibex.moldyun.utils.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;

/**
 * 日历控件
 *
 */

public class CalendarView extends View {


	/**
	 * Set by initSize from the view size on every draw; doClickAction divides touch coordinates by
	 * these to find the cell.
	 */
	private int mColumnWidth;		// 每列的宽度
	private int mRowWidth;		// 每行的高度
	private int mDaySize = 14;		// 天字体大小
	private int mCircleRadius = 12;	// 圆形半径
	private Paint mPaint;			// 普通画笔
	private DisplayMetrics mDisplayMetrics;	// 屏幕参数

	// 一个月最多有6行， 每行有7列， 所以一个月的日历视图最多需要42个格子
	private static final int NUM_ROWS = 6;		// 总行数
	private static final int NUM_COLUMNS = 7;
	//按下时候XY 用于去抖动
	private int downX = 0;
	private int downY = 0;
	private Paint.FontMetricsInt mFontMetricsInt;
	/**
	 * Filled in onDraw; 0 marks a blank cell before day 1 or after the last day, which
	 * doClickAction never accepts.
	 */
	private int[][] mDays4Month;			// 每个格子对应的日期
	private OnDateClickListener listener;  // 点击事件
	/**
	 * The select fields give the page on screen, with the month 0-based; the current fields hold
	 * today as read once in init and are not updated afterwards.
	 */
	private int mSelectYear, mCurrentYear;   // 当前选择的年、当前年
	private int mSelectMonth, mCurrentMonth; // 当前选择的月、当前月
	private int mSelectDay, mCurrentDay;     // 当前选择的日、当前日
	private int mClickMonth, mClickYear; // 当前点击的月，年
	/**
	 * mClickDay is the day circled on the shown page, 0 for none; mTempDay keeps the last accepted
	 * day so that returning to its month can restore the circle.
	 */
	private int mClickDay, mTempDay;     // 当前点击的日、暂存的点击日
	private boolean isTodayPassed = false;
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	private String endTime;//结束时间

	public CalendarView(Context context) {
		this(context, null);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private String mCalendTag = "CalendarView";
	private boolean futureDatesClickable = false;
	/**
	 * When true, future dates get the same colors as past ones, so they stop looking disabled;
	 * when false they get the lighter shades. Nothing is redrawn here, so the change shows on the
	 * next draw.
	 */
	public void setFutureDatesClickable(boolean hasClickable) {
		futureDatesClickable = hasClickable;
		if (futureDatesClickable) {
			mPassedDayColor = Color.parseColor("#878787");
			mPassedSundayColor = Color.parseColor("#B35053");
			mPassedSaturdayColor = Color.parseColor("#31C9E8");
			mFutureDayColor = Color.parseColor("#878787");
			mFutureSundayColor = Color.parseColor("#B35053");
			mFutureSaturdayColor = Color.parseColor("#31C9E8");
		} else {
			mPassedDayColor = Color.parseColor("#878787");
			mPassedSundayColor = Color.parseColor("#B35053");
			mPassedSaturdayColor = Color.parseColor("#31C9E8");
			mFutureDayColor = Color.parseColor("#CDCFCE");
			mFutureSundayColor = Color.parseColor("#F6B8BD");
			mFutureSaturdayColor = Color.parseColor("#B1E9FB");
		}
	}


	public CalendarView(Context context, AttributeSet attrs, int delStyle) {
		super(context, attrs, delStyle);
		mContext = context;
		init();
	}

	private Context mContext;
	private void init() {
		// 获取屏幕参数
		mDisplayMetrics = getResources().getDisplayMetrics();

		// 1.初始化画笔
		mPaint = new Paint();
		mPaint.setAntiAlias(true);	// 抗锯齿
		mPaint.setTextSize(UIUtils.sp2px(mContext, mDaySize));
		mPaint.setDither(true);

		// Read after the text size is set, so the metrics match the day font; drawCalendar uses
		// them to center the circle on the digits.
		mFontMetricsInt = mPaint.getFontMetricsInt();

		// 获取当前时间
		mCurrentDay=mSelectDay=mClickDay=mTempDay = DateUtils.DAY;
		mCurrentMonth=mSelectMonth=mClickMonth = DateUtils.MONTH;
		mCurrentYear=mSelectYear=mClickYear = DateUtils.YEAR;
		Logger.v("rili:",mClickDay + "-" + mClickMonth + "-" + mClickYear + "**"+isTodayPassed);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 初始化窗口大小
		initSize();
		// 初始化日历
		mDays4Month = new int[NUM_ROWS][NUM_COLUMNS];

		// 当月的天数
		int days = DateUtils.getMonthDays(mSelectYear, mSelectMonth);
		// 当月第一天所在的位置
		int firstDay = DateUtils.getFirstDayWeek(mSelectYear, mSelectMonth);

		Logger.v(mCalendTag+"rili:",mClickDay + "-" + mClickMonth + "-" + mClickYear + "**"+isTodayPassed);
		// 一共有42格， 依次将日历填充
		for (int i = 0; i < days; i++) {
			// 画文字
			mPaint.setColor(mPassedDayColor); //设置日期颜色
			// Each cell starts from the past-day color set just above, and the branches below only
			// override it.
			int date = i + 1;
			String text = date + "";
			// firstDay is taken as 1-based: with firstDay 3, day 10 gives i 9, total 11, column 4,
			// row 1, while firstDay 1 puts day 1 in column 0.
			int total = i + firstDay - 1;
			int column = total % NUM_COLUMNS; // 列
			int row = total / NUM_COLUMNS; // 行
			mDays4Month[row][column] = date; // 保存每个格子存储的日期
			
			// 过去的日期
			if(mSelectYear < mCurrentYear){
				// Column 0 takes the Sunday color and column 6 the Saturday color, so the grid's
				// weeks run from Sunday.
				if (column == 0) {
					mPaint.setColor(mPassedSundayColor);
				}
				if (column == 6) {
					mPaint.setColor(mPassedSaturdayColor);
				}
			}else if(mSelectYear == mCurrentYear){
				
				//当这个月小于当前月
				if(mSelectMonth < mCurrentMonth){
					
					if (column == 0) {
						mPaint.setColor(mPassedSundayColor);
					}
					if (column == 6) {
						mPaint.setColor(mPassedSaturdayColor);
					}
				}else if(mSelectMonth == mCurrentMonth){
					if (column == 0) {
						// 周日的颜色
						mPaint.setColor(mPassedSundayColor);
					}
					if (column == 6) {
						// 周六的颜色
						mPaint.setColor(mPassedSaturdayColor);
					}

					//将当月大于今天的日期都转化成浅色
					if(date > mCurrentDay){
						// In the current month, days after today switch to the future shades,
						// replacing the weekend colors set above.
						mPaint.setColor(mFutureDayColor);
						if (column == 0) {
							// 周日的颜色
							mPaint.setColor(mFutureSundayColor);
						}
						if (column == 6) {
							// 周六的颜色
							mPaint.setColor(mFutureSaturdayColor);
						}
					}
					
					//如果日历就是当前时间，显示红色
					if(String.valueOf(mCurrentDay).equals(text) && 
							mCurrentYear == mSelectYear && mCurrentMonth == mSelectMonth){
						// Today's color is set last, so it wins over both the past and the future
						// shades.
						mPaint.setColor(mCurrentDayColor); 
					}
				}else{
					//未到达的某个月,整个月
					mPaint.setColor(mFutureDayColor);
					if (column == 0) {
						// 周日的颜色
						mPaint.setColor(mFutureSundayColor);
					}
					if (column == 6) {
						// 周六的颜色
						mPaint.setColor(mFutureSaturdayColor);
					}
				}
			}else{
				//未到达的某个年的整个天
				mPaint.setColor(mFutureDayColor);
				if (column == 0) {
					// 周日的颜色
					mPaint.setColor(mFutureSundayColor);
				}
				if (column == 6) {
					// 周六的颜色
					mPaint.setColor(mFutureSaturdayColor);
				}
			}

			drawCalendar(canvas, text, i, column, row);
		}
		
		
	}

	/**
	 * This only ever sets isTodayPassed to true and never clears it, so it stays true for the rest
	 * of the view's life. An empty endTime is replaced by the end of the current day and
	 * is stored, so later calls reuse it. Month index 0 is written as 1.
	 */
	private void isTodayPassed() {
		if (!StringUtil.isNotNUllEmpty(endTime)) {
			this.endTime = mCurrentYear+"-"+(mCurrentMonth+1)+"-"+mCurrentDay+" 23:59:59";
		}
		// endTime must match yyyy-MM-dd HH:mm:ss to be compared with the current epoch
		// milliseconds.
		if (com.renvibex.moldyun.utils.Tools.DateUtils.getTimestamp("yyyy-MM-dd HH:mm:ss", endTime) < System.currentTimeMillis()) {
			isTodayPassed = true;
		}
	}
	/**
	 * 画日历的每个格子
	 */
	private void drawCalendar(Canvas canvas, String text, int i, int columm, int row) {
		// 日历x坐标， 列宽减去文字宽度后除以2为偏移
		float xoffset = (mColumnWidth - mPaint.measureText(text)) / 2;
		// x is the left edge of the text, centered in its column: a column width of 100 and a text
		// width of 20 give xoffset 40, so column 2 draws at 240.
		float x = (int) (columm * mColumnWidth + xoffset);
		// 日历y坐标
		float y=(int) (row * mRowWidth + mRowWidth / 2 - (mPaint.ascent() + mPaint.descent()) / 2);
		Logger.v(mCalendTag+"rili:","mClickDay:" + mClickDay + "day:" + i);
		// 画点击选择的实心圆
		if (mClickDay != 0 && mClickDay == i + 1) { // （点击的日期存在 && 点击写到的）日期等于当前格子时
			mPaint.setColor(mClickBgColor);
			int radius = UIUtils.dip2px(mContext, mCircleRadius); 
			// y is a baseline that puts the glyphs in the row's vertical middle; adding
			// (bottom+top)/2 lifts the circle center from the baseline to the middle of the
			// digits, and x plus half the text width centers it horizontally.
			canvas.drawCircle(x + mPaint.measureText(text) / 2, (mFontMetricsInt.bottom + mFontMetricsInt.top) / 2 + y, radius, mPaint);
			// Switching to the click-day color after the circle makes the number draw over it in a
			// contrasting color.
			mPaint.setColor(mClickDayColor);
		}
		canvas.drawText(text, x, y, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				//手指按下时候获取坐标
				downX = (int) event.getX();
				downY = (int) event.getY();
				break;
			case MotionEvent.ACTION_UP:
				// A tap counts only if the finger moved less than 15 px on each axis, and the
				// midpoint of the down and up points is used as its position.
				int nowX = (int) event.getX();
				int nowY = (int) event.getY();
				//判断点击误差<15
				if (Math.abs(nowX - downX) < 15 && Math.abs(nowY - downY) < 15) {
					//调用父类点击事件
					performClick();
					doClickAction((nowX + downX )/ 2, (nowY + downY ) / 2);
				}
				break;
		}
		// Returning true, ACTION_DOWN included, keeps this view receiving the rest of the gesture
		// so that ACTION_UP arrives.
		return true;
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	private int mCurrentDayColor = Color.parseColor("#FF0000");
	private int mClickDayColor = Color.parseColor("#FFFFFF");
	private int mClickBgColor = Color.parseColor("#004cff");
	private int mPassedDayColor = Color.parseColor("#878787");
	private int mPassedSundayColor = Color.parseColor("#B35053");
	private int mPassedSaturdayColor = Color.parseColor("#31C9E8");
	private int mFutureDayColor = Color.parseColor("#CDCFCE");
	private int mFutureSundayColor = Color.parseColor("#F6B8BD");
	private int mFutureSaturdayColor = Color.parseColor("#B1E9FB");
	/**
	 * 处理点击事件
	 */
	private void doClickAction(int x, int y) {
		// 限制在格子范围内，避免宽高不能整除时越界
		int columm = Math.min(x / mColumnWidth, NUM_COLUMNS - 1);
		// Uses the grid and cell sizes from the latest onDraw. With a width of 705 the column
		// width is 100, so x 703 gives 7, which is clamped to 6.
		int row = Math.min(y / mRowWidth, NUM_ROWS - 1);
		
		// Runs before the checks so that isTodayPassed is up to date when the today rule is
		// tested.
		isTodayPassed();
		// 空白格子直接屏蔽掉
		if(futureDatesClickable && mDays4Month[row][columm] == 0){
			return;
		}
		// When future dates are clickable, none of these checks run and any cell with a date
		// is accepted.
		if(!futureDatesClickable){
			String date_msg = AppUtil.getRessString(R.string.error_ThisDateIsNotOptional);
			// 空白格子直接屏蔽掉
			if(mDays4Month[row][columm] == 0){
				ToastUtil.showSecurity(date_msg);
				return;
			}

			// 不可重复点击已选中的日期
			if (mDays4Month[row][columm] == mClickDay) {
				ToastUtil.showSecurity(date_msg);
				return;
			}
			if(mSelectYear > mCurrentYear ){
				ToastUtil.showSecurity(date_msg);
				return;
			}
			// The year is part of the test: a later month index in an earlier selected year still
			// passes, because that month is already past.
			if(mSelectMonth > mCurrentMonth && mSelectYear >= mCurrentYear){
				ToastUtil.showSecurity(date_msg);
				return;
			}
			// 当前年月才判断日期
			if(mCurrentYear == mSelectYear && mCurrentMonth == mSelectMonth){
				// Day numbers are compared only on today's page: days after today are refused, and
				// today itself is refused once endTime has passed.
				if (mDays4Month[row][columm] > mCurrentDay) {
					ToastUtil.showSecurity(date_msg);
					return;
				}
				
				//当日已超过结束时间，不可选择当天
				if(isTodayPassed && mCurrentYear == mSelectYear && mCurrentMonth == mSelectMonth){
					if(mDays4Month[row][columm] == mCurrentDay){
						ToastUtil.showSecurity(date_msg);
						return;
					}
				}
			}
		}
		
		
		// 根据x, y坐标确定点击日期
		mClickDay = mTempDay = mSelectDay = mDays4Month[row][columm];
		// 日历的上一月或者下一月
		mClickMonth = mSelectMonth;
		mClickYear = mSelectYear;
		
		// The accepted day is now selected, circled and saved in mTempDay, and the click month and
		// year are set to the shown page so navigation can restore the circle; the listener gets a
		// 1-based month.
		invalidate();
		if (listener != null) {
			listener.onDateClick(mSelectYear, mSelectMonth + 1, mDays4Month[row][columm]);
		}

	}
	
	/**
	 * 定位到具体某一天
	 */
	public void setDate(int year, int month, int day) {
		// Takes a 1-based month and stores it 0-based; callers must pass a day that exists in that
		// month, since none is checked here.
		mClickDay = mTempDay = mSelectDay = day;
		// 日历的上一月或者下一月
		mClickMonth = mSelectMonth = month - 1;
		mClickYear = mSelectYear = year;
		Logger.v(mCalendTag+"rilisetDate:", "mClickDay:" + mClickDay + "day:" + day);
		invalidate();
	}

	/**
	 * 初始化屏幕大小("因为当前类没有实现控制屏幕大小, 所以需要在代码中初始化其大小")
	 */
	private void initSize() {
		// Integer division drops the remainder: a width of 1000 gives columns of 142 and leaves 6
		// px at the right, which doClickAction clamps into the last column.
		mColumnWidth = getWidth() / NUM_COLUMNS;
		mRowWidth = getHeight() / NUM_ROWS;
	}

	/**
	 * 设置日期点击回调
	 */
	public void setDateClickListener(OnDateClickListener listener){
		this.listener = listener;
		
	}

	/**
	 * 回调接口
	 */
	public interface OnDateClickListener{
		/**
		 * month is 1-based.
		 */
		void onDateClick(int year, int month, int day);
	}

	/**
	 * 上一月
	 */
	public void previousMonth(){
		mSelectMonth--;
		// The wrap from -1 to 11 runs before the comparison below.
		if(mSelectMonth < 0){
			mSelectMonth = 11;
			mSelectYear--;
		}
		// 当上月的时候才进行回显逻辑
		if(mSelectMonth == mClickMonth && mSelectYear == mClickYear){
			// Returning to the clicked month restores the circle from mTempDay; any other page
			// sets mClickDay to 0, which drawCalendar reads as no selection.
			if(isTodayPassed && mClickDay == mCurrentDay){
			mClickDay  = mTempDay+1;
			}else{
				mClickDay  = mTempDay;
			}
		}else{
			mClickDay = 0;
		}
		Logger.i(mCalendTag,"mClickDay:"+mClickDay);
		Logger.i(mCalendTag,"mTempDay:"+mTempDay);
		
		invalidate();
	}
	
	/**
	 * 上一年
	 */
	public void previousYear(){
		--mSelectYear;
		// Only the year changes, so the circle comes back only when the page lands again on both
		// the clicked month and the clicked year.
		if(mSelectMonth == mClickMonth && mSelectYear == mClickYear){
			if(isTodayPassed && mClickDay == mCurrentDay){
				mClickDay  = mTempDay+1;
			}else{
				mClickDay  = mTempDay;
			}
		}else{
			mClickDay = 0;
		}
		invalidate();
	}

	/**
	 * 下一月
	 */
	public void nextMonth(){
		mSelectMonth++;
		// The wrap from 12 to 0 runs before the comparison below.
		if(mSelectMonth > 11){
			mSelectMonth = 0;
			mSelectYear++;
		}
		//当本月的时候才进行回显逻辑
		if(mSelectMonth == mClickMonth && mSelectYear == mClickYear){
			// Same restore-or-clear rule as previousMonth, applied after the December-to-January
			// wrap.
			if(isTodayPassed && mClickDay == mCurrentDay){
			mClickDay  = mTempDay+1;
			}else{
				mClickDay  = mTempDay;
			}
		}else{
			mClickDay = 0;
		}
		Logger.i(mCalendTag,"mClickDay:"+mClickDay);
		Logger.i(mCalendTag,"mTempDay:"+mTempDay);
		
		invalidate();
	}
	
	/**
	 * 下一年
	 */
	public void nextYear(){
		++mSelectYear;
		// Same restore-or-clear rule as previousYear.
		if(mSelectMonth == mClickMonth && mSelectYear == mClickYear){
			if(isTodayPassed && mClickDay == mCurrentDay){
				mClickDay  = mTempDay+1;
			}else{
				mClickDay  = mTempDay;
			}
		}else{
			mClickDay = 0;
		}
		invalidate();
	}

	/**
	 * 获取当前选中的天
	 */
	public int getSelectDay(){
		// Changed by clicks, setDate and setDay but not by navigation, so it can belong to a month
		// other than the one shown.
		return mSelectDay;
	}
	
	public int getSelectYear() {
		return mSelectYear;
	}

	public int getSelectMonth() {
		// Adds 1 to the internal 0-based month.
		return mSelectMonth + 1;
	}
	public void setDay(int day) {
		// Keeps the shown year and month; the +1 cancels the -1 applied inside setDate.
		setDate(mSelectYear, mSelectMonth + 1, day);
	}
	public String getDate() {
		// Joins the shown year and month with mSelectDay without zero padding: month index 2 and
		// day 5 end in -3-5.
		return mSelectYear + "-" + (mSelectMonth + 1) + "-" + mSelectDay;
	}
}
