/*
 * Covers the activity with the static bitmap split into two halves, each added as its own
 * translucent window through the activity's WindowManager. The bitmap must be set before show,
 * which records each half's offsets and keeps both views in static fields. startAnimation posts an
 * AnimationStarter with an accelerate interpolator, which reaches the views and the AnimatorSet
 * through the package getters and setter. clean removes both windows and drops the views and
 * bitmap, but leaves animatorSet as it was.
 */
package com.norrelor.app.util;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

public final class LaunchAnimationHelper 
{

	/**
	 * Must be non-null when show runs; clean sets it back to null, so each show needs a fresh
	 * assignment.
	 */
	public static Bitmap bitmap = null;

    /**
     * Each offsets array is {first row, end row, extra window y}, and createFloatingImage reads it
     * in that order.
     */
    private static int[] topOffsets;

    private static int[] bottomOffsets;

    private static ImageView topImage;

    private static ImageView bottomImage;

    private static AnimatorSet animatorSet;

    static ImageView getTopImage() {
        return topImage;
    }

    private static ImageView createFloatingImage(Activity activity, Bitmap bitmap, int[] offsets) {
        ClipImageView image = new ClipImageView(activity);
        image.setImageBitmap(bitmap);
        image.setClip(bitmap.getWidth(), offsets[0], offsets[1]);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP;
        params.x = 0;
        // The window's y is offsets[2] + offsets[0] and its height is offsets[1] - offsets[0], so
        // each half sits where it lies in the whole bitmap; for an 800-row bitmap the bottom half
        // gets y 400 and height 400.
        params.y = offsets[2] + offsets[0];
        params.height = offsets[1] - offsets[0];
        params.width = bitmap.getWidth();
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = 0;

        WindowManager windowManager = activity.getWindowManager();
        windowManager.addView(image, params);
        return image;
    }

    static void setAnimatorSet(AnimatorSet set) {
        animatorSet = set;
    }

    /**
     * Show splash floating cover window on app
     * launch.
     *
     * @param activity
     */
    public static void show(Activity activity) 
    {
        // Integer division gives any odd row to the bottom half: an 801-row bitmap splits into
        // rows 0–400 (400 rows) and rows 400–801 (401 rows).
        topOffsets = new int[] { 0, bitmap.getHeight() / 2, 0 };
        bottomOffsets = new int[] { bitmap.getHeight() / 2, bitmap.getHeight(), 0 };
        topImage = createFloatingImage(activity, bitmap, topOffsets);
        bottomImage = createFloatingImage(activity, bitmap, bottomOffsets);
    }

    static ImageView getBottomImage() {
        return bottomImage;
    }

    /**
     * Start internal animation for floating cover
     * window
     *
     * @param activity
     */
    public static void startAnimation(Activity activity) 
    {
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; the post runs the starter on a later pass of that loop.
        Handler handler = new Handler();
        handler.post(new AnimationStarter(interpolator, activity));
    }

    static AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    // 移除两个浮动窗口并释放位图
    static void clean(Activity activity) {
        // Each view is null-checked and a failed removal is ignored, so clean can run before show,
        // or after a window is already gone, and still reset the fields.
        if (topImage != null) {
            topImage.setLayerType(View.LAYER_TYPE_NONE, null);
            try {
                activity.getWindowManager().removeViewImmediate(topImage);
            } catch (Exception e) {
            }
        }
        if (bottomImage != null) {
            bottomImage.setLayerType(View.LAYER_TYPE_NONE, null);
            try {
                activity.getWindowManager().removeViewImmediate(bottomImage);
            } catch (Exception e) {
            }
        }
        // The views hold the activity, so they are let go with the windows.
        topImage = null;
        bottomImage = null;
        bitmap = null;
    }

}
