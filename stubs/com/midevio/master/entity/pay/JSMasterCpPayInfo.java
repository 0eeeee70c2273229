package com.midevio.master.entity.pay;

/**
 * Stand-in for the master SDK's pay info: the game's order. Fields that the game does not send
 * keep their defaults.
 */
public class JSMasterCpPayInfo {
    private String terminalId;
    private String extraData;
    private int amount;
    private int count;
    private int ratio;
    private String productId;
    private String productName;
    private String productNameNoCount;
    private String developerUrl;
    private String privateInfo;
    private String zoneId;
    private String zoneName;
    private JSMasterCpUserInfo cpUserInfo;

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRatio() {
        return ratio;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNameNoCount() {
        return productNameNoCount;
    }

    public String getDeveloperUrl() {
        return developerUrl;
    }

    public String getPrivateInfo() {
        return privateInfo;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public JSMasterCpUserInfo getCpUserInfo() {
        return cpUserInfo;
    }

    public void setCpUserInfo(JSMasterCpUserInfo cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }
}
