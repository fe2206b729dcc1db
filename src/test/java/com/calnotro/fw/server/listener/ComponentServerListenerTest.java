/*
 * Runs one full listener lifecycle with null servlet contexts. It starts the server, serves a
 * call, stops it and proves the port is closed, then starts it again and serves another call.
 */
package com.calnotro.fw.server.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calnotro.fw.test.IceClient;

import org.junit.Test;

/**
 * 经监听器启动, 停止并再次启动组件服务器(连接池留在JVM中, 需独立JVM)
 */
public class ComponentServerListenerTest {

	@Test
	public void startsTheServerOnItsThreadAndDestroysItWhenStopped() throws Exception {
		ComponentServerListener listener = new ComponentServerListener();
		listener.contextInitialized(null);
		Thread started = ComponentServerListener.thread;
		// Waits up to 30 seconds on the server thread before the first call.
		started.join(30000);
		assertEquals("echo:web", IceClient.call("com.calnotro.fw.test.EchoPrx", "web"));
		listener.contextDestroyed(null);
		// Stopping is expected to interrupt the thread saved at start.
		assertTrue(started.isInterrupted());
		try {
			IceClient.call("com.calnotro.fw.test.EchoPrx", "web");
			fail("组件服务器停止后仍在监听");
		} catch (Ice.ConnectionRefusedException e) {
			// 端口已释放
		}
		// Restarting on the same endpoint only works because the stop released the port.
		listener.contextInitialized(null);
		ComponentServerListener.thread.join(30000);
		assertEquals("echo:again", IceClient.call("com.calnotro.fw.test.EchoPrx", "again"));
	}

}
