/*
 * Shows a dictionary entry for a word and reads it aloud with an iFlytek SpeechSynthesizer.
 * showResult fills the header with the word and its pinyin and builds four tabs (说明, 例句, 出处, 语法)
 * for TabPagerAdapter to page through; when no word comes back, the header shows the message and
 * no tabs are built. Speak and stop buttons sit in a footer that is hidden while the keyboard is
 * up. The synthesizer is created in onCreate with the voice and speed from SettingsStore, and it
 * is stopped and destroyed in onDestroy.
 */
package com.norrelor.lmkz.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

/**
 * onKeyboardShown, showResult and reset come from LifecycleListener. The static accessors below let other classes
 * in this package reach private state.
 */
public final class SpeechFragment extends Fragment implements com.norrelor.app.util.LifecycleListener
{

	@Override
	public final void onKeyboardShown(boolean keyboardShown)
	{
		// footerLayout is null until onCreateView runs, so earlier calls are ignored.
		if (footerLayout != null)
		{
			footerLayout.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public final boolean showResult(HashMap result)
	{
		// Cleared first so that neither branch leaves tabs from the previous result behind.
		tabs.clear();
		currentWord = (String) result.get("word");
		// A missing word means no entry was found; the header shows "message" and the tab list
		// stays empty.
		if (currentWord == null)
		{
			currentPinyin = null;
			titleText.setText((String) result.get("message"));
		}
		else
		{
			currentPinyin = (String) result.get("pinyin");
			titleText.setText(currentWord + "  " + currentPinyin);
			// keys and labels are parallel arrays: the text under keys[i] goes into the tab titled
			// labels[i], and a missing key stores null text.
			String[] keys = { "explain", "sample", "source", "syntax" };
			String[] labels = { "说明", "例句", "出处", "语法" };
			for (int i = 0; i < keys.length; i++)
			{
				HashMap tab = new HashMap();
				tab.put("title", labels[i]);
				tab.put("text", result.get(keys[i]));
				tabs.add(tab);
			}
		}
		// Refreshes the pager after the tab list has changed; titleText and pagerAdapter must
		// already exist, so the view must have been created.
		pagerAdapter.notifyDataSetChanged();
		return true;
	}

	@Override
	public final void reset()
	{
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Context context = getActivity();
		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		headerLayout = new RelativeLayout(context);
		titleText = new TextView(context);
		// Unlike the pixel sizes in the other fragments, 18 here is in scaled pixels.
		titleText.setTextSize(18);
		headerLayout.addView(titleText);
		countText = new TextView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		headerLayout.addView(countText, params);
		rootLayout.addView(headerLayout);
		contentLayout = new RelativeLayout(context);
		pager = new ViewPager(context);
		// A generated id stays unique among the other views; FragmentPagerAdapter needs its
		// container to have one.
		pager.setId(View.generateViewId());
		pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
		pager.setAdapter(pagerAdapter);
		pager.addOnPageChangeListener(pageListener);
		contentLayout.addView(pager, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// Height 0 with weight 1 lets the pager take all the height left after the header and the
		// footer.
		rootLayout.addView(contentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		footerLayout = new RelativeLayout(context);
		LinearLayout buttonLayout = new LinearLayout(context);
		Button speakButton = new Button(context);
		speakButton.setText("朗读");
		speakButton.setOnClickListener(new SpeakClickListener(this));
		buttonLayout.addView(speakButton);
		Button stopButton = new Button(context);
		stopButton.setText("停止");
		stopButton.setOnClickListener(new StopClickListener(this));
		buttonLayout.addView(stopButton);
		footerLayout.addView(buttonLayout);
		rootLayout.addView(footerLayout);
		return rootLayout;
	}

	@Override
	public final void onResume()
	{
		super.onResume();
	}

	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);
		// The host activity must implement MessageHelper, or the cast throws; the field is static
		// and shared by every instance.
		helper = (com.norrelor.app.util.MessageHelper) context;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		settings = new com.norrelor.app.util.SettingsStore(getActivity());
		// Speed is stored as a string; the default "50" parses to 50.0, and a value that is not a
		// number throws NumberFormatException here.
		speed = Float.parseFloat(settings.getString("speed", "50"));
		synthesizer = SpeechSynthesizer.createSynthesizer(getActivity(), null);
		synthesizer.setParameter("voice_name", settings.getString("voice_name", "xiaoyan"));
		// Passed as a whole-number string: 50.0 becomes "50" and a stored "62.7" becomes "62".
		synthesizer.setParameter("speed", String.valueOf((int) speed));
		// Both lists are created here, so showResult needs onCreate to have run first.
		tabs = new ArrayList();
		completedWords = new ArrayList();
	}

	@Override
	public final void onDetach()
	{
		// Clears the static helper; sendPhraseOnce needs it set again by the next attach.
		helper = null;
		super.onDetach();
	}

	@Override
	public final void onDestroy()
	{
		// Stops any speech in progress before the synthesizer is destroyed.
		synthesizer.stopSpeaking();
		synthesizer.destroy();
		super.onDestroy();
	}

	public SpeechFragment()
	{
		// The listeners and the comparator are built once per instance, before onCreate, and each
		// holds this fragment.
		pageListener = new TabPageChangeListener(this);
		comparator = new ItemComparator(this);
		synthListener = new SpeechListener(this);
	}

	static TextView getCountText(SpeechFragment fragment)
	{
		return fragment.countText;
	}

	static void setSelectedIndex(SpeechFragment fragment, int index)
	{
		fragment.selectedIndex = index;
	}

	// reports the phrase only the first time it is called
	static void sendPhraseOnce(String text)
	{
		// phraseSent is static, so across all SpeechFragment instances only the first call sends,
		// until initStaticFields clears the flag.
		if (!phraseSent)
		{
			helper.send(text, "phrase", 0);
			// The flag is set only after send returns, so if send throws, the next call
			// sends again.
			phraseSent = true;
		}
	}

	static int getWordIndex(SpeechFragment fragment)
	{
		return fragment.wordIndex;
	}

	static int getSelectedIndex(SpeechFragment fragment)
	{
		return fragment.selectedIndex;
	}

	static ArrayList getCompletedWords(SpeechFragment fragment)
	{
		return fragment.completedWords;
	}

	static com.norrelor.app.util.SettingsStore getSettings(SpeechFragment fragment)
	{
		return fragment.settings;
	}

	static float getSpeed(SpeechFragment fragment)
	{
		return fragment.speed;
	}

	static Comparator getComparator(SpeechFragment fragment)
	{
		return fragment.comparator;
	}

	static SpeechSynthesizer getSynthesizer(SpeechFragment fragment)
	{
		return fragment.synthesizer;
	}

	static String getCurrentWord(SpeechFragment fragment)
	{
		return fragment.currentWord;
	}

	static SynthesizerListener getSynthListener(SpeechFragment fragment)
	{
		return fragment.synthListener;
	}
	static ArrayList getTabs(SpeechFragment fragment)
	{
		return fragment.tabs;
	}

	/**
	 * Runs from the static initializer; calling it again lets sendPhraseOnce send one more time.
	 */
	static void initStaticFields()
	{
		phraseSent = false;
	}

	private int wordIndex;
	private int selectedIndex;
	private ArrayList tabs;
	private TextView titleText;
	private TextView countText;
	private RelativeLayout headerLayout;
	private RelativeLayout contentLayout;
	private RelativeLayout footerLayout;
	private RelativeLayout bottomLayout;
	/**
	 * Null when the last result carried no word; currentPinyin is then null as well.
	 */
	private String currentWord;
	private String currentPinyin;
	private SpeechSynthesizer synthesizer;
	/**
	 * Speed read from settings in onCreate, kept as a float.
	 */
	private float speed;
	private com.norrelor.app.util.SettingsStore settings;
	private ArrayList completedWords;
	private ViewPager pager;
	private TabPagerAdapter pagerAdapter;
	private ViewPager.OnPageChangeListener pageListener;
	/**
	 * Final and built in the constructor, so getComparator never returns null.
	 */
	private final Comparator comparator;
	private TextView scoreText;
	private TextView timeText;
	private SynthesizerListener synthListener;
	private static boolean phraseSent;
	private static com.norrelor.app.util.MessageHelper helper;

	static
	{
		fixHelper.fixfunc(new int[] { 1461, 1462, 1463, 1464, 1465, 1466, 1467, 1468, 1469 });
		// Clears the shared flag once, when the class is first loaded.
		initStaticFields();
	}
}
