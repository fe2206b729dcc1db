/*
 * Starts an Ice server: copies each entry of the server resource bundle into Ice properties,
 * creates the communicator and an object adapter on the configured endpoint, sends all requests
 * through ComponentServantLocator, optionally sets up the database pool, and activates the
 * adapter. start returns after activation without waiting for shutdown, and destroy later tears
 * the communicator down.
 */
package com.calnotro.fw.server;

import Ice.Communicator;
import Ice.InitializationData;
import Ice.ObjectAdapter;
import Ice.Properties;
import Ice.ServantLocator;
import Ice.Util;

import com.calnotro.fw.common.util.DateKit;
import com.calnotro.fw.common.util.PropertiesKit;

import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 组件ICE服务器
 */
public class ComponentServer{

	private static Logger log =  LoggerFactory.getLogger(ComponentServer.class);
	
	/**
	 * Set by start; destroy reads only the communicator.
	 */
	private Communicator communicator = null;
	private ObjectAdapter objectAdapter = null;
	private ServantLocator servantLocator = null;

	public static void main(String[] args) {
		ComponentServer iceServer = new ComponentServer();
		log.debug("开始启动组件服务器...");
		iceServer.start();
	}

	/**
	 * 启动iceServer服务
	 */
	public void start(){
		long startTime = new Date().getTime();
		log.info("组件服务器启动开始：{}", DateKit.formatDate(startTime, "yyyy-MM-dd HH:mm:ss.SSS"));
		// 创建Ice.Properties 对象
		Properties prop = Util.createProperties();
		// Because every key is copied, any Ice setting placed in this bundle reaches the
		// communicator along with the Server.* keys read below.
		Map<String, String> config = PropertiesKit.getBundleAllProperties(ComponentServerConfig.SERVER_CONFIG);
		for (String key : config.keySet()) {
			prop.setProperty(key, config.get(key));
		}
		log.info("组件服务器运行环境配置:{}", config);
		// 使用配置属性初始化Communicator
		InitializationData initData = new InitializationData();
		initData.properties = prop;
		communicator = Util.initialize(initData);
		log.info("组件服务器Communicator对象成功.");
		//获取服务器配置
		String adapterId = config.get("Server.AdapterId");
		String endPoint = config.get("Server.EndPoint");
		log.info("组件服务器当前使用适配器Id[{}], 监听请求端点[{}]", adapterId, endPoint);
		objectAdapter = communicator.createObjectAdapterWithEndpoints(adapterId, endPoint);
		servantLocator = new ComponentServantLocator();
		// The empty category makes the locator serve identities that have no category, so the
		// identity name alone picks the servant.
		objectAdapter.addServantLocator(servantLocator,"");
		//初始化组件服务数据库
		String initDBFactory = config.get("Server.initDBFactory");
		// The pool is configured before the adapter is activated, so the first requests find it;
		// only the exact value "true" enables it.
		if("true".equals(initDBFactory)){
			ComponentDBFactory.init();
		}
		objectAdapter.activate();
		// The identity hash of this server becomes the name of the thread that ran start.
		String threadName = String.valueOf(System.identityHashCode(this));
		log.info("组件服务器启动线程[{}]", threadName);
		log.info("组件服务器启动成功!");
		long endTime = new Date().getTime();
		log.info("组件服务器启动完成：{}", DateKit.formatDate(endTime, "yyyy-MM-dd HH:mm:ss.SSS"));
		log.info("本次启动耗时：{} ms", endTime - startTime);
		//设置线程名称
		Thread.currentThread().setName(threadName);
	}
	
	/**
	 * 停止iceServer服务, 销毁Communicator及其对象适配器
	 */
	public void destroy(){
		// Null when start never reached initialize; destroying the communicator also destroys its
		// object adapter.
		if(communicator != null){
			communicator.destroy();
		}
	}

}
