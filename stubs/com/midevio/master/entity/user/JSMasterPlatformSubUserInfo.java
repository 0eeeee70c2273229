package com.midevio.master.entity.user;

/** Stand-in for the master SDK's role info: the role as the game reports it. */
public class JSMasterPlatformSubUserInfo {
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String zoneId;
    private String zoneName;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    @Override
    public String toString() {
        return roleId + " " + roleName + " lv " + roleLevel + " zone " + zoneId + " " + zoneName;
    }
}
