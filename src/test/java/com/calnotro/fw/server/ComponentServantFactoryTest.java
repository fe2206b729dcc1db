/*
 * Checks how ComponentServantFactory resolves a proxy name. The name com.calnotro.fw.test.EchoPrx
 * must give an EchoImpl, and a second lookup must return the very same object. Three other names
 * must give null, among them PlainPrx, whose PlainImpl class does not extend any Ice servant type.
 */
package com.calnotro.fw.server;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calnotro.fw.test.impl.EchoImpl;

import org.junit.Test;

public class ComponentServantFactoryTest {

	@Test
	public void cachesTheServantOfAProxyName() {
		Ice.Object servant = ComponentServantFactory.getServantBean("com.calnotro.fw.test.EchoPrx");
		assertTrue(servant instanceof EchoImpl);
		// assertSame compares identity, so a fresh EchoImpl on each call would fail here.
		assertSame(servant, ComponentServantFactory.getServantBean("com.calnotro.fw.test.EchoPrx"));
	}

	@Test
	public void givesNullForNamesWithoutAServant() {
		assertNull(ComponentServantFactory.getServantBean("com.calnotro.fw.test.Echo"));
		assertNull(ComponentServantFactory.getServantBean("com.calnotro.fw.test.NoSuchPrx"));
		assertNull(ComponentServantFactory.getServantBean("com.calnotro.fw.test.PlainPrx"));
	}

}
