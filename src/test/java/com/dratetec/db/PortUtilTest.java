package com.dratetec.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.api.pub.CustomCodeRule;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.Launcher;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

/** PortUtil and PortUtil2 look at port 8080 on the host named in DATABASE_SERVER. */
public class PortUtilTest {

	private static boolean answer(CustomCodeRule rule, String userInputDuan) throws Exception {
		InstallerProxy proxy = new InstallerProxy();
		proxy.setVariable("DATABASE_SERVER", "127.0.0.1:3306");
		proxy.setVariable("USER_INPUT_DUAN", userInputDuan);
		return Launcher.run(rule, proxy);
	}

	@Test
	public void whilePort8080IsTaken() throws Exception {
		// Occupies 8080 on the loopback host that DATABASE_SERVER names, and the finally block
		// frees it again so the other test finds it unused.
		ServerSocket listener = new ServerSocket(8080, 50, InetAddress.getByName("127.0.0.1"));
		try {
			assertTrue(answer(new PortUtil(), ""));
			assertFalse(answer(new PortUtil(), "8081"));
			assertFalse(answer(new PortUtil2(), ""));
			assertTrue(answer(new PortUtil2(), "8081"));
		} finally {
			listener.close();
		}
	}

	@Test
	public void whilePort8080IsFree() throws Exception {
		assertTrue(answer(new PortUtil(), "8081"));
		assertFalse(answer(new PortUtil2(), "8081"));
	}
}
