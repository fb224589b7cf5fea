package com.hzmxiaomi.entity;

/** Channel SDK stand-in: keeps only what the other stand-ins read; amount in yuan. */
public class OrderInfo {

    private String cpOrderID;
    private String goodsName;
    private int amount;

    public String getCpOrderID() { return cpOrderID; }
    public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public void setGoodsDesc(String goodsDesc) { }
    public void setCount(int count) { }
    public void setGoodsID(String goodsID) { }
    public void setExtrasParams(String extrasParams) { }
}
