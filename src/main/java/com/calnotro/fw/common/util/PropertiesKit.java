/*
 * Loads the named resource bundle and copies each key with its string value into a new HashMap
 * that the caller owns; a bundle that cannot be found makes getBundle throw.
 */
package com.calnotro.fw.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * 属性配置工具
 */
public class PropertiesKit {

	/**
	 * 读取资源包中的全部配置
	 * 
	 * @param bundleName
	 *            资源包名称, 如config/ice_server_config
	 * @return 全部配置<key, value>
	 */
	public static Map<String, String> getBundleAllProperties(String bundleName) {
		ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
		Map<String, String> properties = new HashMap<>();
		// keySet also covers keys inherited from parent bundles, so those are copied as well.
		for (String key : bundle.keySet()) {
			properties.put(key, bundle.getString(key));
		}
		return properties;
	}

}
