package com.norrelor.dictionary.tools;

import android.support.v4.app.FragmentActivity;

public final class AboutActivity extends FragmentActivity {
}
