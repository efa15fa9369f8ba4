package com.norrelor.dictionary.tools;

import java.util.HashMap;

/**标签键值*/
final class DictDetailLabels extends HashMap<String, String> {
	final DictDetailActivity activity;

	DictDetailLabels(DictDetailActivity activity) {
		super();
		this.activity = activity;
		// Maps each entry key to its label; a key not listed here gets null from get().
		put("explain", "说明");
		put("sample", "例句");
		put("source", "出处");
		put("syntax", "语法");
	}

}
