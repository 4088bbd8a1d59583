/*
 * Runs the DBsql rule through Launcher with form variables and checks both its answer and the text
 * it leaves in CONFIG_DATABASE_MESSAGE. The expected results treat true as a rejected form
 * (incomplete, wrong credentials, refused connection) and false as an accepted one with an empty
 * message. Each check builds a fresh proxy, so a message assertion must directly follow its own
 * check.
 */
package com.dratetec.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.Launcher;

import org.junit.Test;

/** MySQL is the MariaDB on 127.0.0.1:3306 with the account that .ci/run creates; nothing listens on port 1. */
public class DBsqlTest {
	/**
	 * Written as $NAME$ so that substitute expands it, giving "" when DBsql set nothing.
	 */
	private static final String MESSAGE = "$CONFIG_DATABASE_MESSAGE$";

	private InstallerProxy proxy;

	/**
	 * Each argument is NAME=value; the limit of 2 keeps any further '=' inside the value, and an
	 * argument with no '=' throws ArrayIndexOutOfBoundsException.
	 */
	private boolean check(String... variables) throws Exception {
		proxy = new InstallerProxy();
		for (String variable : variables) {
			String[] pair = variable.split("=", 2);
			proxy.setVariable(pair[0], pair[1]);
		}
		return Launcher.run(new DBsql(), proxy);
	}

	private void assertMessageStartsWith(String prefix) {
		String message = proxy.substitute(MESSAGE);
		assertTrue(message, message.startsWith(prefix));
	}

	@Test
	public void mysqlAcceptsTestAccountAndRefusesWrongPassword() throws Exception {
		String[] form = {"DATA_TYPE_MYSQL=1", "mysql=0", "DATABASE_SERVER=127.0.0.1:3306", "DATABASE_NAME=ahoova",
				"DATABASE_USERNAME=ahoova", "DATABASE_PASSWORD=ahoova_test"};
		assertFalse(check(form));
		assertEquals("", proxy.substitute(MESSAGE));

		// Index 5 is the password entry; the other entries stay the same.
		form[5] = "DATABASE_PASSWORD=wrong";
		assertTrue(check(form));
		assertMessageStartsWith("MySql拒绝连接");
	}

	@Test
	public void formRules() throws Exception {
		assertTrue(check("DATA_TYPE_MYSQL=1", "mysql=0", "DATABASE_SERVER=127.0.0.1:3306", "DATABASE_NAME=ahoova",
				"DATABASE_USERNAME=ahoova"));
		assertMessageStartsWith("数据库信息不完整");

		// With mysql=1 the credentials must be left empty, so a username alone is rejected with
		// this exact text.
		assertTrue(check("DATA_TYPE_MYSQL=1", "mysql=1", "DATABASE_USERNAME=ahoova"));
		assertEquals("账号密码不用填写！", proxy.substitute(MESSAGE));

		assertFalse(check("DATA_TYPE_MYSQL=1", "mysql=1"));
		assertEquals("", proxy.substitute(MESSAGE));
	}

	@Test
	public void sqlServerAndOracleErrorPaths() throws Exception {
		assertTrue(check("DATA_TYPE_MSSQL=1", "mysql=0", "DATABASE_SERVER=127.0.0.1:1", "DATABASE_NAME=ahoova",
				"DATABASE_USERNAME=sa", "DATABASE_PASSWORD=secret"));
		assertMessageStartsWith("SQLServer拒绝连接");

		assertTrue(check("DATA_TYPE_ORACLE=1", "mysql=0", "DATABASE_SERVER=127.0.0.1", "DATABASE_NAME=orcl",
				"DATABASE_USERNAME=system", "DATABASE_PASSWORD=secret"));
		// Without a port in DATABASE_SERVER, Oracle is rejected before any connection attempt.
		assertMessageStartsWith("必须填写Oracle数据库端口");

		assertTrue(check("DATA_TYPE_ORACLE=1", "mysql=0", "DATABASE_SERVER=127.0.0.1:1", "DATABASE_NAME=orcl",
				"DATABASE_USERNAME=system", "DATABASE_PASSWORD=secret"));
		assertMessageStartsWith("Oracle网络适配器");
	}
}
