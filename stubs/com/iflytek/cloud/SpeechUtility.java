// Stand-in for the iFlytek MSC cloud speech SDK (not served by any registry): the app only creates the
// utility with its app id when it starts.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
	private static SpeechUtility utility;

	public static synchronized SpeechUtility createUtility(Context context, String params) {
		if (utility == null) utility = new SpeechUtility();
		return utility;
	}
}
