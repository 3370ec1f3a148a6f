// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// One bar (K entity) as the chart reads it; the app's MinuteParent implements every member.
package com.github.wangyiqian.stockchart.entities;

public interface IKEntity {
    /** getFlag() bit for a padding bar that holds no data (the app pads with flag = 1). */
    int FLAG_EMPTY = 1;

    float getOpenPrice();
    void setOpenPrice(float openPrice);
    float getClosePrice();
    void setClosePrice(float closePrice);
    float getHighPrice();
    void setHighPrice(float highPrice);
    float getLowPrice();
    void setLowPrice(float lowPrice);
    long getVolume();
    void setVolume(long volume);
    /** Epoch millis of the bar. */
    long getTime();
    void setTime(long time);
    Float getAvgPrice();
    void setAvgPrice(Float avgPrice);
    int getFlag();
    void setFlag(int flag);
}
