package com.norrorio.secretterritory.event;

/**
 * 离开跑步页面的事件
 */
public class LeaveRunningEvent {
}
