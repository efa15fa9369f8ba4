/*
 * Declares a tab strip whose drawing, measuring and saving and restoring of state have native
 * bodies, so the Java side holds only the style fields and the static setup. The class's static
 * block runs fixHelper.fixfunc and then initStatic, which fills attrs. SavedState keeps a position
 * and relies on TabStripSavedStateCreator as its CREATOR, which initStatic installs after the
 * fixfunc call.
 */
package com.norrelor.app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ali.fixHelper;

/**动态滑动tab*/
public final class MyPagerSlidingTabStrip extends HorizontalScrollView {
	// 用于设置指示条、滑块的颜色的Paint对象
	private Paint rectPaint;
	private LinearLayout tabsContainer;
	// 设置是否拉伸以充满屏幕
	private boolean shouldExpand;
	// 每个tab的默认宽度
	private LinearLayout.LayoutParams defaultTabLayoutParams;
	// 最近滚动的位置
	private int lastScrollX;
	// 分割线的画笔
	private Paint dividerPaint;
	// tab的背景资源id
	private int tabBackgroundResId;
	// tab文本的大小
	private int tabTextSize;
	// 指示条的颜色
	private int indicatorColor;
	// 下划线的颜色
	private int underlineColor;
	private int tabPadding;
	
	private int dividerPadding;
	// 设置tab是否为全部大写
	private boolean textAllCaps;
	// 整个滑块向左挪的距离，主要用于让滑块居中显示
	private int scrollOffset;
	
	private float indicatorOffset;
	
	private static int[] attrs = null;

	static {
		fixHelper.fixfunc(new int[] { 1025, 1026, 1027, 1028 });
		initStatic();
	}

	static void initStatic() {
		// Index 0 is the platform textSize attribute and index 1 is textColor, for any code that
		// reads them by position.
		attrs = new int[] { android.R.attr.textSize, android.R.attr.textColor };
	}
	
	@Override
	protected final native void onDraw(Canvas canvas);
	
	 @Override
	 protected final native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
	 
	 static class SavedState extends BaseSavedState {
			int savedPosition;

			static {
				fixHelper.fixfunc(new int[] { 1900, 1 });
				initStatic();
			}

			public SavedState(Parcelable superState) {
				super(superState);
			}
			private SavedState(Parcel in) {
				// Reads the superclass state and then the int, so the native writeToParcel has to
				// write them in that order.
				super(in);
				savedPosition = in.readInt();
			}
			 /**
			  * Null until the class's static block runs initStatic.
			  */
			 public static Parcelable.Creator CREATOR = null;

			static void initStatic() {
				CREATOR = new TabStripSavedStateCreator();
			}

			@Override
			public native void writeToParcel(Parcel out, int flags);
	 }
	 
	 @Override
	 public final native Parcelable onSaveInstanceState();
	 
	 @Override
	 public final native void onRestoreInstanceState(Parcelable state); 

	 protected MyPagerSlidingTabStrip() {
		 super(null);
	 }
}
