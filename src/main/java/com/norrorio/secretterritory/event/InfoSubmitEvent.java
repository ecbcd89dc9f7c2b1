package com.norrorio.secretterritory.event;

/**
 * 认证提交事件
 */
public class InfoSubmitEvent {
}
