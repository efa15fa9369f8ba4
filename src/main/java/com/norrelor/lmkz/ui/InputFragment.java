/*
 * Lets the user type an essay title, attach grade, genre and word-count conditions to it, and
 * search. A scroll callback on the wheel of three labels calls showCandidateDialog with the
 * matching list. A tap on a dialog row reaches appendCondition through FieldClickListener, which
 * rewrites the text as "title ( a + b + c )" and closes the dialog. The search button's
 * GradeClickListener then sends the whole text, conditions included, to the host activity's
 * MessageHelper. Static accessors let these listener classes reach the fragment's private fields.
 */
package com.norrelor.lmkz.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechSynthesizer;
import com.norrelor.app.R;
import com.norrelor.app.util.AppEnvironment;
import com.norrelor.app.util.CommonUtils;
import com.norrelor.app.util.LifecycleListener;
import com.norrelor.app.util.MessageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import widget.wheelview.HorizontalWheelView;

/**
 *  年级选择,字数选择,体裁选择
 */
public final class InputFragment extends Fragment implements LifecycleListener {
	private RelativeLayout topLayout;
	private RelativeLayout bottomLayout;
	private LinearLayout wheelLayout;
	private EditText inputText;
	private Button confirmButton;
	private HorizontalWheelView wheelView;
	private CandidateAdapter adapter;
	/**
	 * Replaced on every showCandidateDialog call. FieldClickListener and onDestroy act only on
	 * whichever dialog was made last.
	 */
	private AlertDialog dialog;
	
	/**
	 * The host activity, cast in onAttach, so it must implement MessageHelper.
	 */
	private MessageHelper helper;
	private SpeechSynthesizer synthesizer;

	/**
	 * Filled in onCreate. appendCondition treats the last entry of each list as clearing its
	 * category rather than as a value.
	 */
	private ArrayList grades;
	private ArrayList genres;
	private ArrayList wordCounts;	
	
	/**
	 * Wheel labels in index order: 0 grades, 1 genres, 2 word counts, an order that
	 * WheelChangeListener2 depends on. Their inner spaces are stripped before they become dialog
	 * titles.
	 */
	private String[] labels = {"年  级", "体  裁", "字  数"};
	
	/**
	 * Both listeners are made once per instance with this fragment as owner. The adapter gives
	 * candidateClickListener to every row it builds.
	 */
	private View.OnClickListener searchClickListener = new GradeClickListener(this);
	private View.OnClickListener candidateClickListener = new FieldClickListener(this);
	
	/**
	 * initialized, density and popupWindow are static. They are shared by every instance and outlive
	 * a recreated fragment. markInitialized only ever sets the flag to true.
	 */
	private static boolean initialized = false;
	/**
	 * Set from the activity in onCreate and read in onCreateView, which the fragment lifecycle
	 * runs after onCreate.
	 */
	private static float density;
	private static PopupWindow popupWindow;

	static {
		fixHelper.fixfunc(new int[]{1369, 1370, 1371, 1372, 1373, 1374, 1375, 1376});
	}

	static EditText getInputText(InputFragment fragment) {
		return fragment.inputText;
	}

	/**
	 * Shows a non-cancellable alert that holds the message. Its positive button dismisses it
	 * through DialogPositiveListener. GradeClickListener uses this when the title is empty.
	 */
	static void showPrompt(InputFragment fragment, Context context, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setPositiveButton(fragment.getResources().getString(R.string.dlg_positive), new DialogPositiveListener(fragment));
		AlertDialog alert = builder.create();
		CommonUtils.getInstance();
		alert.setView(CommonUtils.createContentLayout(context, fragment.getResources().getString(R.string.dlg_prompt), message));
		alert.setCancelable(false);
		alert.show();
	}

