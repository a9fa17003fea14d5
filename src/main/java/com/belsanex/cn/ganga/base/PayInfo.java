package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/**
 * What a game buys: the item, its price in fen, how many, and the listener that gets the result.
 */
public final class PayInfo {
    private final String itemName;
    /**
     * In fen: 600 is 6 yuan, as in the example's 100 gold.
     */
    private final int price;
    private final int count;
    private final SFOnlinePayResultListener listener;

    /**
     * Nothing is checked here, so a null item or listener and a zero or negative price are kept as
     * given.
     */
    public PayInfo(String itemName, int price, int count, SFOnlinePayResultListener listener) {
        this.itemName = itemName;
        this.price = price;
        this.count = count;
        this.listener = listener;
    }

    public String getItemName() {
        return itemName;
    }

    public int getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public SFOnlinePayResultListener getListener() {
        return listener;
    }
}
