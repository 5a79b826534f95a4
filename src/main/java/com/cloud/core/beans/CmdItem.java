/*
 * Immutable pair of a command id and its display name; both are fixed by the constructor because
 * there are no setters.
 */
package com.cloud.core.beans;

/**
 * 命令项(对话框按钮等): 命令id 与 显示名称
 */
public class CmdItem {
    private String commandId = "";
    private String commandName = "";

    public CmdItem(String commandId, String commandName) {
        this.commandId = commandId;
        this.commandName = commandName;
    }

    public String getCommandId() {
        return commandId;
    }

    public String getCommandName() {
        return commandName;
    }
}
