package com.norrorio.secretterritory.event;

/**
 * 注销过后事件
 */
public class LogoutEvent {
}
