/*
 * Tests ServerUtils.callApi and report sending against an AppServer that serves a word.json
 * written into a temporary folder; the app is pointed at the server's port before each test.
 * Replies are read with parseRet, 0 for success and 1 for an error, and with parseValue.
 */
package com.norrelor.app;

import static org.junit.Assert.*;

import com.norrelor.app.util.ServerUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ServerUtilsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private MyApplication app;
	private AppServer server;

	@Before
	public void start() throws Exception {
		// Two entries under detail; 猫 is left out so that looking it up fails.
		Files.write(new File(folder.getRoot(), "word.json").toPath(),
				"{\"detail\":{\"好\":{\"pinyin\":\"hǎo\"},\"人\":{\"pinyin\":\"rén\"}}}".getBytes(StandardCharsets.UTF_8));
		app = (MyApplication) RuntimeEnvironment.getApplication();
		// Port 0 lets the system pick a free port; the server is given the app's dictKey and
		// decodeKey.
		server = AppServer.start(folder.getRoot(), 0, app.dictKey, app.decodeKey);
		app.serverPort = String.valueOf(server.port());
	}

	@After
	public void stop() {
		// The null check is needed because stoppedServerGivesNull stops the server itself and
		// clears the field.
		if (server != null) server.stop();
	}

	@Test
	public void answersTheAskedItemFromItsData() throws Exception {
		String reply = ServerUtils.getInstance().callApi(app, "word", "detail", "get", "人");
		assertEquals("0", ServerUtils.parseRet(reply));
		assertEquals("rén", new JSONObject(ServerUtils.parseValue(reply)).getString("pinyin"));
	}

	@Test
	public void unknownItemAnswersTheErrorWithoutThrowing() {
		String reply = ServerUtils.getInstance().callApi(app, "word", "detail", "get", "猫");
		assertEquals("1", ServerUtils.parseRet(reply));
		assertEquals("not found", ServerUtils.parseValue(reply));
	}

	@Test
	public void stoppedServerGivesNull() {
		server.stop();
		server = null;
		// A refused connection comes back as null, not as an exception.
		assertNull(ServerUtils.getInstance().callApi(app, "word", "detail", "get", "好"));
	}

	@Test
	public void reportReachesTheServer() throws Exception {
		ServerUtils.getInstance().sendReport(app, "query", "sign", "pkg", "1", "m", "dict", "u1", "{\"word\":\"好\"}");
		// sendReport returns before the report arrives, so the test waits for the server to record
		// it; sendReportForReply hands back the reply, and its report is counted by the time it
		// returns.
		StandIn.waitFor(() -> server.reports.size() == 1);
		JSONObject report = new JSONObject(server.reports.get(0));
		assertEquals("query", report.getString("type"));
		assertEquals("{\"word\":\"好\"}", report.getString("jsonp"));
		assertEquals("0", ServerUtils.parseRet(ServerUtils.getInstance().sendReportForReply(app, "query", "s", "p", "1", "m", "p", "u", "{}")));
		assertEquals(2, server.reports.size());
	}
}
