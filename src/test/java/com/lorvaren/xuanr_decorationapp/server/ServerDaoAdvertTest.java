/*
 * Calls ServerDao.GetAdvertMent directly with a callback, waits for the answer map and checks its
 * ERRORCODE and ADVERTLISTINFO entries: one stored splash advert for the zero codes, and no rows
 * for an unknown plate.
 */
package com.lorvaren.xuanr_decorationapp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ServerDaoAdvertTest extends AppTestSupport {

	/**
	 * The AtomicReference lets the callback, which may run on another thread, pass the map to the
	 * waiting test thread; answer::set serves as the listener.
	 */
	private Map ask(String type, String code, String mark) throws Exception {
		AtomicReference<Map> answer = new AtomicReference<>();
		new ServerDao(RuntimeEnvironment.getApplication(), false).GetAdvertMent(type, code, mark, answer::set);
		await(() -> answer.get() != null);
		return answer.get();
	}

	@Test
	public void splashAdvertComesFromStoredData() throws Exception {
		Map answer = ask("0", "0", "0");
		assertEquals("0000", answer.get("ERRORCODE"));
		// Each advert row is a list of strings: index 0 is the advert id and index 3 the image URL
		// followed by "&::&" and more text.
		List<List<String>> rows = (List<List<String>>) answer.get("ADVERTLISTINFO");
		assertEquals(1, rows.size());
		assertEquals("AD-0-0-0-1", rows.get(0).get(0));
		assertTrue(rows.get(0).get(3).startsWith(server.getBaseUrl() + "images/advert1.png&::&"));
	}

	@Test
	public void unknownPlateAnswersNoRows() throws Exception {
		Map answer = ask("Q", "9", "0");
		// An unknown plate answers "0001" and leaves out the list entirely instead of sending an
		// empty one.
		assertEquals("0001", answer.get("ERRORCODE"));
		assertNull(answer.get("ADVERTLISTINFO"));
	}
}
