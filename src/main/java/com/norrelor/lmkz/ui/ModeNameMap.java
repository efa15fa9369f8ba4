package com.norrelor.lmkz.ui;

import java.util.HashMap;

/**
 * Labels for exactly four mode keys. get on any other key returns null.
 */
final class ModeNameMap extends HashMap {

	final ResultFragment owner;

	ModeNameMap(ResultFragment owner) {
		super();
		this.owner = owner;
		put("start", "开头匹配");
		put("end", "结尾匹配");
		put("middle", "中间匹配");
		put("repeat", "重复匹配");
	}
	
}
