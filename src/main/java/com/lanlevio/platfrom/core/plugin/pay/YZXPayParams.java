/*
 * Holds one purchase from the game; YZXSDK.onPayOrder sends its declared fields as the order form
 * and afterwards stores the server's id in orderID.
 */
package com.lanlevio.platfrom.core.plugin.pay;

/** price 以分为单位 */
public class YZXPayParams {

    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * An int, so an unset level is sent as "0" rather than as an empty string.
     */
    private int roleLevel;
    private String vip;
    private String partyName;
    private String productName;
    /**
     * Sent as the plain number of fen, for example 600 as "600".
     */
    private int price;
    /**
     * Null until the order answer arrives, but still read by the reflection in YZXSDK, so the
     * order request carries it as an empty orderID key.
     */
    private String orderID;

    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public int getRoleLevel() { return roleLevel; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public String getVip() { return vip; }
    public void setVip(String vip) { this.vip = vip; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public String getOrderID() { return orderID; }
    public void setOrderID(String orderID) { this.orderID = orderID; }
}
