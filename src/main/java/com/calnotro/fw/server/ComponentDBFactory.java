/*
 * Configures the Proxool connection pools from the XML resource named by
 * ComponentServerConfig.DB_CONFIG and logs the start, end and duration; failures are logged rather
 * than thrown, so callers carry on.
 */
package com.calnotro.fw.server;

import com.calnotro.fw.common.util.DateKit;

import java.io.InputStreamReader;
import java.util.Date;

import org.logicalcobwebs.proxool.ProxoolException;
import org.logicalcobwebs.proxool.configuration.JAXPConfigurator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 组件数据库连接池初始化
 */
public class ComponentDBFactory {

	private static Logger log =  LoggerFactory.getLogger(ComponentDBFactory.class);
	
	/**
	 * 初始化数据库连接池
	 */
	public static void init() {
		long startTime = new Date().getTime();
		log.info("组件服务器初始化数据库开始：{}", DateKit.formatDate(startTime, "yyyy-MM-dd HH:mm:ss.SSS"));
		// getResourceAsStream returns null for a missing resource, and the reader constructor then
		// throws NullPointerException, which lands in the generic catch below.
		try (InputStreamReader in = new InputStreamReader(ComponentDBFactory.class.getResourceAsStream(ComponentServerConfig.DB_CONFIG))) {
			// The false argument turns off XML validation.
			JAXPConfigurator.configure(in, false);
		} catch (ProxoolException pe) {
			log.error("组件服务器初始化数据库出错[ProxoolException]：{}", pe);
		} catch (Exception e) {
			log.error("组件服务器初始化数据库出错[Exception]：{}", e);
		}
		long endTime = new Date().getTime();
		log.info("组件服务器初始化数据库结束：{}", DateKit.formatDate(endTime, "yyyy-MM-dd HH:mm:ss.SSS"));
		log.info("组件服务器初始化数据库耗时：{} ms", endTime - startTime);
	}
	
}
