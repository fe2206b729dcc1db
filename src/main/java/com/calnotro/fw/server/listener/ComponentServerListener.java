package com.calnotro.fw.server.listener;

import com.calnotro.fw.server.ComponentServer;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 监听容器启动, 关闭
 */
public class ComponentServerListener implements ServletContextListener {

	private static Logger log =  LoggerFactory.getLogger(ComponentServerListener.class);
	/**
	 * 用于启动组件服务器的线程
	 */
	public static Thread thread = null;
	/**
	 * 该线程启动的组件服务器
	 */
	private static ComponentServer server = null;
	
	@Override
	public void contextInitialized(ServletContextEvent event) {
		log.info("ComponentServerListener启动");
		if (thread == null) {
			// Startup runs on its own thread so container startup does not wait on Ice and
			// database setup.
			thread = new Thread(new Runnable() {
				@Override
				public void run() {
					server = new ComponentServer();
					//启动组件服务器
					server.start();
				}
			});
			thread.start();
		}
		log.info("ComponentServerListener启动完成");
	}

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		log.info("ComponentServerListener销毁");
		if(thread != null){
			// Waits for startup to end, then destroys the communicator with its adapter; thread is
			// reset, so a later contextInitialized starts the server again.
			thread.interrupt();
			try {
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			server.destroy();
			thread = null;
		}
		log.info("ComponentServerListener销毁完成");
	}

	
}
