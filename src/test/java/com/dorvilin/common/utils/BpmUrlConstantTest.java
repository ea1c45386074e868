/*
 * Checks that BpmUrlConstant builds call URLs from the configured domain and paths, and that
 * loading it without BPM_SERVER_DOMAIN fails in its static initializer.
 */
package com.dorvilin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.junit.Test;

/**
 * A call's URL from bpmConfig.properties and BpmUrlConfig.properties.
 */
public class BpmUrlConstantTest {

	@Test
	public void urlJoinsDomainPathAndNonBlankParameters() {
		// Blank and null parameters are dropped, so p1, "", n1, null, 3 gives p1/n1/3 after the
		// path.
		assertEquals("http://localhost:18765/BPM/api/bpm/continuteProcessNode/p1/n1/3",
				BpmUrlConstant.getUrl(BpmUrlConstant.continuteProcessNode, "p1", "", "n1", null, "3"));
		assertEquals("http://localhost:18765/BPM/api/bpmSimulate/getBpmSimulateMonitorVo",
				BpmUrlConstant.getUrl(BpmUrlConstant.getBpmSimulateMonitorVo));
	}

	@Test
	public void missingDomainStopsWithItsMessage() throws Exception {
		File config = Files.createTempDirectory("bpm").toFile();
		new File(config, "bpmConfig.properties").createNewFile();
		URL classes = BpmUrlConstant.class.getProtectionDomain().getCodeSource().getLocation();
		// With a null parent and the empty file listed first, a fresh copy of the class reads only
		// that empty config.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { config.toURI().toURL(), classes }, null)) {
			Class.forName(BpmUrlConstant.class.getName(), true, loader);
			fail("loaded without BPM_SERVER_DOMAIN");
		} catch (ExceptionInInitializerError e) {
			// Static initializer failures arrive wrapped, so the message comes from the cause.
			assertTrue(e.getCause().getMessage().startsWith("请先在classpath:bpmConfig.properties中设置BPM_SERVER_DOMAIN"));
		}
	}
}
