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
	
	@Override
	public void contextInitialized(ServletContextEvent event) {
		log.info("ComponentServerListener启动");
		if (thread == null) {
			// Startup runs on its own thread so container startup does not wait on Ice and
			// database setup.
			thread = new Thread(new Runnable() {
				@Override
				public void run() {
					ComponentServer iceServer = new ComponentServer();
					//启动组件服务器
					iceServer.start();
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
			// Interrupting does not touch the Ice communicator or adapter; thread is never reset,
			// so a later contextInitialized starts nothing.
			thread.interrupt();
		}
		log.info("ComponentServerListener销毁完成");
	}

	
}
