// Stand-in for the Android build of the ansj word segmenter, which no registry serves. The app only
// calls init(Context) when it starts, and nothing segments text, so there is nothing to load.
package org.ansj.splitWord.analysis;

import android.content.Context;

public class NlpAnalysis {
	public static void init(Context context) {
	}
}
