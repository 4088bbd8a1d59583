package com.dratetec.db;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Surefire puts stubs/bin, with the stand-in sc, first on PATH and points SC_SERVICES into target/. */
public class ServerUtilTest {

	@Test
	public void setsTomcat7ToStartOnDemand() throws Exception {
		File services = new File(System.getenv("SC_SERVICES"));
		services.delete();
		ServerUtil.main(new String[0]);
		List<String> records = Collections.emptyList();
		for (int i = 0; i < 50 && records.isEmpty(); i++) {
			Thread.sleep(100);
			if (services.exists()) {
				records = Files.readAllLines(services.toPath());
			}
		}
		assertEquals(Collections.singletonList("Tomcat7 start= DEMAND"), records);
	}
}
