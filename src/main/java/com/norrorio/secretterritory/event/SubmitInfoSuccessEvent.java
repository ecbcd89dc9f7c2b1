package com.norrorio.secretterritory.event;

/**
 * 认证过后的事件
 */
public class SubmitInfoSuccessEvent {
}
