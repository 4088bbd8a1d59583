/*
 * Runs ConfigLocales as an installer action through Launcher and checks the text it puts in the
 * Introduction variable for each value of LOCALE_ZH_CN.
 */
package com.dratetec.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.Launcher;

import org.junit.Test;

public class ConfigLocalesTest {

	@Test
	public void setsChineseTextsWhenLocaleZhCnElseEnglish() throws Exception {
		InstallerProxy chinese = new InstallerProxy();
		chinese.setVariable("LOCALE_ZH_CN", "1");
		// Launcher.run answers null only for an action, so this also checks that ConfigLocales is
		// not handled as a rule.
		assertNull(Launcher.run(new ConfigLocales(), chinese));
		assertEquals("安装须知", chinese.substitute("$Introduction$"));

		InstallerProxy english = new InstallerProxy();
		english.setVariable("LOCALE_ZH_CN", "0");
		Launcher.run(new ConfigLocales(), english);
		assertEquals("Introduction Guide", english.substitute("$Introduction$"));
	}
}
