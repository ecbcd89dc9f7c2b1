package com.norrorio.secretterritory.event;

/**
 * 已经认证过事件
 */
public class HadVerify {
}
