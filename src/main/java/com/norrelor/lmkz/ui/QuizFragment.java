/*
 * A screen that filters a list of articles by grade, genre and word count. It holds a header with
 * the result title, the current condition and a page counter, a ViewPager with one page per ten
 * items, and a wheel of three filter fields. Each call from the wheel's listener opens a
 * full-width list dialog for one field through showListDialog, and a pick there goes through
 * QuizClickListener, which turns it into a condition with conditionOf and sends it to the
 * MessageHelper. showResult stores the returned items and refreshes the pager. Much of the state
 * is static and shared by every instance, and package classes reach it through the static
 * accessors.
 */
package com.norrelor.lmkz.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.app.R;
import com.norrelor.app.util.AppEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import widget.wheelview.HorizontalWheelView;

public final class QuizFragment extends Fragment implements com.norrelor.app.util.LifecycleListener
{

	@Override
	public final void onKeyboardShown(boolean keyboardShown)
	{
		// GONE frees the wheel's height, so the weighted pager grows while the keyboard is up.
		wheelLayout.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
	}

	@Override
	public final boolean showResult(HashMap result)
	{
		// The result must carry an "items" list, and it replaces the old list rather than adding
		// to it; with 23 items titled X, the header reads "X（共 23 篇）".
		items = (ArrayList) result.get("items");
		titleText.setText(result.get("title") + "（共 " + items.size() + " 篇）");
		// The page count is worked out again from the new items, e.g. 23 items with ten rows a
		// page give 3 pages; because QuizPagerAdapter returns POSITION_NONE, every page is
		// instantiated again.
		pagerAdapter.notifyDataSetChanged();
		// defaultPosition is private and static and nothing here assigns it, so it stays 0 and a
		// new result opens at its first page.
		pager.setCurrentItem(defaultPosition);
		// Read after setCurrentItem so that the counter matches the page actually shown, e.g.
		// "1/3".
		pageText.setText(pagerAdapter.getPageTitle(pager.getCurrentItem()));
		return true;
	}