	/**
	 * Builds and shows the candidate dialog. It replaces fragment.dialog and fragment.adapter, so
	 * earlier ones are no longer reachable through them. The dialog cannot be cancelled; the
	 * negative button, a tap on a row and onDestroy close it.
	 */
	static void showCandidateDialog(InputFragment fragment, Context context, String title, ArrayList list) {
		// Only the builder gets the MyDialog theme; the content views below are made with the
		// plain context passed in.
		ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.MyDialog);
		AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
		builder.setNegativeButton(fragment.getResources().getString(R.string.dlg_negative), new DialogNegativeListener(fragment));
		// The fields are overwritten first, so FieldClickListener's getDialog call and onDestroy
		// act on this new dialog.
		fragment.dialog = builder.create();
		fragment.adapter = new CandidateAdapter(fragment, context, list);
		AlertDialog candidateDialog = fragment.dialog;
		CandidateAdapter candidateAdapter = fragment.adapter;
		float density = AppEnvironment.getDensity(context);
		RelativeLayout layout = new RelativeLayout(context);
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

		TextView titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextColor(Color.RED);
		// At density 2.0 it is 36 px.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (18.0F * density));
		// Ids 1, 2 and 3 are local to this RelativeLayout. The BELOW rules place the divider under
		// the title and the list under the divider.
		titleView.setId(1);

