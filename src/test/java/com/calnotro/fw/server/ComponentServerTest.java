/*
 * Starts the whole component server once through its main method with the published configuration.
 * Each test then talks to that server: over Ice through IceClient, or through the JDBC pool that
 * startup registers.
 */
package com.calnotro.fw.server;

import static org.junit.Assert.assertEquals;

import com.calnotro.fw.test.IceClient;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 以发布的配置启动组件服务器(运行至JVM结束, 需独立JVM)
 */
public class ComponentServerTest {

	@BeforeClass
	public static void start() {
		ComponentServer.main(new String[0]);
	}

	@Test
	public void servesByProxyName() {
		assertEquals("echo:a", IceClient.call("com.calnotro.fw.test.EchoPrx", "a"));
		assertEquals("echo:b", IceClient.call("com.calnotro.fw.test.EchoPrx", "b"));
	}

	/**
	 * Ice reports a proxy identity with no registered servant as ObjectNotExistException, which
	 * surfaces on the client.
	 */
	@Test(expected = Ice.ObjectNotExistException.class)
	public void answersObjectNotExistForAMissingClass() {
		IceClient.call("com.calnotro.fw.test.NoSuchPrx", "a");
	}

	@Test
	public void setsUpTheDatabasePool() throws Exception {
		// The proxool.component URL only resolves if server startup has already registered the
		// pool alias with DriverManager.
		try (Connection conn = DriverManager.getConnection("proxool.component")) {
			// Creating the table, inserting a row and reading it back shows that the pooled
			// connection reaches a working database.
			conn.createStatement().execute("CREATE TABLE item (name VARCHAR(20))");
			PreparedStatement insert = conn.prepareStatement("INSERT INTO item (name) VALUES (?)");
			insert.setString(1, "pooled");
			insert.executeUpdate();
			ResultSet rs = conn.createStatement().executeQuery("SELECT name FROM item");
			rs.next();
			assertEquals("pooled", rs.getString(1));
		}
	}

}
