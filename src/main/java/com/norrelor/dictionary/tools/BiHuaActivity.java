/*
 * Builds a stroke-lookup screen entirely in code, loads its configuration and source list, runs
 * lookups in the background and lays out the result for one character. onCreate builds the view
 * tree, then loadConfig either queues message 3 to the handler when a stored config exists, or
 * schedules configLoader on a single-thread executor. parseEntries fills entryMap from jsonData,
 * loadSourceList fills sourceList from decrypted stored data, and showReady then picks
 * selectedIndex from the two. startRequest and loadStrokeImages schedule further tasks, and
 * showResult draws the BiHuaData fields. The handler, runnables, text watcher and listeners each
 * receive the activity, and the static access methods expose its private members to code outside
 * this class body.
 */
package com.norrelor.dictionary.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.app.MyApplication;
import com.norrelor.app.R;
import com.norrelor.lmkz.image.BitmapDiskCache;
import com.norrelor.app.util.BiHuaData;
import com.norrelor.app.util.AesCipher;
import com.norrelor.app.util.AppEnvironment;
import com.norrelor.app.util.CommonUtils;
import com.norrelor.app.util.ServerUtils;
import com.norrelor.app.util.StrokeGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class BiHuaActivity extends Activity {
    static {
        // Runs once when the class is loaded, before any instance's onCreate.
        fixHelper.fixfunc(new int[]{1605,1606,1607,1608,1609,1610,1611,1612});
    }
    /**
     * There is a single core thread, so tasks scheduled with zero delay run one after another in
     * submission order, not in parallel. onDestroy sets this to null, and loadConfig, startRequest
     * and loadStrokeImages each recreate it if it is null.
     */
    private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    private BitmapDiskCache imageLoader = null;
    private LinearLayout containerLayout;
    /**
     * loadConfig sends it the empty message with what = 3 when a stored config is found.
     */
    private Handler handler = new BiHuaHandler(this);
    /**
     * Config text, either read from storage in loadConfig or set through access$1900. parseEntries
     * reads it as a JSON array of objects, each with name, url and title.
     */
    private String jsonData;
    /**
     * Maps each entry name to a map of its url and title. showReady matches source domains against
     * these keys.
     */
    private HashMap entryMap;
    /**
     * Each element is a map with the keys domain, url, index, request, search, parserequest and
     * parsesearch. sendReport and selectedIndex are positions in this list.
     */
    private ArrayList sourceList;
    /**
     * Both fields are set just before a task is scheduled, so the task and any report sent during
     * it see the same pair. requestId is the current millisecond count written as a decimal
     * string.
     */
    private String requestType;
    private String requestId;
    /**
     * These are static, so every instance shares them and access$1700 and access$1800 can return
     * them without an instance. They stay null until the first onCreate assigns them.
     */
    private static String dataKey;
    private static String configKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys are assigned first because loadConfig, called at the end of this method, reads
        // configKey, and the background tasks read both keys through the accessors.
        dataKey = "bihua_source";
        configKey = "bihua_config";
        // Sizes below are given in pixels, so dp values are scaled by hand. For example, a 48 dp
        // title bar at density 2.0 is 96 px tall.
        density = AppEnvironment.getDensity(this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        result = new BiHuaData();
        containerLayout = new LinearLayout(this);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        topLayout = new RelativeLayout(this);
        titleView = new TextView(this);
        String title = getIntent().getStringExtra("title");
        titleView.setText(title != null ? title : "笔画查询");
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (18.0F * density));
        titleView.setGravity(Gravity.CENTER);
        titleView.setBackgroundColor(Color.rgb(0, 154, 218));
        // Ids 31 and 32 are what the BELOW and LEFT_OF rules in this top layout refer to. Changing
        // either one means changing those rules too.
        titleView.setId(31);
        topLayout.addView(titleView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (48.0F * density)));
        actionButton = new Button(this);
        actionButton.setText("查询");
        actionButton.setEnabled(false);
        actionButton.setOnClickListener(clickListener);
        actionButton.setId(32);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The button sits under the title, pinned right. The input (rules below) fills the rest of
        // the width to its left.
        buttonParams.addRule(RelativeLayout.BELOW, 31);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topLayout.addView(actionButton, buttonParams);
        searchInput = new EditText(this);
        searchInput.setHint("请输入一个汉字");
        searchInput.setSingleLine(true);
        searchInput.addTextChangedListener(searchWatcher);
        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        inputParams.addRule(RelativeLayout.BELOW, 31);
        inputParams.addRule(RelativeLayout.LEFT_OF, 32);
        topLayout.addView(searchInput, inputParams);
        containerLayout.addView(topLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // All four children of bottomLayout fill the same area and overlap, so visibility alone
        // decides which one shows. Loading is shown first, the tip is GONE until showReady, the
        // result layer is empty until showResult, and the progress bar is INVISIBLE, keeping its
        // size, until showProgress.
        bottomLayout = new RelativeLayout(this);
        loadingLayout = new RelativeLayout(this);
        TextView loadingText = new TextView(this);
        loadingText.setText("正在加载…");
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * density));
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingLayout.addView(loadingText, loadingParams);
        bottomLayout.addView(loadingLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        tipLayout = new RelativeLayout(this);
        TextView tipText = new TextView(this);
        tipText.setText("输入一个汉字，查看它的笔画");
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * density));
        RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tipParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tipLayout.addView(tipText, tipParams);
        tipLayout.setVisibility(View.GONE);
        bottomLayout.addView(tipLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        resultLayout = new RelativeLayout(this);
        resultParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bottomLayout.addView(resultLayout, resultParams);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bottomLayout.addView(progressBar, progressParams);
        containerLayout.addView(bottomLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(containerLayout);
        // Called last, so the queued handler message or the scheduled task only runs after every
        // view it may touch exists.
        loadConfig();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        if (scheduledTask != null) {
            scheduledTask.cancel(true);
        }
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        super.onDestroy();
    }

    /**
     * Scheduled by loadConfig when storage holds no config.
     */
    private Runnable configLoader = new BiHuaFirstRunnable(this);
    private Runnable refreshTask = new BiHuaSecondRunnable(this);

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            CommonUtils.hideKeyboard(this);
        }
        return super.dispatchTouchEvent(event);
    }

    private float density;
    private Button actionButton;
    private EditText searchInput;
    private TextView titleView;
    private RelativeLayout.LayoutParams resultParams;
    private RelativeLayout topLayout;
    private RelativeLayout bottomLayout;
    private RelativeLayout loadingLayout;
    private RelativeLayout resultLayout;
    private RelativeLayout tipLayout;
    private ProgressBar progressBar;
    private int screenWidth;
    private WindowManager.LayoutParams windowParams;
    private Boolean enabled;
    /**
     * Holds only the future from the latest schedule call. For example, after loadStrokeImages
     * schedules five URLs, it refers to the fifth task only.
     */
    private ScheduledFuture scheduledTask;
    private String selectedName;
    /**
     * One instance is reused for every lookup. loadStrokeImages clears strokeImages and reads
     * strokeUrls. showResult reads strokeCount, radical, structure, strokeImages and strokeNames.
     */
    private BiHuaData result;
    /**
     * Stays 0 unless showReady finds a matching source.
     */
    private int selectedIndex;
    /**
     * Both are created during field initialisation with this activity, so they exist before
     * onCreate registers them on the views.
     */
    private TextWatcher searchWatcher = new BiHuaTextWatcher(this);
    private View.OnClickListener clickListener = new BiHuaClickListener(this);

    // An input to look up: not empty once trimmed.
    private boolean hasInput() {
        // Whitespace alone counts as empty: "  " trims to length 0.
        return searchInput.getText().toString().trim().length() > 0;
    }

    // A lookup starts: the tip goes, the progress bar shows.
    private void showProgress() {
        tipLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    // The config is in: the screen is ready, and the source it names is the one asked.
    private void showReady() {
        // The loop takes the first source, in sourceList order, whose domain is a key of entryMap.
        // If none match, selectedIndex keeps its earlier value. parseEntries must have run first,
        // because it creates entryMap even when parsing fails, and this loop dereferences entryMap
        // whenever sourceList is non-empty.
        loadingLayout.setVisibility(View.GONE);
        tipLayout.setVisibility(View.VISIBLE);
        for (int i = 0; sourceList != null && i < sourceList.size(); i++) {
            if (entryMap.containsKey(((HashMap) sourceList.get(i)).get("domain"))) {
                selectedIndex = i;
                break;
            }
        }
    }

    // Rebuilds the source list from stored data, in the order of each entry's "index".
    private void loadSourceList() {
        MyApplication application = MyApplication.getInstance();
        try {
            // Reads the stored data under dataKey and decrypts it with application.decodeKey. If
            // either step throws, the catch leaves sourceList untouched. Each array element is
            // read with getString and then parsed again as a JSONObject.
            JSONArray array = new JSONArray(AesCipher.decryptWithKeySegment(application.decodeKey, application.readData(dataKey)));
            if (sourceList != null) {
                sourceList.clear();
            }
            sourceList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                HashMap map = new HashMap<>();
                // A missing key or a non-integer index throws. The catch then ends the loop, and
                // sourceList keeps only the entries added before the bad element.
                JSONObject object = new JSONObject(array.getString(i));
                map.put("domain", object.getString("domain"));
                map.put("url", object.getString("url"));
                map.put("index", object.getInt("index"));
                map.put("request", object.getString("request"));
                map.put("search", object.getString("search"));
                map.put("parserequest", object.getString("parserequest"));
                map.put("parsesearch", object.getString("parsesearch"));
                CommonUtils.addInIndexOrder(sourceList, map);
            }
        } catch (Exception e) {
        }
    }

    private void sendReport(int index, String message) {
        // Sends the device id, user id, requestId, app version, dataKey, the domain of the source
        // at index, requestType and the message. An index outside sourceList, or a null list,
        // throws inside the try, so no report is sent and nothing is raised.
        try {
            MyApplication application = (MyApplication) getApplication();
            ServerUtils.getInstance()
                    .sendReport(this, application.deviceId, application.userId, requestId, application.appVersion, dataKey,
                    (String) ((HashMap) sourceList.get(index)).get("domain"), requestType, message);
        } catch (Exception e) {
        }
    }

    private void showPromptDialog(Context context, String message) {
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it. It closes
        // only through the positive or negative button, whose listeners both hold this activity.
        // The body comes from CommonUtils.createContentLayout, with the prompt string as its
        // heading.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setPositiveButton(getResources().getString(R.string.dlg_positive), new BiHuaFirstDialogListener(this));
        builder.setNegativeButton(getResources().getString(R.string.dlg_negative), new BiHuaSecondDialogListener(this));
        AlertDialog dialog = builder.create();
        CommonUtils.getInstance();
        dialog.setView(CommonUtils.createContentLayout(context, getResources().getString(R.string.dlg_prompt), message));
        dialog.setCancelable(false);
        dialog.show();
    }

    // Uses the stored config if there is one, otherwise requests it.
    private void loadConfig() {
        jsonData = MyApplication.getInstance().readData(configKey);
        // An empty stored string is treated like no config at all. With a stored config, nothing
        // is scheduled; the handler message is queued and processed later, not inside this call.
        if (jsonData != null && jsonData.length() != 0) {
            handler.sendEmptyMessage(3);
        } else {
            // requestType and requestId are set before scheduling, so configLoader can read them
            // through access$1000 and any report it sends carries them.
            requestType = "config";
            requestId = Long.toString(System.currentTimeMillis());
            if (executor == null) {
                executor = Executors.newScheduledThreadPool(1);
            }
            scheduledTask = executor.schedule(configLoader, 0L, TimeUnit.SECONDS);
        }
    }

    private void startRequest(String type) {
        // Follows the same steps as the request branch of loadConfig, but the type is stored and
        // also passed to the new runnable.
        requestType = type;
        requestId = Long.toString(System.currentTimeMillis());
        if (executor == null) {
            executor = Executors.newScheduledThreadPool(1);
        }
        scheduledTask = executor.schedule(new BiHuaFirstTextRunnable(this, type), 0L, TimeUnit.SECONDS);
    }

    private void parseEntries() {
        // Always starts from a new map. Entries are keyed by name, so a later entry with the same
        // name replaces an earlier one. If an element fails to parse, the map keeps only the
        // entries added before it.
        try {
            if (entryMap != null) {
                entryMap.clear();
            }
            entryMap = new HashMap<>();
            JSONArray array = new JSONArray(jsonData);
            for (int i = 0; i < array.length(); i++) {
                HashMap map = new HashMap<>();
                JSONObject object = new JSONObject(array.getString(i));
                map.put("url", object.getString("url"));
                map.put("title", object.getString("title"));
                entryMap.put(object.getString("name"), map);
            }
        } catch (Exception e) {
        }
    }

    // Schedules one task per stroke URL.
    private void loadStrokeImages() {
        // Cleared before scheduling, so images from the previous character never appear next to
        // the new ones.
        result.strokeImages.clear();
        System.gc();
        try {
            // With the single-thread executor, the zero-delay tasks run one at a time in URL
            // order. An empty strokeUrls list schedules nothing.
            for (int i = 0; i < result.strokeUrls.size(); i++) {
                if (executor == null) {
                    executor = Executors.newScheduledThreadPool(1);
                }
                scheduledTask = executor.schedule(new BiHuaSecondTextRunnable(this, (String) result.strokeUrls.get(i)), 0L, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
        }
    }

    // Builds the details view (character, stroke count, radical, structure, strokes, stroke names).
    private void showResult() {
        // Hiding the progress bar and removing the old views first keeps repeated lookups from
        // stacking results on top of each other.
        progressBar.setVisibility(View.INVISIBLE);
        resultLayout.removeAllViews();
        String text = searchInput.getText().toString().trim();
        RelativeLayout contentLayout = new RelativeLayout(this);
        ScrollView scrollView = new ScrollView(this);
        TextView charView = new TextView(this);
        // Requires non-empty trimmed input, or substring throws. Only the first character is
        // shown: "汉字" shows "汉".
        charView.setText(text.substring(0, 1));
        charView.setTextColor(Color.RED);
        // Sizes are in pixels, so they are scaled by density by hand, e.g. 24 * 3.0 = 72 px.
        charView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (24.0F * density));
        charView.setGravity(Gravity.CENTER);
        // The ids set in this method are what the RelativeLayout rules refer to. The ids must
        // stay unique within each parent.
        charView.setId(41);
        View charLine = new View(this);
        charLine.setBackgroundColor(Color.rgb(0, 154, 218));
        RelativeLayout charLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams charParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        charParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        charParams.setMargins(0, 0, 0, (int) (10.0F * density));
        charLayout.addView(charView, charParams);
        // Each divider is 90% of the screen width and 2 px high. For example, 1080 * 90 / 100 =
        // 972 px.
        RelativeLayout.LayoutParams charLineParams = new RelativeLayout.LayoutParams(screenWidth * 90 / 100, 2);
        charLineParams.addRule(RelativeLayout.BELOW, 41);
        charLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        charLayout.addView(charLine, charLineParams);
        charLayout.setId(42);
        TextView countLabel = new TextView(this);
        countLabel.setText(getResources().getString(R.string.bihua_number));
        countLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * density));
        countLabel.setGravity(Gravity.CENTER);
        countLabel.setId(43);
        TextView countValue = new TextView(this);
        countValue.setText(result.strokeCount);
        countValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * density));
        View countLine = new View(this);
        countLine.setBackgroundColor(Color.rgb(0, 154, 218));
        RelativeLayout countLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams countLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        countLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        countLabelParams.setMargins(0, (int) (10.0F * density), 0, (int) (10.0F * density));
        countLayout.addView(countLabel, countLabelParams);
        RelativeLayout.LayoutParams countValueParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        countValueParams.addRule(RelativeLayout.RIGHT_OF, 43);
        countValueParams.setMargins((int) (6.0F * density), (int) (10.0F * density), 0, (int) (10.0F * density));
        countLayout.addView(countValue, countValueParams);
        RelativeLayout.LayoutParams countLineParams = new RelativeLayout.LayoutParams(screenWidth * 90 / 100, 2);
        countLineParams.addRule(RelativeLayout.BELOW, 43);
        countLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        countLayout.addView(countLine, countLineParams);
        countLayout.setId(44);
        RelativeLayout radicalLayout = new RelativeLayout(this);
        TextView radicalLabel = new TextView(this);
        radicalLabel.setText(getResources().getString(R.string.bihua_bushou));
        radicalLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * density));
        radicalLabel.setGravity(Gravity.CENTER);
        radicalLabel.setId(45);
        TextView radicalValue = new TextView(this);
        radicalValue.setText(result.radical);
        radicalValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * density));
        View radicalLine = new View(this);
        radicalLine.setBackgroundColor(Color.rgb(0, 154, 218));
        RelativeLayout.LayoutParams radicalLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        radicalLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        radicalLabelParams.setMargins(0, (int) (10.0F * density), 0, (int) (10.0F * density));
        radicalLayout.addView(radicalLabel, radicalLabelParams);
        RelativeLayout.LayoutParams radicalValueParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        radicalValueParams.addRule(RelativeLayout.RIGHT_OF, 45);
        radicalValueParams.setMargins((int) (6.0F * density), (int) (10.0F * density), 0, (int) (10.0F * density));
        radicalLayout.addView(radicalValue, radicalValueParams);
        RelativeLayout.LayoutParams radicalLineParams = new RelativeLayout.LayoutParams(screenWidth * 90 / 100, 2);
        radicalLineParams.addRule(RelativeLayout.BELOW, 45);
        radicalLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        radicalLayout.addView(radicalLine, radicalLineParams);
        radicalLayout.setId(46);
        RelativeLayout structureLayout = new RelativeLayout(this);
        TextView structureLabel = new TextView(this);
        structureLabel.setText(getResources().getString(R.string.bihua_jiegou));
        structureLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * density));
        structureLabel.setGravity(Gravity.CENTER);
        structureLabel.setId(47);
        TextView structureValue = new TextView(this);
        structureValue.setText(result.structure);
        structureValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * density));
        View structureLine = new View(this);
        structureLine.setBackgroundColor(Color.rgb(0, 154, 218));
        RelativeLayout.LayoutParams structureLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        structureLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        structureLabelParams.setMargins(0, (int) (10.0F * density), 0, (int) (10.0F * density));
        structureLayout.addView(structureLabel, structureLabelParams);
        RelativeLayout.LayoutParams structureValueParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        structureValueParams.addRule(RelativeLayout.RIGHT_OF, 47);
        structureValueParams.setMargins((int) (6.0F * density), (int) (10.0F * density), 0, (int) (10.0F * density));
        structureLayout.addView(structureValue, structureValueParams);
        RelativeLayout.LayoutParams structureLineParams = new RelativeLayout.LayoutParams(screenWidth * 90 / 100, 2);
        structureLineParams.addRule(RelativeLayout.BELOW, 47);
        structureLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        structureLayout.addView(structureLine, structureLineParams);
        structureLayout.setId(48);
        TextView strokesLabel = new TextView(this);
        strokesLabel.setText(getResources().getString(R.string.bihua_bihua));
        strokesLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * density));
        strokesLabel.setGravity(Gravity.CENTER);
        strokesLabel.setId(49);
        // Example with screenWidth 1080 and density 3.0: 1080 * 86 / 100 = 928 px, minus the label
        // width, which the new label has only once it is measured.
        strokesLabel.measure(0, 0);
        int gridWidth = screenWidth * 86 / 100 - strokesLabel.getMeasuredWidth();
        // Continuing the example, a label 150 px wide leaves 928 - 150 = 778 px. Each cell is 36 *
        // 3.0 = 108 px, so 778 / 108 gives 7 columns. columns must be at least 1, or the modulo on
        // the next line throws ArithmeticException.
        int columns = gridWidth / (int) (36.0F * density);
        // Rows are the ceiling of images divided by columns, each row 24 dp high. For example, 10
        // images in 7 columns make 2 rows, so 2 * 24 * 3.0 = 144 px.
        int gridHeight = (int) ((result.strokeImages.size() % columns == 0 ? result.strokeImages.size() / columns : result.strokeImages.size() / columns + 1) * 24
                * density);
        GridView strokesGrid = new GridView(this);
        // The adapter receives the same strokeImages list that loadStrokeImages clears and
        // refills.
        strokesGrid.setAdapter(new StrokeGridAdapter(this, result.strokeImages));
        strokesGrid.setNumColumns(columns);
        strokesGrid.setId(50);
        View strokesLine = new View(this);
        strokesLine.setBackgroundColor(Color.rgb(0, 154, 218));
        RelativeLayout strokesLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams strokesLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        strokesLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        strokesLabelParams.setMargins(0, (int) (10.0F * density), 0, (int) (10.0F * density));
        strokesLayout.addView(strokesLabel, strokesLabelParams);
        RelativeLayout.LayoutParams strokesGridParams = new RelativeLayout.LayoutParams(gridWidth, gridHeight);
        strokesGridParams.addRule(RelativeLayout.RIGHT_OF, 49);
        strokesGridParams.setMargins((int) (6.0F * density), (int) (10.0F * density), 0, (int) (10.0F * density));
        strokesLayout.addView(strokesGrid, strokesGridParams);
        RelativeLayout.LayoutParams strokesLineParams = new RelativeLayout.LayoutParams(screenWidth * 90 / 100, 2);
        // The divider is placed under the grid (id 50), not the label, because the grid can be
        // taller than the label.
        strokesLineParams.addRule(RelativeLayout.BELOW, 50);
        strokesLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        strokesLayout.addView(strokesLine, strokesLineParams);
        strokesLayout.setId(51);
        TextView namesLabel = new TextView(this);
        namesLabel.setText(getResources().getString(R.string.bihua_name));
        namesLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * density));
        namesLabel.setGravity(Gravity.CENTER);
        namesLabel.setId(52);
        TextView namesValue = new TextView(this);
        // Drops the final character of strokeNames: "a,b," becomes "a,b". An empty strokeNames
        // makes substring throw.
        namesValue.setText(result.strokeNames.substring(0, result.strokeNames.length() - 1));
        namesValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * density));
        namesValue.setId(53);
        View namesLine = new View(this);
        namesLine.setBackgroundColor(Color.rgb(0, 154, 218));
        RelativeLayout namesLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams namesLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        namesLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        namesLabelParams.setMargins(0, (int) (10.0F * density), 0, (int) (10.0F * density));
        namesLayout.addView(namesLabel, namesLabelParams);
        RelativeLayout.LayoutParams namesValueParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        namesValueParams.addRule(RelativeLayout.RIGHT_OF, 52);
        namesValueParams.setMargins((int) (6.0F * density), (int) (10.0F * density), 0, (int) (10.0F * density));
        namesLayout.addView(namesValue, namesValueParams);
        RelativeLayout.LayoutParams namesLineParams = new RelativeLayout.LayoutParams(screenWidth * 90 / 100, 2);
        // The divider is anchored below the value (id 53), which may wrap to several lines, rather
        // than below the one-line label.
        namesLineParams.addRule(RelativeLayout.BELOW, 53);
        namesLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        namesLayout.addView(namesLine, namesLineParams);
        namesLayout.setId(54);
        // The six sections are stacked top to bottom through BELOW rules on the section ids 42,
        // 44, 46, 48 and 51. Each section has 4% side margins, for example 1080 * 4 / 100 = 43 px.
        RelativeLayout.LayoutParams charLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        charLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        charLayoutParams.setMargins(screenWidth * 4 / 100, 0, screenWidth * 4 / 100, 0);
        contentLayout.addView(charLayout, charLayoutParams);
        RelativeLayout.LayoutParams countLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        countLayoutParams.addRule(RelativeLayout.BELOW, 42);
        countLayoutParams.setMargins(screenWidth * 4 / 100, 0, screenWidth * 4 / 100, 0);
        contentLayout.addView(countLayout, countLayoutParams);
        RelativeLayout.LayoutParams radicalLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        radicalLayoutParams.addRule(RelativeLayout.BELOW, 44);
        radicalLayoutParams.setMargins(screenWidth * 4 / 100, 0, screenWidth * 4 / 100, 0);
        contentLayout.addView(radicalLayout, radicalLayoutParams);
        RelativeLayout.LayoutParams structureLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        structureLayoutParams.addRule(RelativeLayout.BELOW, 46);
        structureLayoutParams.setMargins(screenWidth * 4 / 100, 0, screenWidth * 4 / 100, 0);
        contentLayout.addView(structureLayout, structureLayoutParams);
        RelativeLayout.LayoutParams strokesLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        strokesLayoutParams.addRule(RelativeLayout.BELOW, 48);
        strokesLayoutParams.setMargins(screenWidth * 4 / 100, 0, screenWidth * 4 / 100, 0);
        contentLayout.addView(strokesLayout, strokesLayoutParams);
        RelativeLayout.LayoutParams namesLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        namesLayoutParams.addRule(RelativeLayout.BELOW, 51);
        namesLayoutParams.setMargins(screenWidth * 4 / 100, 0, screenWidth * 4 / 100, 0);
        contentLayout.addView(namesLayout, namesLayoutParams);
        // The ScrollView lets the whole result scroll inside resultLayout when it is taller than
        // the bottom area.
        scrollView.addView(contentLayout);
        resultLayout.addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        resultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * These static methods take the activity as an argument and either forward to a private method
     * or return a private field. This gives code outside the class body a way to reach them.
     */
    static void access$000(BiHuaActivity activity) {
        activity.parseEntries();
    }

    static void access$100(BiHuaActivity activity) {
        activity.loadSourceList();
    }

    static void access$200(BiHuaActivity activity) {
        activity.showReady();
    }

    static void access$300(BiHuaActivity activity) {
        activity.showProgress();
    }

    static void access$400(BiHuaActivity activity) {
        activity.loadStrokeImages();
    }

    static void access$500(BiHuaActivity activity) {
        activity.showResult();
    }

    static ProgressBar access$600(BiHuaActivity activity) {
        return activity.progressBar;
    }

    static void access$700(BiHuaActivity activity, Context context, String message) {
        activity.showPromptDialog(context, message);
    }

    static void access$800(BiHuaActivity activity) {
        activity.loadConfig();
    }

    static void access$900(BiHuaActivity activity, String type) {
        activity.startRequest(type);
    }

    static String access$1000(BiHuaActivity activity) {
        return activity.requestType;
    }

    static ArrayList access$1100(BiHuaActivity activity) {
        return activity.sourceList;
    }

    static int access$1200(BiHuaActivity activity) {
        return activity.selectedIndex;
    }

    static EditText access$1300(BiHuaActivity activity) {
        return activity.searchInput;
    }

    static BiHuaData access$1400(BiHuaActivity activity) {
        return activity.result;
    }

    static Handler access$1500(BiHuaActivity activity) {
        return activity.handler;
    }

    static void access$1600(BiHuaActivity activity, int index, String message) {
        activity.sendReport(index, message);
    }

    static String access$1700() {
        return configKey;
    }

    static String access$1800() {
        return dataKey;
    }

    /**
     * The only accessor here that writes state. It sets the config text that parseEntries parses
     * next.
     */
    static void access$1900(BiHuaActivity activity, String json) {
        activity.jsonData = json;
    }

    static boolean access$2000(BiHuaActivity activity) {
        return activity.hasInput();
    }

    static Button access$2100(BiHuaActivity activity) {
        return activity.actionButton;
    }
}
