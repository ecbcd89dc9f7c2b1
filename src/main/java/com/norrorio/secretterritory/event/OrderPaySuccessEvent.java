package com.norrorio.secretterritory.event;

/**
 * 发送支付成功事件
 */
public class OrderPaySuccessEvent {
}
