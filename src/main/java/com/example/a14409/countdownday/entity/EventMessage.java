package com.example.a14409.countdownday.entity;

/**
 * A message posted on the greenrobot EventBus.
 */
public class EventMessage {
    private final String message;

    public EventMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
