/*
 * Plain holder for one character's stroke data: images, URLs, count, radical, structure and names.
 */
package com.norrelor.app.util;

import java.util.ArrayList;

/**
 * 一个汉字的笔画数据
 */
public final class BiHuaData {
	public ArrayList strokeImages = new ArrayList();
	public ArrayList strokeUrls = new ArrayList();
	public String strokeCount;
	public String radical;
	public String structure;
	public String strokeNames;
}
