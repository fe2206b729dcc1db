package com.calnotro.fw.server;

import static org.junit.Assert.assertEquals;

import com.calnotro.fw.test.IceClient;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 以配置的端点启动组件服务器(无停止方法, 需独立JVM)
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

	@Test(expected = Ice.ObjectNotExistException.class)
	public void answersObjectNotExistForAMissingClass() {
		IceClient.call("com.calnotro.fw.test.NoSuchPrx", "a");
	}

}
