package com.norrelor.dictionary.tools;

import android.app.Activity;

public final class TingSuanSettingActivity extends Activity {
}