		View divider = new View(context);
		divider.setBackgroundColor(Color.rgb(89, 146, 33));
		divider.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, 2));
		LinearLayout dividerLayout = new LinearLayout(context);
		dividerLayout.addView(divider);
		dividerLayout.setId(2);

		ListView listView = new ListView(context);
		listView.setAdapter(candidateAdapter);
		listView.setDividerHeight(0);
		listView.setId(3);
		// Clicks are handled by the listener each row gets from the adapter, not by the ListView.
		listView.setClickable(false);

		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Each margin of 6 units scales with density, e.g. 12 px at density 2.0.
		titleParams.setMargins(0, (int) (6.0F * density), 0, 0);
		layout.addView(titleView, titleParams);

		RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		dividerParams.addRule(RelativeLayout.BELOW, 1);
		dividerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		dividerParams.setMargins(0, (int) (6.0F * density), 0, 0);
		layout.addView(dividerLayout, dividerParams);

		RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		listParams.addRule(RelativeLayout.BELOW, 2);
		listParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		listParams.setMargins(0, (int) (6.0F * density), 0, (int) (density * 6.0F));
		layout.addView(listView, listParams);

		candidateDialog.setView(layout);
		fragment.dialog.setCancelable(false);
		fragment.dialog.setOnShowListener(new DialogShowListener2(fragment));
		fragment.dialog.show();
		// After show(), the window width is set to the full display width in pixels, e.g. 1080 on
		// a 1080-px-wide screen.
		int dialogWidth = fragment.getResources().getDisplayMetrics().widthPixels;
		WindowManager.LayoutParams attributes = fragment.dialog.getWindow().getAttributes();
		attributes.width = dialogWidth;
		fragment.dialog.getWindow().setAttributes(attributes);
	}

	/**
	 * Adds the chosen condition to the text in parentheses, replacing an earlier one of the
	 * same category; choosing the last entry of a category list removes that category.
	 */
	static void appendCondition(InputFragment fragment, String condition) {
		String text = fragment.inputText.getText().toString().trim();
		if (text != null && text.length() != 0) {
			// With no parentheses yet, the condition is appended to the title, e.g. "T" becomes "T
			// ( 三年级 )".
			if (text.indexOf("(") == -1 && text.indexOf(")") == -1) {
				fragment.inputText.setText(text + " ( " + condition + " )");
			} else {
				// Text is parsed only if it has exactly one "(" and exactly one ")", with "("
				// first; anything else falls through and clears the text.
				if (text.indexOf("(") >= 0 && text.indexOf("(") == text.lastIndexOf("(") && text.indexOf(")") >= 0
						&& text.indexOf(")") == text.lastIndexOf(")") && text.indexOf("(") < text.indexOf(")")) {
					// prefix is the title before "(", and parts are the "+"-separated entries
					// inside. For example, "T ( 三年级 + 写景 )" gives "T" and ["三年级 ", " 写景 "], and
					// the parts are trimmed before they are compared.
					String prefix = text.substring(0, text.indexOf("(")).trim();
					String[] parts = text.substring(text.indexOf("(") + 1, text.indexOf(")")).split("\\+");
					// The map holds three kinds of key: the chosen condition mapped to its
					// category name, each category name mapped to the entry already in the text,
					// and "<category>_flag" set to "clear" when the choice is the last entry of
					// its list.
					HashMap conditions = new HashMap();
					for (int index = 0; index < fragment.grades.size(); index++) {
						String item = ((String) fragment.grades.get(index)).replace(" ", "");
						if (item.equalsIgnoreCase(condition)) {
							conditions.put(condition, "grade");
							// Choosing the last list entry marks the category for removal instead
							// of writing that entry into the text.
							if (index == fragment.grades.size() - 1) {
								conditions.put("grade_flag", "clear");
							}
						}
						// An existing part is kept only if it matches an item of one of the lists;
						// any other part is dropped when the text is rebuilt.
						for (String part : parts) {
							if (item.equalsIgnoreCase(part.trim())) {
								conditions.put("grade", item);
							}
						}
					}
					// Same matching as for grades, for the genres.
					for (int index = 0; index < fragment.genres.size(); index++) {
						String item = ((String) fragment.genres.get(index)).replace(" ", "");
						if (item.equalsIgnoreCase(condition)) {
							conditions.put(condition, "field");
							if (index == fragment.genres.size() - 1) {
								conditions.put("field_flag", "clear");
							}
						}
						for (String part : parts) {
							if (item.equalsIgnoreCase(part.trim())) {
								conditions.put("field", item);
							}
						}
					}
					// Same matching as for grades, for the word counts.
					for (int index = 0; index < fragment.wordCounts.size(); index++) {
						String item = ((String) fragment.wordCounts.get(index)).replace(" ", "");
						if (item.equalsIgnoreCase(condition)) {
							conditions.put(condition, "word");
							if (index == fragment.wordCounts.size() - 1) {
								conditions.put("word_flag", "clear");
							}
						}
						for (String part : parts) {
							if (item.equalsIgnoreCase(part.trim())) {
								conditions.put("word", item);
							}
						}
					}
					// The new choice replaces the old entry of its category. For example, choosing
					// 五年级 on "T ( 三年级 + 写景 )" sets grade to 五年级. A condition that is in no list
					// leaves the map unchanged.
					String category = (String) conditions.get(condition);
					if (category != null && category.length() > 0) {
						conditions.put(category, condition);
					}
					String grade = (String) conditions.get("grade");
					String field = (String) conditions.get("field");
					String word = (String) conditions.get("word");
					String gradeFlag = (String) conditions.get("grade_flag");
					String fieldFlag = (String) conditions.get("field_flag");
					String wordFlag = (String) conditions.get("word_flag");
					// A clear flag takes priority over the entry just stored, so that category is
					// left out.
					if (gradeFlag != null && gradeFlag.equalsIgnoreCase("clear")) {
						grade = "";
					}
					if (fieldFlag != null && fieldFlag.equalsIgnoreCase("clear")) {
						field = "";
					}
					if (wordFlag != null && wordFlag.equalsIgnoreCase("clear")) {
						word = "";
					}
					// The list is rebuilt in the fixed order grade, genre, word count, joined by "
					// + ", whatever order the entries were chosen or typed in.
					String combined = "";
					if (grade != null && grade.length() > 0) {
						combined = grade;
					}
					if (field != null && field.length() > 0) {
						if (combined.length() > 0) {
							combined = combined + " + " + field;
						} else {
							combined = combined + field;
						}
					}
					if (word != null && word.length() > 0) {
						if (combined.length() > 0) {
							combined = combined + " + " + word;
						} else {
							combined = combined + word;
						}
					}
					// If at least one category remains, the parenthesized list is written back.
					// For example, choosing 体裁不限 on "T ( 写景 )" leaves nothing, so only "T" is
					// kept.
					if (combined.length() > 0) {
						fragment.inputText.setText(prefix + " ( " + combined + " )");
						return;
					}
					fragment.inputText.setText(prefix);
					return;
				}
				// More than one "(" or ")", only one kind of parenthesis, or ")" before "(",
				// clears the whole text.
				fragment.inputText.setText(null);
			}
		} else {
			// Empty text gives a result with no title, e.g. " ( 三年级 )". A later choice parses that
			// text with an empty prefix.
			fragment.inputText.setText(" ( " + condition + " )");
		}
	}

	static MessageHelper getHelper(InputFragment fragment) {
		return fragment.helper;
	}

	static boolean isInitialized() {
		return initialized;
	}

	static AlertDialog getDialog(InputFragment fragment) {
		return fragment.dialog;
	}

	static void markInitialized() {
		initialized = true;
	}

	static String[] getLabels(InputFragment fragment) {
		return fragment.labels;
	}

	static ArrayList getGrades(InputFragment fragment) {
		return fragment.grades;
	}

	static ArrayList getGenres(InputFragment fragment) {
		return fragment.genres;
	}

	static ArrayList getWordCounts(InputFragment fragment) {
		return fragment.wordCounts;
	}

	static CandidateAdapter getAdapter(InputFragment fragment) {
		return fragment.adapter;
	}

	static View.OnClickListener getCandidateClickListener(InputFragment fragment) {
		return fragment.candidateClickListener;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Builds the view in code. The top row holds the search button on the right and the title
		// field filling the space to its left; below it sits the wheel of labels.
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		topLayout = new RelativeLayout(getActivity());
		// Uses the static density set in onCreate, e.g. 8 units become 16 px at density 2.0.
		topLayout.setPadding((int) (8.0F * density), (int) (8.0F * density), (int) (8.0F * density), (int) (8.0F * density));
		confirmButton = new Button(getActivity());
		confirmButton.setText("搜索");
		confirmButton.setId(1);
		confirmButton.setOnClickListener(searchClickListener);
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		topLayout.addView(confirmButton, buttonParams);
		inputText = new EditText(getActivity());
		inputText.setHint("作文题目");
		RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// LEFT_OF the button's id 1 keeps the field from running under the search button.
		inputParams.addRule(RelativeLayout.LEFT_OF, 1);
		topLayout.addView(inputText, inputParams);
		root.addView(topLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		bottomLayout = new RelativeLayout(getActivity());
		wheelLayout = new LinearLayout(getActivity());
		wheelView = new HorizontalWheelView(getActivity());
		wheelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (18.0F * density));
		wheelView.setPadding(0, (int) (12.0F * density), 0, (int) (12.0F * density));
		// The wheel shows the three labels, and its scroll listener opens the candidate dialog for
		// the label index it reports.
		wheelView.setItems(labels);
		wheelView.addScrollListener(new WheelChangeListener2(this));
		wheelLayout.addView(wheelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		bottomLayout.addView(wheelLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		root.addView(bottomLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return root;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreateView reads density, and the lifecycle calls onCreate before it.
		density = AppEnvironment.getDensity(getActivity());
		// Fresh lists are made each time onCreate runs. The clearing entry must stay last in each
		// list, so new entries go before it.
		grades = new ArrayList(Arrays.asList("三年级", "四年级", "五年级", "六年级", "年级不限"));
		genres = new ArrayList(Arrays.asList("记叙文", "写景", "状物", "书信", "体裁不限"));
		wordCounts = new ArrayList(Arrays.asList("300字", "400字", "500字", "字数不限"));
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException unless the host activity implements MessageHelper.
		helper = (MessageHelper) context;
	}

	@Override
	public boolean showResult(HashMap result) {
		return false;
	}

	@Override
	public void onKeyboardShown(boolean keyboardShown) {
		// Hides the wheel area while the keyboard is up and shows it again afterwards.
		// bottomLayout is made in onCreateView, so this relies on the view having been created.
		bottomLayout.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void reset() {
	}

	@Override
	public void onDestroy() {
		// Dismisses only the most recent candidate dialog, and only if one was ever shown.
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

}
