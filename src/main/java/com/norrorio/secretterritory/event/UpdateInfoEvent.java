package com.norrorio.secretterritory.event;

/**
 * 更新用户信息事件
 */
public class UpdateInfoEvent {
}
