/*
 * Tests of first-launch registration against a RegistrationServer on the port given in server.txt.
 * An unregistered device gets a generated id that the server receives, that id.txt keeps and that
 * the tracked new event carries. With no server listening, the failure is tracked and no id.txt is
 * written. A registered device sends nothing, and pushservice is never created.
 */
package com.renririo.pernakpernikjilbab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registrationserver.RegistrationServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
	@Test
	public void firstLaunchRegistersTheDeviceAndKeepsItsId() throws Exception {
		RegistrationServer server = new RegistrationServer(AppRun.serverPort());
		try {
			AppRun run = new AppRun(false);
			File id = new File(run.app.getFilesDir(), "id.txt");
			// The request runs off the main thread, so waitFor polls the clock for at most about
			// 200 rounds until id.txt appears.
			run.waitFor(id::exists);
			// The id is an underscore followed by 20 letters or digits.
			assertTrue(main._deviceid.matches("_[a-zA-Z0-9]{20}"));
			assertEquals(Collections.singletonList(main._deviceid), server.ids);
			assertEquals(main._deviceid, new String(Files.readAllBytes(id.toPath())));
			assertTrue(AppRun.tracked().contains("new/new/" + main._deviceid + "/100"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void withTheServerDownNoIdIsKeptAndTheFailureIsTracked() throws Exception {
		AppRun run = new AppRun(false);
		// Nothing listens on the port, so the post fails. waitFor returns quietly when it runs out
		// of rounds, which is why the next line asserts the event again.
		run.waitFor(() -> AppRun.tracked().contains("fail-new/fail-new/" + main._deviceid + "/100"));
		assertTrue(AppRun.tracked().contains("fail-new/fail-new/" + main._deviceid + "/100"));
		assertFalse(new File(run.app.getFilesDir(), "id.txt").exists());
	}

	@Test
	public void aLaterLaunchSendsNothingAndKeepsTheId() throws Exception {
		RegistrationServer server = new RegistrationServer(AppRun.serverPort());
		try {
			AppRun run = new AppRun(true);
			// Gives a request, if one were sent, time to arrive before the clock runs.
			Thread.sleep(200);
			run.run(100);
			// AppRun set processBA to null before launch, so null here means the service was never
			// created.
			assertNull(pushservice.processBA);
			assertTrue(server.ids.isEmpty());
			assertEquals("known-device", main._deviceid);
			assertTrue(AppRun.tracked().contains("start/start/known-device/100"));
		} finally {
			server.stop();
		}
	}
}
