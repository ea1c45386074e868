/*
 * Checks the signed header scheme from both sides. BpmRsaEncryptUtil builds a request header for a
 * number and a uuid, checks it, and produces the reply value that validResponseHeader checks
 * against the same pair. The tests also expect every altered or missing header to be refused. They
 * expect a Bpm call to throw when the server's reply carries a header made for another call.
 */
package com.dorvilin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorvilin.bpm.proxy.Bpm;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;

import org.junit.Test;

/**
 * The signed dorvilin-bpm header on requests and answers.
 */
public class BpmCallSecurityTest {

	@Test
	public void signedRequestIsAcceptedAndItsReplyValidates() {
		String header = BpmRsaEncryptUtil.encrypt(1426062997473L, "3af59d56-7");
		// The header text has four comma-separated fields, which the tamper test edits one at a
		// time.
		assertEquals(4, header.split(",").length);
		// A successful check returns the number and uuid read from the header, plus the reply
		// value.
		BpmRsaEncryptUtil check = BpmRsaEncryptUtil.checkRequestAndEncrypt(header);
		assertTrue(check.isValidateSuccess());
		assertEquals(1426062997473L, check.getTimestamp());
		assertEquals("3af59d56-7", check.getUuid());
		assertTrue(BpmRsaEncryptUtil.validResponseHeader(1426062997473L, "3af59d56-7", check.getEncryptStr()));
		// a reply is bound to the request's time and uuid
		assertFalse(BpmRsaEncryptUtil.validResponseHeader(1426062997474L, "3af59d56-7", check.getEncryptStr()));
		assertFalse(BpmRsaEncryptUtil.validResponseHeader(1426062997473L, "other", check.getEncryptStr()));
	}

	@Test
	public void tamperedHeaderIsRefused() {
		String[] parts = BpmRsaEncryptUtil.encrypt(1426062997473L, "3af59d56-7").split(",");
		String otherUuid = BpmRsaEncryptUtil.encrypt(1426062997473L, "other").split(",")[2];
		// The first field is replaced by a different number.
		assertFalse(BpmRsaEncryptUtil.checkRequestAndEncrypt("1426062997474," + parts[1] + "," + parts[2] + ","
				+ parts[3]).isValidateSuccess());
		// The second field is replaced by other.
		assertFalse(BpmRsaEncryptUtil.checkRequestAndEncrypt(parts[0] + ",other," + parts[2] + "," + parts[3])
				.isValidateSuccess());
		// The third field is taken from a header made for uuid other, so the fields no longer
		// agree.
		assertFalse(BpmRsaEncryptUtil.checkRequestAndEncrypt(parts[0] + "," + parts[1] + "," + otherUuid + ","
				+ parts[3]).isValidateSuccess());
		// A header with only three fields is refused.
		assertFalse(BpmRsaEncryptUtil.checkRequestAndEncrypt(parts[0] + "," + parts[1] + "," + parts[2])
				.isValidateSuccess());
		// A null header and a null reply value are both refused.
		assertFalse(BpmRsaEncryptUtil.checkRequestAndEncrypt(null).isValidateSuccess());
		assertFalse(BpmRsaEncryptUtil.validResponseHeader(1426062997473L, "3af59d56-7", null));
	}

	@Test
	public void answerWithoutValidHeaderIsRefused() throws Exception {
		URI domain = new URI(BpmConfig.getValue("BPM_SERVER_DOMAIN").trim());
		// Binds the host and port from BPM_SERVER_DOMAIN, the address the test relies on Bpm
		// calling.
		HttpServer server = HttpServer.create(new InetSocketAddress(domain.getHost(), domain.getPort()), 0);
		server.createContext("/", exchange -> {
			byte[] json = "{\"meta\":{\"success\":true}}".getBytes("UTF-8");
			// The reply is well-formed JSON with success true, but its header is built for 1 and x
			// rather than for this call's pair.
			exchange.getResponseHeaders().set(BpmRsaEncryptUtil.HEADER_NAME, BpmRsaEncryptUtil.encrypt(1L, "x"));
			exchange.sendResponseHeaders(200, json.length);
			exchange.getResponseBody().write(json);
			exchange.close();
		});
		server.start();
		try {
			// The refusal is expected only while response header checking is turned on in config.
			assertTrue(BpmConfig.isValidateBpmResponseHeader());
			Bpm.startBpmMonitor();
			fail("an answer signed for another call was accepted");
		} catch (RuntimeException e) {
			// The exception message is what tells this refusal apart from other runtime failures.
			assertEquals("bpm response header rsa validate fail", e.getMessage());
		} finally {
			// stop(0) frees the port at once, whether the test passes or fails.
			server.stop(0);
		}
	}
}
