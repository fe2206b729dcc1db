/*
 * Answers every invocation, whatever its operation name, by decoding the string argument and
 * replying "echo:" plus that string.
 */
package com.calnotro.fw.test.impl;

import com.calnotro.fw.test.IceClient;

/**
 * 测试服务, 对应proxy标识com.calnotro.fw.test.EchoPrx, 返回"echo:"加参数
 */
public class EchoImpl extends Ice.Blobject {

	@Override
	public boolean ice_invoke(byte[] inParams, Ice.ByteSeqHolder outParams, Ice.Current current) {
		Ice.Communicator communicator = current.adapter.getCommunicator();
		outParams.value = IceClient.encode(communicator, "echo:" + IceClient.decode(communicator, inParams));
		// Returning true tells Ice that outParams holds a normal reply, not a user exception.
		return true;
	}

}
