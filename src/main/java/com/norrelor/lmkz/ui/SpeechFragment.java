package com.norrelor.lmkz.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

/**
 * The three a overloads come from LifecycleListener. The static accessors below let other classes
 * in this package reach private state.
 */
public final class SpeechFragment extends Fragment implements com.norrelor.app.util.LifecycleListener
{

	@Override
	public final native void a(boolean isVisibleToUser);

	@Override
	public final native boolean a(HashMap data);

	@Override
	public final native void a();

	@Override
	public final native View onCreateView(LayoutInflater contentView, ViewGroup container, Bundle savedInstanceState);

	@Override
	public final native void onResume();

	@Override
	public final native void onAttach(Context activity);

	@Override
	public final native void onCreate(Bundle savedInstanceState);

	@Override
	public final native void onDetach();

	@Override
	public final native void onDestroy();

	/**
	 * All three listeners exist before onCreate runs; the comparator is final and never replaced.
	 */
	public SpeechFragment()
	{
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
		// phraseSent is static, so the once-only rule holds across all instances until
		// initStaticFields runs again.
		if (!phraseSent)
		{
			statLogger.a(text, "phrase", 0);
			// The flag is set only after report returns, so if report throws, the next call
			// reports again.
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

	/**
	 * Returns the live list rather than a copy, so a caller's changes show up in this fragment.
	 */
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

	/**
	 * Always the same comparator instance for a given fragment.
	 */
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

	/**
	 * Clears phraseSent; the static initializer calls this when the class loads.
	 */
	static void initStaticFields()
	{
		phraseSent = false;
	}

	private int wordIndex;
	private int selectedIndex;
	private ArrayList wordList;
	private TextView titleText;
	private TextView countText;
	private RelativeLayout headerLayout;
	private RelativeLayout contentLayout;
	private RelativeLayout footerLayout;
	private RelativeLayout bottomLayout;
	private String currentWord;
	private String currentPhrase;
	private SpeechSynthesizer synthesizer;
	private float speed;
	private com.norrelor.app.util.SettingsStore settings;
	private ArrayList completedWords;
	private ViewPager pager;
	private TabPagerAdapter pagerAdapter;
	private ViewPager.OnPageChangeListener pageListener;
	private final Comparator comparator;
	private TextView scoreText;
	private TextView timeText;
	private SynthesizerListener synthListener;
	private static boolean phraseSent;
	private static com.norrelor.app.util.MessageHelper statLogger;

	static
	{
		fixHelper.fixfunc(new int[] { 1461, 1462, 1463, 1464, 1465, 1466, 1467, 1468, 1469 });
		// Runs after fixfunc, so every class load starts with phraseSent false.
		initStaticFields();
	}
}
