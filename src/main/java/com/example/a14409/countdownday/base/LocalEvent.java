package com.example.a14409.countdownday.base;

import com.google.common.eventbus.EventBus;

/**
 * In-process events. theme is posted when the theme changes; its subscribers repaint through
 * ViewUtils.setBg.
 */
public class LocalEvent {
    public static final EventBus theme = new EventBus("theme");
}
