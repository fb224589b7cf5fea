package com.hzmxiaomi.entity;

/** Channel SDK stand-in: keeps only what the other stand-ins read. */
public class GameRoleInfo {

    private String serverName;
    private String gameRoleName;

    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getGameRoleName() { return gameRoleName; }
    public void setGameRoleName(String gameRoleName) { this.gameRoleName = gameRoleName; }
    public void setServerID(String serverID) { }
    public void setGameRoleID(String gameRoleID) { }
    public void setGameBalance(String gameBalance) { }
    public void setVipLevel(String vipLevel) { }
    public void setGameUserLevel(String gameUserLevel) { }
    public void setPartyName(String partyName) { }
    public void setRoleCreateTime(String roleCreateTime) { }
    public void setPartyId(String partyId) { }
    public void setGameRoleGender(String gameRoleGender) { }
    public void setGameRolePower(String gameRolePower) { }
    public void setPartyRoleId(String partyRoleId) { }
    public void setPartyRoleName(String partyRoleName) { }
    public void setProfessionId(String professionId) { }
    public void setProfession(String profession) { }
    public void setFriendlist(String friendlist) { }
}