	/**
	 * Nothing is cleared here; items and the header keep the last result until the next
	 * showResult.
	 */
	@Override
	public final void reset() {
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		headerLayout = new RelativeLayout(getActivity());
		// Each side is padded by 8 × scale pixels, truncated; scale is set in onCreate, which runs
		// before this method.
		headerLayout.setPadding((int) (8.0F * scale), (int) (8.0F * scale), (int) (8.0F * scale), (int) (8.0F * scale));
		titleText = new TextView(getActivity());
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * scale));
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		headerLayout.addView(titleText, titleParams);
		conditionText = new TextView(getActivity());
		// Same green as the divider in the list dialog.
		conditionText.setTextColor(Color.rgb(89, 146, 33));
		RelativeLayout.LayoutParams conditionParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The title sits on the left, the condition in the centre and the page counter on the
		// right of the same row.
		conditionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		headerLayout.addView(conditionText, conditionParams);
		pageText = new TextView(getActivity());
		RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		headerLayout.addView(pageText, pageParams);
		root.addView(headerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		pager = new ViewPager(getActivity());
		// The pager needs an id because FragmentPagerAdapter names its fragments after the
		// container's id.
		pager.setId(1);
		// Uses the child fragment manager because the page fragments live inside this fragment.
		pagerAdapter = new QuizPagerAdapter(this, getChildFragmentManager());
		pager.setAdapter(pagerAdapter);
		// pageListener is created in the constructor, so it already exists here.
		pager.addOnPageChangeListener(pageListener);
		root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));

		wheelLayout = new RelativeLayout(getActivity());
		wheel = new HorizontalWheelView(getActivity());
		wheel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (18.0F * scale));
		wheel.setPadding(0, (int) (12.0F * scale), 0, (int) (12.0F * scale));
		// The three labels map to positions 0, 1 and 2, which WheelChangeListener turns into
		// grades, genres and word counts.
		wheel.setItems(labels);
		wheel.addScrollListener(new WheelChangeListener(this));
		wheelLayout.addView(wheel, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(wheelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return root;
	}

	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);
		// The host activity must implement MessageHelper, or the cast throws; the field is static,
		// so the most recent attach sets it for every instance.
		helper = (com.norrelor.app.util.MessageHelper) context;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Read before onCreateView because every size there multiplies by it.
		scale = AppEnvironment.getScale(getActivity());
		// The most rows a page of the list holds.
		rowsPerPage = 10;
		// Order matters: WheelChangeListener picks grades for wheel position 0, genres for 1 and
		// word counts for 2, and conditionOf follows the same order through dialogIndex.
		grades = new ArrayList(Arrays.asList("三年级", "四年级", "五年级", "六年级", "年级不限"));
		genres = new ArrayList(Arrays.asList("记叙文", "写景", "状物", "书信", "体裁不限"));
		wordCounts = new ArrayList(Arrays.asList("300字", "400字", "500字", "字数不限"));
		// Starts empty, so before any result the pager still shows one page, titled "1/1".
		items = new ArrayList();
	}

	@Override
	public final void onDestroy()
	{
		// The dialog exists only after showListDialog has run at least once; dismissing it here
		// keeps the dialog from outliving the fragment.
		if (dialog != null)
		{
			dialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public final void onDetach()
	{
		super.onDetach();
		// Clears the static reference set in onAttach, so getHelper returns null until the next
		// attach.
		helper = null;
	}

	public QuizFragment()
	{
		// The double spaces are for display on the wheel; WheelChangeListener strips them for the
		// dialog title, so "年  级" becomes "年级".
		labels = (new String[] { "年  级", "体  裁", "字  数" });
		// Both listeners are created once per fragment and reused by every view that onCreateView
		// builds.
		pageListener = new QuizPageListener(this);
		clickListener = new QuizClickListener(this);
	}

	/**
	 * Maps the picked entry to its filter text using the list selected by the static dialogIndex,
	 * so setDialogIndex must run before a pick is converted.
	 */
	private String conditionOf(String text)
	{
		// The last entry of the open list means "any": it gives no condition.
		ArrayList list = dialogIndex == 0 ? grades : dialogIndex == 1 ? genres : wordCounts;
		// Only the last entry counts as "any": "年级不限" gives "", while "四年级" passes through as
		// "四年级".
		if (text.equals(list.get(list.size() - 1)))
		{
			return "";
		}
		// Removes every space from the picked text before it becomes the condition.
		return text.replace(" ", "");
	}

	static TextView getConditionText(QuizFragment fragment)
	{
		return fragment.conditionText;
	}

	/**
	 * Static bridge that lets package classes call the private conditionOf.
	 */
	static String convert(QuizFragment fragment, String text)
	{
		return fragment.conditionOf(text);
	}

	/**
	 * Static, so the choice is shared by every QuizFragment; WheelChangeListener sets it before
	 * opening the dialog, and conditionOf reads it after a pick.
	 */
	static void setDialogIndex(int index)
	{
		dialogIndex = index;
	}

	/**
	 * Stores the index of the picked entry in the open list, taken from the clicked row's tag.
	 */
	static void setSelectedValue(QuizFragment fragment, int value)
	{
		fragment.selectedValue = value;
	}

	// Builds and shows a full-width dialog with a title, a divider line and the given list.
	static void showListDialog(QuizFragment fragment, Context context, String title, ArrayList list)
	{
		// Wraps the given context in R.style.MyDialog so that the builder and its dialog use that
		// theme.
		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.MyDialog);
		AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
		builder.setNegativeButton(fragment.getResources().getString(R.string.dlg_negative), new DialogCancelListener(fragment));
		// Replaces any earlier dialog and list adapter on the fragment; onDestroy and
		// QuizClickListener reach the dialog through this field.
		fragment.dialog = builder.create();
		fragment.listAdapter = new FieldListAdapter(fragment, context, list);
		AlertDialog createdDialog = fragment.dialog;
		FieldListAdapter adapter = fragment.listAdapter;
		float scale = AppEnvironment.getScale(context);
		RelativeLayout root = new RelativeLayout(context);
		// Width of the screen in pixels; the divider below spans all of it.
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

		TextView titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextColor(Color.RED);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (18.0F * scale));
		// Ids 1, 2 and 3 let the RelativeLayout rules below stack title, divider and list; they
		// only need to be unique within this root.
		titleView.setId(1);

		View divider = new View(context);
		divider.setBackgroundColor(Color.rgb(89, 146, 33));
		divider.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, 2));
		LinearLayout dividerLayout = new LinearLayout(context);
		dividerLayout.addView(divider);
		dividerLayout.setId(2);

		ListView listView = new ListView(context);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		listView.setId(3);
		// Picks are not taken through the ListView; QuizClickListener expects each clicked row to
		// be a TextView whose tag is its Integer index.
		listView.setClickable(false);

		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		titleParams.setMargins(0, (int) (6.0F * scale), 0, 0);
		root.addView(titleView, titleParams);

		RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dividerParams.addRule(RelativeLayout.BELOW, 1);
		dividerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		dividerParams.setMargins(0, (int) (6.0F * scale), 0, 0);
		root.addView(dividerLayout, dividerParams);

		RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		listParams.addRule(RelativeLayout.BELOW, 2);
		listParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// 6 × scale pixels above and below the list, truncated, e.g. 12 px at a scale of 2.0.
		listParams.setMargins(0, (int) (6.0F * scale), 0, (int) (scale * 6.0F));
		root.addView(listView, listParams);

		createdDialog.setView(root);
		// Not cancelable, so neither back nor a tap outside closes it; only the negative button or
		// a pick does.
		fragment.dialog.setCancelable(false);
		// Set before show() so that this showing fires the listener.
		fragment.dialog.setOnShowListener(new DialogShowListener(fragment));
		fragment.dialog.show();

		// Applied after show(), widening the dialog window to the full display width in pixels.
		int dialogWidth = fragment.getResources().getDisplayMetrics().widthPixels;
		WindowManager.LayoutParams attributes = fragment.dialog.getWindow().getAttributes();
		attributes.width = dialogWidth;
		fragment.dialog.getWindow().setAttributes(attributes);
	}

	/**
	 * Static, so the last picked label is shared by every QuizFragment and survives a new
	 * instance.
	 */
	static void setSelectedLabel(String label)
	{
		selectedLabel = label;
	}

	static AlertDialog getDialog(QuizFragment fragment)
	{
		return fragment.dialog;
	}

	/**
	 * Static, like selectedLabel; initStaticFields resets it to 0.
	 */
	static void setSelectedItem(int item)
	{
		selectedItem = item;
	}

	/**
	 * dialogShown is only set true by markDialogShown and cleared by initStaticFields.
	 */
	static boolean isDialogShown()
	{
		return dialogShown;
	}

	static int getWheelIndex(QuizFragment fragment)
	{
		return fragment.wheelIndex;
	}

	static com.norrelor.app.util.MessageHelper getHelper()
	{
		return helper;
	}

	static int getSelectedValue(QuizFragment fragment)
	{
		return fragment.selectedValue;
	}

	static void markDialogShown()
	{
		dialogShown = true;
	}

	static int getDefaultPosition()
	{
		return defaultPosition;
	}

	static String[] getLabels(QuizFragment fragment)
	{
		return fragment.labels;
	}

	static ArrayList getWordCounts(QuizFragment fragment)
	{
		return fragment.wordCounts;
	}

	/**
	 * finished is static; it is set only by markFinished and cleared only by initStaticFields.
	 */
	static boolean isFinished()
	{
		return finished;
	}

	static int getDialogIndex()
	{
		return dialogIndex;
	}

	static ArrayList getGrades(QuizFragment fragment)
	{
		return fragment.grades;
	}

	static String getSelectedLabel()
	{
		return selectedLabel;
	}

	static ArrayList getGenres(QuizFragment fragment)
	{
		return fragment.genres;
	}

	static ArrayList getItems(QuizFragment fragment)
	{
		return fragment.items;
	}

	static TextView getPageText(QuizFragment fragment)
	{
		return fragment.pageText;
	}

	static QuizPagerAdapter getPagerAdapter(QuizFragment fragment)
	{
		return fragment.pagerAdapter;
	}

	static FieldListAdapter getListAdapter(QuizFragment fragment)
	{
		return fragment.listAdapter;
	}

	static void markFinished()
	{
		finished = true;
	}

	static int getSelectedItem()
	{
		return selectedItem;
	}

	static View.OnClickListener getClickListener(QuizFragment fragment)
	{
		return fragment.clickListener;
	}

	/**
	 * Static but assigned in each onCreate, so it reads 0 until the first QuizFragment is created;
	 * QuizPagerAdapter divides by it.
	 */
	static int getRowsPerPage()
	{
		return rowsPerPage;
	}

	static int getMinValue()
	{
		return minValue;
	}

	/**
	 * Resets four static fields. defaultPosition, minValue, rowsPerPage and selectedLabel are left
	 * untouched.
	 */
	static void initStaticFields()
	{
		// Runs from the static initializer when the class loads; calling it again resets these
		// shared flags for every instance.
		dialogIndex = 0;
		selectedItem = 0;
		dialogShown = false;
		finished = false;
	}

	private int wheelIndex;
	/**
	 * Index of the last picked entry in whichever list was open when it was picked.
	 */
	private int selectedValue;
	private String currentValue;
	private float scale;
	private ViewPager pager;
	private QuizPagerAdapter pagerAdapter;
	private ViewPager.OnPageChangeListener pageListener;
	private ArrayList grades;
	private ArrayList genres;
	private FieldListAdapter listAdapter;
	private HorizontalWheelView wheel;
	private TextView titleText;
	private TextView conditionText;
	private TextView pageText;
	private RelativeLayout headerLayout;
	private RelativeLayout wheelLayout;
	/**
	 * Rows of the current result, replaced on each showResult; QuizPagerAdapter reads its size for
	 * the page count.
	 */
	private ArrayList items;
	private ArrayList wordCounts;
	private AlertDialog dialog;
	/**
	 * The static fields from here on are shared by every QuizFragment instance.
	 */
	private static int dialogIndex;
	private static int selectedItem;
	private static int defaultPosition;
	private static int minValue;
	private static int rowsPerPage;
	private static String selectedLabel;
	private static boolean dialogShown;
	private String labels[];
	/**
	 * Static, set in onAttach and cleared in onDetach, so all instances share the host activity's
	 * helper.
	 */
	private static com.norrelor.app.util.MessageHelper helper;
	private View.OnClickListener clickListener;
	private static boolean finished;

	static
	{
		fixHelper.fixfunc(new int[] { 2042, 2043, 2044, 2045, 2046, 2047, 2048, 2049, 2050 });
		initStaticFields();
	}

}
