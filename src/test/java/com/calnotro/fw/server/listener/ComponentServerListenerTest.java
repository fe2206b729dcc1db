package com.calnotro.fw.server.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnotro.fw.test.IceClient;

import org.junit.Test;

/**
 * 经监听器启动组件服务器(无停止方法, 需独立JVM)
 */
public class ComponentServerListenerTest {

	@Test
	public void startsTheServerOnItsThreadAndInterruptsIt() throws Exception {
		ComponentServerListener listener = new ComponentServerListener();
		listener.contextInitialized(null);
		ComponentServerListener.thread.join(30000);
		assertEquals("echo:web", IceClient.call("com.calnotro.fw.test.EchoPrx", "web"));
		listener.contextDestroyed(null);
		assertTrue(ComponentServerListener.thread.isInterrupted());
	}

}
