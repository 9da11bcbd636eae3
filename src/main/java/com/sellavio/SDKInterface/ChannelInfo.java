/*
 * Describes one channel of a device by device ID, channel number, nextern value, online flag, name
 * and enable flag. It is filled through setters and dumped to the log through print with a
 * caller-chosen tag suffix.
 */
package com.sellavio.SDKInterface;

import com.anxinnet.lib360net.Util.UtilYF;

public class ChannelInfo {
    /**
     * Package-private like every field here, so classes in the same package can set it directly.
     */
    String devID;


    int chn;
    int nextern;

    int online;  //在线离线状态
    String chnnelName;  //通道名称
    int enable;  //通道启用禁用


    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }


    public int getChn() {
        return chn;
    }

    public void setChn(int chn) {
        this.chn = chn;
    }

    public int getNextern() {
        return nextern;
    }

    public void setNextern(int nextern) {
        this.nextern = nextern;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getChnnelName() {
        return chnnelName;
    }

    public void setChnnelName(String chnnelName) {
        this.chnnelName = chnnelName;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    /**
     * The log tag is built as "A" + "sdk" + Tag1, so a Tag1 of "List" logs under "AsdkList"; the
     * message lists every field.
     */
    public void print(String Tag1) {
        UtilYF.Log(UtilYF.KeyProcess, "A" + "sdk" + Tag1, UtilYF.getLineInfo() + " devID " + devID +
                "  chn " + chn +
                " chnnelName " + chnnelName +
                " nextern " + nextern +
                " enable " + enable +
                " online " + online

        );
    }
}
