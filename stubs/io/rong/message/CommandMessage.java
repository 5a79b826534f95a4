// Stand-in for the RongCloud IM client SDK (io.rong.*), which is not served: it talks to the local stubs/imserver.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/** Stand-in for RongCloud's io.rong.message.CommandMessage: a named command with a data string. */
public class CommandMessage extends MessageContent {
    private String name;
    private String data;

    private CommandMessage(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public CommandMessage(byte[] bytes) {
        JSONObject o = parse(bytes);
        name = o.optString("name");
        data = o.optString("data");
    }

    public static CommandMessage obtain(String name, String data) {
        return new CommandMessage(name, data);
    }

    @Override
    public byte[] encode() {
        return toBytes(json("name", name, "data", data));
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
