package com.calnotro.fw.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 组件Servant对象建造工厂
 */
public class ComponentServantFactory {

	private static Logger log =  LoggerFactory.getLogger(ComponentServantFactory.class);

	/**
	 * Servant对象池<proxyName, servant>
	 */
	@SuppressWarnings("rawtypes")
	private static Map<String, Ice.Object> servantPool = new ConcurrentHashMap<>(200, 0.75f, 256);

	/**
	 * 获取提供ICE服务的servant对象
	 * 
	 * @param proxyName
	 *            客户端请求使用的用于连接ICE服务的proxy标识, 即服务接口名称(必须以Prx结尾)
	 * @return servant对象, 加载失败时为null
	 */
	@SuppressWarnings("rawtypes")
	public static Ice.Object getServantBean(String proxyName) {
		// 查询缓存的servant对象
		Ice.Object servant = servantPool.get(proxyName);
		// 如果servant不存在
		if (null == servant) {
			// 解析服务接口名称(interfaceName)
			String interfaceName = parseInterfaceName(proxyName);
			// 解析ICE服务实现类名称(implementName)
			String implementName = parseImplementName(proxyName);

			log.debug("查找ICE服务(servant对象), 使用标识(proxyName):{}", proxyName);
			log.debug("使用ICE服务接口类[{}]创建服务", interfaceName);
			log.debug("使用ICE服务实现类[{}]提供服务", implementName);
			//加载/获取servant对象
			servant = loadServantInstance(interfaceName, implementName);
			// ConcurrentHashMap不接受null值, 只缓存加载成功的servant
			if (null != servant) {
				// Concurrent first requests for one name may each build an instance; the later put
				// replaces the earlier one, and each caller keeps the instance it built.
				servantPool.put(proxyName, servant);
			}
		}
		return servant;
	}

	/**
	 * 解析ICE服务实现类名称, 使用约定的规则解析实现类的名称
	 * 
	 * @param proxyName
	 * @return 实现类名称, proxyName不以Prx结尾或没有包名时为null
	 */
	private static String parseImplementName(String proxyName) {
		if (!proxyName.endsWith(ComponentServerConfig.REGEX_PROXY_SUFFIX) || !proxyName.contains(".")) {
			log.error("输入的proxyName[{}]错误", proxyName);
			return null;
		}
		// 查找服务接口名称最后一个点(.)的位置
		int lastPointIndex = proxyName.lastIndexOf(".");
		// Example: "com.x.AddressBookPrx" gives "com.x.impl.AddressBookImpl"; a name without a
		// package dot was turned away above.
		String sub = proxyName.substring(lastPointIndex + 1);
		// 去掉后三个字母
		String clazzName = sub.substring(0, sub.length() - 3);
		// 实现类包名规定在[接口所在包下的impl]包
		// 实现类名称规定是[去掉Prx的类名+Impl]如: AddressBookPrx对应的实现类就是AddressBookImpl
		StringBuilder sb = new StringBuilder();
		sb.append(proxyName.substring(0, lastPointIndex));
		sb.append(".impl.").append(clazzName).append("Impl");
		String implementName = sb.toString();
		return implementName;
	}

	/**
	 * 解析服务接口类名称, 接口类的名称一般约定是: [serviceName+Prx] 如AddressBookPrx
	 * 
	 * @param proxyName
	 * @return 接口类名称, proxyName不以Prx结尾时为null
	 */
	private static String parseInterfaceName(String proxyName) {
		if (!proxyName.endsWith(ComponentServerConfig.REGEX_PROXY_SUFFIX)) {
			log.error("输入的proxyName[{}]错误", proxyName);
			return null;
		}
		// 查找REGEX_PROXY_SUFFIX的位置
		int prxIndex = proxyName.lastIndexOf(ComponentServerConfig.REGEX_PROXY_SUFFIX);
		// 获取名称
		String itfc = proxyName.substring(0, prxIndex);
		// Example: "com.x.AddressBookPrx" gives "com.x.AddressBook".
		return itfc;
	}

	/**
	 * 加载servant实例(ICE服务接口实现类实例)
	 * 
	 * @param interfaceName
	 *            用于建造servant的接口名称
	 * @param implementName
	 *            用于获取servant实例的实现类名称
	 * @return servant实例, 加载失败时为null
	 */
	@SuppressWarnings("rawtypes")
	private static Ice.Object loadServantInstance(String interfaceName, String implementName) {
		// A null implementName from a bad proxyName fails here and yields null, so such names are
		// never cached and are parsed again on each request.
		try {
			// 获取Servant实现类Class对象(此时不执行类的静态初始化)
			Class clazz = Class.forName(implementName, false, ComponentServantFactory.class.getClassLoader());
			// 实现类必须是ICE servant, 否则不予建造
			if (!Ice.Object.class.isAssignableFrom(clazz)) {
				log.error("实现类[{}]不是ICE服务实现类", implementName);
				return null;
			}
			// 使用默认构造器建造Servant实例
			// The class needs an accessible no-arg constructor; its static initialisation runs at
			// newInstance, and Errors thrown there pass the catch below.
			return (Ice.Object) clazz.newInstance();
		} catch (Exception e) {
			log.error("加载组件服务示例失败：", e);
		}
		return null;
	}

}
