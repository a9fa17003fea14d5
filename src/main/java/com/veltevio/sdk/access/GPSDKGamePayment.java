package com.veltevio.sdk.access;

/**
 * What a game buys: the item, its price and the game's order serial.
 */
public class GPSDKGamePayment {
    public final String itemName;
    /**
     * A float, where PayInfo uses int fen; the example passes 6f.
     */
    public final float price;
    public final String serialNumber;

    public GPSDKGamePayment(String itemName, float price, String serialNumber) {
        this.itemName = itemName;
        this.price = price;
        this.serialNumber = serialNumber;
    }
}
