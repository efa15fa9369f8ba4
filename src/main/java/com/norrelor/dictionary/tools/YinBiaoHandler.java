package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.app.util.ServerUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 页面消息
 */
final class YinBiaoHandler extends Handler {
	
	/**
	 * The last answer's ret code and the number of requests still pending; package-visible.
	 */
	int lastStatus;
	int pendingCount;
	
	final YinBiaoActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1915, 1});
	}
	
	YinBiaoHandler(final YinBiaoActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * lastStatus is the server's ret of the last answer, -1 without one. Only the answer to the
	 * last request under way is shown.
	 */
	@Override
	public final void handleMessage(Message msg) {
		pendingCount--;
		String json = (String) msg.obj;
		String ret = ServerUtils.parseRet(json);
		lastStatus = ret == null ? -1 : Integer.parseInt(ret);
		if (pendingCount > 0) return;
		YinBiaoActivity.access$3500(activity).setVisibility(View.GONE);
		TextView resultView = YinBiaoActivity.access$3600(activity);
		if (lastStatus == -1) { resultView.setText("无法连接服务器"); return; }
		if (lastStatus != 0) { resultView.setText("未找到：" + YinBiaoActivity.access$3300(activity)); return; }
		try {
			JSONArray entries = new JSONArray(ServerUtils.parseValue(json));
			StringBuilder text = new StringBuilder();
			for (int i = 0; i < entries.length(); i++) {
				JSONObject entry = entries.getJSONObject(i);
				text.append("/").append(entry.getString("symbol")).append("/  ").append(entry.getString("kind")).append("\n");
				JSONArray words = entry.getJSONArray("words");
				for (int j = 0; j < words.length(); j++) text.append(words.getString(j)).append("  ");
				text.append("\n\n");
			}
			resultView.setText(text.toString().trim());
		} catch (Exception e) {
		}
	}
}
