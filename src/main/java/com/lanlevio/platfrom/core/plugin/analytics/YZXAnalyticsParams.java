/*
 * Holds a role report from the game; YZXSDK.submitInfo sends it by reading these declared fields,
 * so each field name is a form key and adding, removing or renaming a field changes the request.
 */
package com.lanlevio.platfrom.core.plugin.analytics;

public class YZXAnalyticsParams {

    /**
     * Every value is a string sent as it stands; a field left null reaches the server as an empty
     * string.
     */
    private String type;
    private String serverid;
    private String servername;
    private String roleid;
    private String rolename;
    private String rolelevel;
    private String vip;
    private String moneyNum;
    private String partyName;
    private String roleCreateTime;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getServerid() { return serverid; }
    public void setServerid(String serverid) { this.serverid = serverid; }
    public String getServername() { return servername; }
    public void setServername(String servername) { this.servername = servername; }
    public String getRoleid() { return roleid; }
    public void setRoleid(String roleid) { this.roleid = roleid; }
    public String getRolename() { return rolename; }
    public void setRolename(String rolename) { this.rolename = rolename; }
    public String getRolelevel() { return rolelevel; }
    public void setRolelevel(String rolelevel) { this.rolelevel = rolelevel; }
    public String getVip() { return vip; }
    public void setVip(String vip) { this.vip = vip; }
    public String getMoneyNum() { return moneyNum; }
    public void setMoneyNum(String moneyNum) { this.moneyNum = moneyNum; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public String getRoleCreateTime() { return roleCreateTime; }
    public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
}
