/*
 * Shows a document as swipeable pages of image and text, with an optional memo line, and plays a
 * page's audio or speaks its text on tap. onCreate builds the layout with the pager hidden and a
 * progress bar shown, then queues ResourcePrefetchTask. Its JSON returns through the handler,
 * which calls parsePages, hideLoading and initPager in that order on the main thread. initPager
 * opens the two disk caches and queues downloads on two single-thread executors; finished images
 * post message 2 so the adapter rebuilds its pages. Helper classes reach private state through the
 * static access$ methods.
 */
package com.norrelor.lmkz.image;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.norrelor.app.ActionType;
import com.norrelor.app.MyApplication;
import com.norrelor.app.util.CommonUtils;
import com.norrelor.app.util.AppEnvironment;
import com.norrelor.lmkz.util.cache.CacheSnapshot;
import com.norrelor.lmkz.util.cache.DiskCache;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewPagerCacheActivity extends Activity
{
	static
	{
		fixHelper.fixfunc(new int[] {
				1743, 1744, 1745
		});
	}
	
	private ViewPager viewPager;
	private View.OnClickListener prevClickListener;
	private View.OnClickListener nextClickListener;
	private RelativeLayout headerLayout;
	private RelativeLayout contentLayout;
	private RelativeLayout bottomLayout;
	private TextView titleView;
	private TextView pageNumberView;
	private TextView pageCountView;
	private TextView memoView;
	private ProgressBar loadingBar;
	
	/**
	 * These pools have one thread each, so downloads of each kind run one at a time, in the order
	 * they were queued.
	 */
	private ScheduledExecutorService imageExecutor = Executors.newScheduledThreadPool(1);
	private ScheduledExecutorService audioExecutor = Executors.newScheduledThreadPool(1);
		
	private PagerAdapter pagerAdapter;
	private OnPageChangeListener pageChangeListener;
	
	/**
	 * Stays null until initPager runs. BitmapDiskCache.open also returns null for a directory that
	 * cannot be written, which the adapter checks before reading.
	 */
	private BitmapDiskCache imageCache = null;
	
	/**
	 * Null until initPager runs. Every read and write of it holds the object's own lock, both on
	 * the main thread and on the audio thread.
	 */
	private DiskCache audioCache = null;
	
	private SpeechSynthesizer synthesizer;
	
	private SynthesizerListener speechListener;
	
	/**
	 * Comes from the intent's "action" extra. MEMO mode adds a memo list to each page, memo text
	 * under the pager and memo audio prefetches.
	 */
	private ActionType contentMode;
	
	private String pageTitle;
	
	/**
	 * Each entry is a page map. "image" holds maps with "url", "text" and "audio"; in MEMO mode,
	 * "memo" holds maps with "text", "size" and "audio". parsePages writes it on the main thread,
	 * and the adapter and listeners read it.
	 */
	private ArrayList pages;
	
	private Handler handler;
	
	private MediaPlayer mediaPlayer;
	
	/**
	 * Holds the selected page index. PageChangeListener sets it, the buttons and the memo tap read
	 * it, and initPager starts it at 0.
	 */
	private int currentIndex;
	
	private ScheduledFuture scheduledTask;
	
	private String voiceName;
	
	private String voiceSpeed;
	
	/**
	 * Every px text size is multiplied by this factor, so the title size 20 becomes 30 at scale
	 * 1.5.
	 */
	private float textScale;

	private String subtitle;
	
	private ArrayList tasks;
	
	/**
	 * The handler, listeners and adapter are created here, before onCreate, so each holds this
	 * activity from the start. The no-argument Handler binds to the looper of the constructing
	 * thread, which is the main thread for an Activity.
	 */
	public ViewPagerCacheActivity()
	{
		this.handler = new ActivityHandler(this);
		
		this.prevClickListener = new PrevClickListener(this);
		
		this.nextClickListener = new NextClickListener(this);
		
		this.speechListener = new SpeechListener(this);
		
        this.pagerAdapter = new ImagePagerAdapter(this);
		
		this.pageChangeListener = new PageChangeListener(this);
	}
	
	/**
	 * Hides the progress bar and drops the reference, so any later call does nothing.
	 */
	void hideLoading()
	{
		if (loadingBar != null)
		{
			loadingBar.setVisibility(View.GONE);
			loadingBar = null;
		}
	}
	
	// Builds the page list from the server response; parse errors leave the list as far as it got.
	void parsePages(String json)
	{
		try
		{
			// Expects a top-level object whose "value" array holds the pages. Elements are read
			// with getString and parsed again, so they may be nested JSON values or JSON text.
			JSONArray values = new JSONObject(json).getJSONArray("value");
			MyApplication application = (MyApplication) getApplication();
			// The list is created only after the "value" array is read, so a response without that
			// array leaves pages as it was, which is null on first load.
			pages = new ArrayList();
			for (int i = 0; i < values.length(); i++)
			{
				HashMap page = new HashMap();
				JSONObject item = new JSONObject(values.getString(i));
				ArrayList images = new ArrayList();
				JSONArray imageArray = new JSONArray(item.getString("image"));
				for (int j = 0; j < imageArray.length(); j++)
				{
					HashMap image = new HashMap();
					JSONObject imageItem = new JSONObject(imageArray.getString(j));
					image.put("url", "http://" + application.serverHost + ":" + application.serverPort + imageItem.getString("url"));
					image.put("text", imageItem.getString("text"));
					// An empty audio path is stored as "" rather than turned into a URL, and
					// playAudio then speaks the text.
					if (imageItem.getString("audio").length() > 0)
					{
						image.put("audio", "http://" + application.serverHost + ":" + application.serverPort + imageItem.getString("audio"));
					}
					else
					{
						image.put("audio", "");
					}
					images.add(image);
				}
				page.put("image", images);
				// Memo lists are parsed only in MEMO mode. In other modes pages have no "memo"
				// key, and every reader of that key also checks for MEMO mode.
				if (contentMode == ActionType.MEMO)
				{
					ArrayList memos = new ArrayList();
					JSONArray memoArray = new JSONArray(item.getString("memo"));
					for (int j = 0; j < memoArray.length(); j++)
					{
						HashMap memo = new HashMap();
						JSONObject memoItem = new JSONObject(memoArray.getString(j));
						memo.put("text", memoItem.getString("text"));
						memo.put("size", memoItem.getString("size"));
						if (memoItem.getString("audio").length() > 0)
						{
							memo.put("audio", "http://" + application.serverHost + ":" + application.serverPort + memoItem.getString("audio"));
						}
						else
						{
							memo.put("audio", "");
						}
						memos.add(memo);
					}
					page.put("memo", memos);
				}
				pages.add(page);
			}
		}
		catch (Exception ex)
		{
		}
	}
	
	// Plays the cached audio file when there is one, otherwise reads the text aloud.
	void playAudio(String audioUrl, String text)
	{
		if (audioUrl != null && audioUrl.length() > 0)
		{
			CommonUtils.getInstance();
			// This is the same key AudioPrefetchTask stored the download under, so a finished
			// download is found here.
			String key = CommonUtils.md5(audioUrl);
			try
			{
				synchronized (audioCache)
				{
					// A null snapshot means the audio is not cached yet. Then nothing plays, and
					// the text is not spoken either.
					CacheSnapshot snapshot = audioCache.get(key);
					// The player keeps its own copy of the descriptor, so the stream is closed after prepare.
					if (snapshot != null)
					try (FileInputStream in = (FileInputStream) snapshot.getInputStream())
					{
						FileDescriptor fd = in.getFD();
						if (fd != null)
						{
							// reset puts the shared player back to idle, so a new data source can
							// be set after an earlier clip.
							mediaPlayer.reset();
							mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
							mediaPlayer.setDataSource(fd);
							mediaPlayer.prepare();
							mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
						}
					}
				}
			}
			catch (Exception ex)
			{
			}
		}
		else if (text != null && text.length() > 0)
		{
			// A nonzero return code means speaking did not start, and the code is shown in a
			// toast. Failures after the start arrive through SpeechListener.onCompleted.
			int code = synthesizer.startSpeaking(text, speechListener);
			if (code != 0)
			{
				Toast.makeText(this, "\u8bed\u97f3\u5408\u6210\u5931\u8d25,\u9519\u8bef\u7801: " + code, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	// Opens the caches, queues the downloads of the first image and audio of each page and sets up the pager.
	void initPager()
	{
		File imageDir;
		File audioDir;
		// With external write permission, the caches go under lmkz/image and lmkz/audio on
		// external storage. Otherwise they use the same subpaths of the app's cache directory.
		if (AppEnvironment.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE"))
		{
			imageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lmkz" + File.separator + "image");
			audioDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lmkz" + File.separator + "audio");
		}
		else
		{
			imageDir = new File(getCacheDir().getAbsoluteFile() + File.separator + "lmkz" + File.separator + "image");
			audioDir = new File(getCacheDir().getAbsoluteFile() + File.separator + "lmkz" + File.separator + "audio");
		}
		try
		{
			imageCache = BitmapDiskCache.open(imageDir);
			audioCache = DiskCache.open(audioDir, AppEnvironment.getAppVersion(this));
		}
		catch (Exception ex)
		{
			// If opening either cache throws, setup stops here and the pager stays hidden with no
			// adapter.
			return;
		}
		tasks = new ArrayList();
		try
		{
			for (int i = 0; i < pages.size(); i++)
			{
				ArrayList images = (ArrayList) ((HashMap) pages.get(i)).get("image");
				// Every page queues its first image; the task itself skips URLs already on disk. A
				// delay of 0 runs it as soon as the image thread is free.
				scheduledTask = imageExecutor.schedule(new ImagePrefetchTask(this, (String) ((HashMap) images.get(0)).get("url")), 0L, TimeUnit.SECONDS);
				String audioUrl = (String) ((HashMap) images.get(0)).get("audio");
				if (audioUrl != null && audioUrl.length() > 0)
				{
					CommonUtils.getInstance();
					String key = CommonUtils.md5(audioUrl);
					synchronized (audioCache)
					{
						// Audio downloads are queued only when get returns null, so audio already
						// cached from an earlier visit is not fetched again.
						if (audioCache.get(key) == null)
						{
							audioExecutor.schedule(new AudioPrefetchTask(this, audioUrl), 0L, TimeUnit.SECONDS);
						}
					}
				}
				if (contentMode == ActionType.MEMO)
				{
					// In MEMO mode every page must have at least one memo; only the first memo's
					// audio is prefetched.
					String memoAudioUrl = (String) ((HashMap) ((ArrayList) ((HashMap) pages.get(i)).get("memo")).get(0)).get("audio");
					if (memoAudioUrl != null && memoAudioUrl.length() > 0)
					{
						CommonUtils.getInstance();
						String key = CommonUtils.md5(memoAudioUrl);
						synchronized (audioCache)
						{
							if (audioCache.get(key) == null)
							{
								audioExecutor.schedule(new AudioPrefetchTask(this, memoAudioUrl), 0L, TimeUnit.SECONDS);
							}
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			// A malformed page, such as one missing its image list, ends setup here, before the
			// player, synthesizer and adapter exist.
			return;
		}
		mediaPlayer = new MediaPlayer();
		synthesizer = SpeechSynthesizer.createSynthesizer(this, null);
		// The intent's voice and speed are used only when both are non-empty; otherwise fixed
		// defaults are set.
		if (voiceName != null && voiceSpeed != null && voiceName.length() > 0 && voiceSpeed.length() > 0)
		{
			synthesizer.setParameter("voice_name", voiceName);
			synthesizer.setParameter("speed", voiceSpeed);
		}
		else
		{
			synthesizer.setParameter("voice_name", "xiaoqi");
			synthesizer.setParameter("speed", "10");
		}
		synthesizer.setParameter("volume", "100");
		synthesizer.setParameter("engine_type", "cloud");
		// The adapter is attached only now, because getCount and instantiateItem read the pages
		// and the image cache.
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(pageChangeListener);
		viewPager.setCurrentItem(0);
		// Keeps up to four pages built on each side of the current one, so at most 4 + 1 + 4 = 9
		// page views exist at once.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setVisibility(View.VISIBLE);
		pageNumberView.setText("1");
		pageCountView.setText("/" + pages.size());
		pageNumberView.setVisibility(View.VISIBLE);
		pageCountView.setVisibility(View.VISIBLE);
		// The first page's index, number and memo are set here directly, matching what
		// PageChangeListener sets on later selections.
		currentIndex = 0;
		// The size check guards the memo lookup when the document has no pages; the count then
		// shows "/0".
		if (contentMode == ActionType.MEMO && pages.size() > 0)
		{
			ArrayList memos = (ArrayList) ((HashMap) pages.get(0)).get("memo");
			memoView.setText((String) ((HashMap) memos.get(0)).get("text"));
			String size = (String) ((HashMap) memos.get(0)).get("size");
			memoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (Integer.parseInt(size) * textScale));
		}
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The mode, title, voice and speed come from intent extras, and the document "url" extra
		// is read when the fetch is queued.
		contentMode = ActionType.fromAction(getIntent().getStringExtra("action"));
		pageTitle = getIntent().getStringExtra("title");
		voiceName = getIntent().getStringExtra("voice");
		voiceSpeed = getIntent().getStringExtra("speed");
		textScale = AppEnvironment.getScale(this);
		RelativeLayout rootLayout = new RelativeLayout(this);
		headerLayout = new RelativeLayout(this);
		// View ids 1, 2, 4, 5 and 6 exist so that RelativeLayout rules such as LEFT_OF, ABOVE and
		// BELOW can refer to sibling views. They must stay distinct.
		headerLayout.setId(1);
		titleView = new TextView(this);
		titleView.setText(pageTitle != null ? pageTitle : "\u770b\u56fe");
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (20 * textScale));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		headerLayout.addView(titleView, params);
		Button prevButton = new Button(this);
		prevButton.setText("\u4e0a\u4e00\u9875");
		prevButton.setOnClickListener(prevClickListener);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		headerLayout.addView(prevButton, params);
		Button nextButton = new Button(this);
		nextButton.setText("\u4e0b\u4e00\u9875");
		nextButton.setOnClickListener(nextClickListener);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		headerLayout.addView(nextButton, params);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rootLayout.addView(headerLayout, params);
		bottomLayout = new RelativeLayout(this);
		bottomLayout.setId(2);
		pageCountView = new TextView(this);
		pageCountView.setId(4);
		pageCountView.setVisibility(View.INVISIBLE);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bottomLayout.addView(pageCountView, params);
		pageNumberView = new TextView(this);
		pageNumberView.setVisibility(View.INVISIBLE);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The page number sits just left of the centred count, so "3" and "/10" read together as
		// "3/10".
		params.addRule(RelativeLayout.LEFT_OF, pageCountView.getId());
		bottomLayout.addView(pageNumberView, params);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rootLayout.addView(bottomLayout, params);
		contentLayout = new RelativeLayout(this);
		memoView = new TextView(this);
		memoView.setId(5);
		memoView.setGravity(Gravity.CENTER);
		if (contentMode == ActionType.MEMO)
		{
			// A tap on the memo plays its audio or speaks its text, as a tap on the image does.
			memoView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if (pages != null && pages.size() > 0)
					{
						// Reads the memo of whichever page is selected at tap time, through
						// currentIndex.
						HashMap memo = (HashMap) ((ArrayList) ((HashMap) pages.get(currentIndex)).get("memo")).get(0);
						playAudio((String) memo.get("audio"), (String) memo.get("text"));
					}
				}
			});
		}
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		contentLayout.addView(memoView, params);
		viewPager = new ViewPager(this);
		viewPager.setId(6);
		// The pager stays hidden until initPager shows it. Until then the loading bar, which is
		// added last, is drawn on top.
		viewPager.setVisibility(View.INVISIBLE);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The pager fills the content area above the memo line, which is pinned to the bottom.
		params.addRule(RelativeLayout.ABOVE, memoView.getId());
		contentLayout.addView(viewPager, params);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.BELOW, headerLayout.getId());
		params.addRule(RelativeLayout.ABOVE, bottomLayout.getId());
		rootLayout.addView(contentLayout, params);
		loadingBar = new ProgressBar(this);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		rootLayout.addView(loadingBar, params);
		setContentView(rootLayout);
		// The page data is fetched on the image thread, ahead of the image prefetches that initPager queues.
		scheduledTask = imageExecutor.schedule(new ResourcePrefetchTask(this, getIntent().getStringExtra("url")), 0L, TimeUnit.SECONDS);
	}
    
	@Override
    protected void onPause()
	{
		super.onPause();
		// The synthesizer and the player are still null until initPager creates them, hence the
		// checks. Pausing stops both speech and a playing clip.
		if (synthesizer != null)
		{
			synthesizer.stopSpeaking();
		}
		if (mediaPlayer != null && mediaPlayer.isPlaying())
		{
			mediaPlayer.stop();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		// shutdownNow interrupts running downloads and drops queued ones. Removing the handler's
		// messages below discards any message 1 or 2 already queued, so they are not handled after
		// destroy.
		imageExecutor.shutdownNow();
		audioExecutor.shutdownNow();
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (synthesizer != null)
		{
			synthesizer.destroy();
		}
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * These static accessors let the helper classes, which hold this activity, read its private
	 * fields. access$600 is the only one that writes a field.
	 */
	static Handler access$000(ViewPagerCacheActivity activity) { return activity.handler; }

	static BitmapDiskCache access$100(ViewPagerCacheActivity activity) { return activity.imageCache; }

	static DiskCache access$200(ViewPagerCacheActivity activity) { return activity.audioCache; }

	static ArrayList access$300(ViewPagerCacheActivity activity) { return activity.pages; }

	static PagerAdapter access$400(ViewPagerCacheActivity activity) { return activity.pagerAdapter; }

	static int access$500(ViewPagerCacheActivity activity) { return activity.currentIndex; }

	static void access$600(ViewPagerCacheActivity activity, int index) { activity.currentIndex = index; }

	static ViewPager access$700(ViewPagerCacheActivity activity) { return activity.viewPager; }

	static TextView access$800(ViewPagerCacheActivity activity) { return activity.pageNumberView; }

	static TextView access$900(ViewPagerCacheActivity activity) { return activity.memoView; }

	static ActionType access$1000(ViewPagerCacheActivity activity) { return activity.contentMode; }

	static float access$1100(ViewPagerCacheActivity activity) { return activity.textScale; }

}
