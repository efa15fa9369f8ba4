/*
 * Puts one equal-width text tab per ViewPager page in a horizontal scroll view and draws a moving
 * indicator under them. setViewPager registers the shared page listener and builds the tabs; until
 * then tabCount is zero, and both onDraw and scrollToChild do nothing. As the pager scrolls,
 * MyPagerSlidingStripPageListener writes the position and offset through the static package
 * setters, calls scrollToChild and invalidates. onDraw then paints a light-gray underline and an
 * indicator blended between the current tab and the next. The current position survives recreation
 * through SavedState.
 */
package com.norrelor.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;

/**滑动条*/
public final class MyPagerSlidingStrip extends HorizontalScrollView {
	// 定义ViewPager页面变化监听类相关的监听器对象
	private final MyPagerSlidingStripPageListener pageListener = new MyPagerSlidingStripPageListener(
			this, (byte) 0);
	
	// 用于设置指示条、滑块的颜色的Paint对象
	private Paint rectPaint;
	// 当前位置
	private int currentPosition = 0;
	// 移动的比率
	private float positionOffset = 0.0f;
	// 整个滑块向左挪的距离，主要用于让滑块居中显示
	private int scrollOffset = 52;
	// 指示器的高度
	private int indicatorHeight = 2;
	// 底部横线的厚度
	private int underlineHeight = 2;
	// 最近滚动的位置
	private int lastScrollX = 0;
	/**
	 * Set from the adapter's count on each buildTabs call; zero is the guard for no pager yet.
	 */
	private int tabCount;
	private LinearLayout tabsContainer;
	private ViewPager pager;
	private float density;

	static {
		fixHelper.fixfunc(new int[] { 2017, 2018, 2019, 2020, 2021 });
	}

	public MyPagerSlidingStrip(Context context) {
		super(context);
		// Fill-viewport lets the weighted tabs share the full width. A ViewGroup skips onDraw
		// unless will-not-draw is turned off.
		setFillViewport(true);
		setWillNotDraw(false);
		
		// 设置水平方向
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(tabsContainer);
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Turns the 52 dp default into pixels: at 2.0 dp per pixel ratio this gives 104.
		scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
		
		// 对density进行初始化
		density = AppEnvironment.getDensity(context);
		
		// The cast truncates: with density 1.5 a height of 2 becomes 3 px, and with density 0.75
		// it becomes 1 px.
		indicatorHeight = (int) (indicatorHeight * density);
		underlineHeight = (int) (underlineHeight * density);

		rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);
	}

	static LinearLayout getTabsContainer(MyPagerSlidingStrip strip) {
		return strip.tabsContainer;
	}
	
	private void buildTabs() {
		// Clearing first makes a second setViewPager rebuild the tabs rather than append to them.
		tabsContainer.removeAllViews();
		tabCount = pager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			tab.setTextColor(Color.rgb(89, 146, 33));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
			tab.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// Zero width with weight 1 gives each tab an equal share; four tabs on a 1080-px strip
			// are 270 px each.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		}
		// Starts the indicator on the pager's current page rather than page 0.
		currentPosition = pager.getCurrentItem();
	}

	static void setPositionOffset(MyPagerSlidingStrip strip, float offset) {
		strip.positionOffset = offset;
	}

	static void setCurrentPosition(MyPagerSlidingStrip strip, int position) {
		strip.currentPosition = position;
	}

	// 滚动到指定 tab，使其保持在可见区域内
	static void scrollToChild(MyPagerSlidingStrip strip, int position, int offset) {
		// The target x is the tab's left edge plus the pixel offset, minus scrollOffset except for
		// tab 0 at offset 0, which stays flush left. For example, left 400, offset 50 and
		// scrollOffset 104 give 346. position must be below tabCount. An unchanged target skips
		// scrollTo.
		if (strip.tabCount != 0) {
			int newScrollX = strip.tabsContainer.getChildAt(position).getLeft() + offset;
			if (position > 0 || offset > 0) {
				newScrollX -= strip.scrollOffset;
			}
			if (newScrollX != strip.lastScrollX) {
				strip.lastScrollX = newScrollX;
				strip.scrollTo(newScrollX, 0);
			}
		}
	}

	static ViewPager getPager(MyPagerSlidingStrip strip) {
		return strip.pager;
	}

	static int getCurrentPosition(MyPagerSlidingStrip strip) {
		return strip.currentPosition;
	}

	public final void setViewPager(ViewPager viewPager) {
		pager = viewPager;
		pager.addOnPageChangeListener(pageListener);
		buildTabs();
	}
	
	 @Override  
	    protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (tabCount == 0) {
			return;
		}
		final int height = getHeight();
		// 指示器从当前 tab 向下一个 tab 按比率移动
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float left = currentTab.getLeft();
		float right = currentTab.getRight();
		// Blends each edge by the offset: a current tab spanning 0–200, a next tab spanning
		// 200–400 and an offset of 0.25 give an indicator from 50 to 250. The last tab has no next
		// tab, so it is never blended.
		if (positionOffset > 0.0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			left = positionOffset * nextTab.getLeft() + (1.0f - positionOffset) * left;
			right = positionOffset * nextTab.getRight() + (1.0f - positionOffset) * right;
		}
		rectPaint.setColor(Color.LTGRAY);
		// The underline is drawn first so the indicator covers it where they overlap.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
		rectPaint.setColor(Color.rgb(89, 146, 33));
		canvas.drawRect(left, height - indicatorHeight, right, height, rectPaint);
	}
	
	// 记住当前显示的tab的位置
	static class SavedState extends BaseSavedState {
		int savedPosition;
		
		/**
		 * Android finds this field by name when unparcelling; the static block fills it through
		 * initStatic.
		 */
		public static Parcelable.Creator CREATOR = null;

		static {
			fixHelper.fixfunc(new int[] { 1509, 1 });
			initStatic();
		}

		SavedState(Parcel in) {
			// Reads in the order writeToParcel writes: the superclass state, then the position.
			super(in);
			savedPosition = in.readInt();
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		static void initStatic() {
			CREATOR = new PagerStripSavedStateCreator();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(savedPosition);
		}
	}
	
	 @Override  
	    public final void onRestoreInstanceState(Parcelable state) {
		// The cast expects the state this view's onSaveInstanceState returned; only
		// currentPosition is restored, and the tabs are left as they are.
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		currentPosition = savedState.savedPosition;
		requestLayout();
	}
	 
	 @Override  
	 public final Parcelable onSaveInstanceState() {
		SavedState savedState = new SavedState(super.onSaveInstanceState());
		savedState.savedPosition = currentPosition;
		return savedState;
	}
}
