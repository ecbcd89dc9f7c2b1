package com.norrorio.secretterritory.event;

/**
 * 登录成功的事件
 */
public class LoginEvent {
}
