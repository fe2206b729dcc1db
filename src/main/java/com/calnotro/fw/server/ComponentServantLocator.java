/*
 * Resolves each incoming Ice request to a servant by treating the identity name as a proxy
 * interface name and asking ComponentServantFactory for the cached or newly loaded implementation;
 * no cleanup is done after a request.
 */
package com.calnotro.fw.server;

import Ice.Current;
import Ice.LocalObjectHolder;
import Ice.ServantLocator;
import Ice.UserException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 组件服务Servant定位器
 */
public class ComponentServantLocator implements ServantLocator {

	private static Logger log =  LoggerFactory.getLogger(ComponentServantLocator.class);

	/*
	 * (non-Javadoc)
	 * 
	 * @see Ice.ServantLocator#locate(Ice.Current, Ice.LocalObjectHolder)
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Ice.Object locate(Current curr, LocalObjectHolder cookie) throws UserException {
		log.debug("Calling Current Id :{}", curr.id.name);
		// 使用id.name直接查找提供该服务的Servant对象
		if(null != curr.id.name){
			// Example: the name "com.x.AddressBookPrx" loads com.x.impl.AddressBookImpl on first
			// use, and later calls reuse it from the factory's pool.
			Ice.Object target = ComponentServantFactory.getServantBean(curr.id.name);
			// 返回Servant对象
			return target;
		}
		// A null result, here or from a failed load, makes Ice report the object as nonexistent to
		// the caller.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see Ice.ServantLocator#finished(Ice.Current, Ice.Object, java.lang.Object)
	 */
	@SuppressWarnings({ "rawtypes", "deprecation" })
	@Override
	public void finished(Current curr, Ice.Object servant, java.lang.Object cookie) throws UserException {
		// 默认为空
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see Ice.ServantLocator#deactivate(java.lang.String)
	 */
	@Override
	public void deactivate(String s) {
		// 默认为空
	}

}
