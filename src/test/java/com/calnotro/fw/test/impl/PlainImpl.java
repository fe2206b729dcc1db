package com.calnotro.fw.test.impl;

/**
 * 不是ICE servant的类, 对应proxy标识com.calnotro.fw.test.PlainPrx
 */
public class PlainImpl {
}
