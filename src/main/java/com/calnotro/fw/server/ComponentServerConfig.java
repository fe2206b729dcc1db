package com.calnotro.fw.server;

/**
 * 组件服务器配置和规约
 */
public class ComponentServerConfig {

	/**
	 * 组件服务器配置文件名
	 */
	public static final String SERVER_CONFIG = "config/ice_server_config";
	
	/**
	 * 数据库连接池配置文件
	 */
	public static final String DB_CONFIG = "/config/proxool.xml";
	
	/**
	 * 组件服务器提供的接口名规定后缀
	 */
	public static final String REGEX_PROXY_SUFFIX = "Prx";
	
}
