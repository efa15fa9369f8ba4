package com.norrelor.dictionary.tools;

import android.support.v4.app.FragmentActivity;

import com.norrelor.app.util.MessageHelper;

public final class ZuoWenActivity extends FragmentActivity implements MessageHelper {
	@Override
	public void a(String text, String type, int index) {
	}
}
