/*
 * Has no constructor, so a frame starts with command 0 and null data until the setters fill them.
 * T lets one frame class carry a different payload type for each command.
 */
package com.prinetra.university.component_live.bean;

/**
 * A chat server frame with its command and typed data, posted on the event bus.
 */
public class IMRecieveBean<T> {
    private int command;
    private T data;

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
