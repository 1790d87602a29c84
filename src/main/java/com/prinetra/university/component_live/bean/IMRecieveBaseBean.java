/*
 * Holds the code and command numbers found on received IM payloads. cmd is the only field with a
 * setter.
 */
package com.prinetra.university.component_live.bean;

import java.io.Serializable;

public class IMRecieveBaseBean implements Serializable {
    private int code;
    private int command;
    private int cmd;

    public int getCode() {
        return code;
    }

    public int getCommand() {
        return command;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }
}
