/*
 * Calls a server servant without generated stubs. It builds a proxy from the identity plus the
 * configured Server.EndPoint and sends the operation "call" through ice_invoke. The input and the
 * reply are each one string inside an encapsulation, and EchoImpl reuses the same encode/decode
 * pair on the server side.
 */
package com.calnotro.fw.test;

import com.calnotro.fw.common.util.PropertiesKit;
import com.calnotro.fw.server.ComponentServerConfig;

/**
 * 测试用ICE客户端, 使用ice_invoke调用服务, 无需生成代码
 */
public class IceClient {

	/**
	 * Created when the class loads and shared by every call.
	 */
	private static Ice.Communicator communicator = Ice.Util.initialize();

	/**
	 * 在配置的端点上调用proxyName服务, 参数和结果都是一个字符串
	 */
	public static String call(String proxyName, String input) {
		// The configuration is read again on each call, so a changed bundle takes effect at once.
		String endPoint = PropertiesKit.getBundleAllProperties(ComponentServerConfig.SERVER_CONFIG).get("Server.EndPoint");
		// The call with proxy name com.calnotro.fw.test.EchoPrx and input "a" gives the string
		// "com.calnotro.fw.test.EchoPrx:" plus the endpoint.
		Ice.ObjectPrx proxy = communicator.stringToProxy(proxyName + ":" + endPoint);
		Ice.ByteSeqHolder result = new Ice.ByteSeqHolder();
		proxy.ice_invoke("call", Ice.OperationMode.Normal, encode(communicator, input), result);
		return decode(communicator, result.value);
	}

	public static byte[] encode(Ice.Communicator communicator, String value) {
		Ice.OutputStream out = Ice.Util.createOutputStream(communicator);
		out.startEncapsulation();
		out.writeString(value);
		out.endEncapsulation();
		return out.finished();
	}

	public static String decode(Ice.Communicator communicator, byte[] bytes) {
		Ice.InputStream in = Ice.Util.createInputStream(communicator, bytes);
		// This expects exactly the layout that encode writes: one encapsulation holding one
		// string.
		in.startEncapsulation();
		String value = in.readString();
		in.endEncapsulation();
		return value;
	}

}
