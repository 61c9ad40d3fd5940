/*
 * Plain mutable holder for one row of a calculation detail. Every value is kept as a String, so
 * any numeric parsing or formatting happens in the code that fills or reads it.
 */
package com.evdara.bbzf.model;

public final class CalculatDetailModel {
    /**
     * All six fields start null, and no setter validates or converts what it stores, so a getter
     * returns null for any field never set.
     */
    private String month;
    private String monthMoney;
    private String monthRate;
    private String monthSelf;
    private String total;
    private String totalRate;

    public final String getMonth() {
        return month;
    }

    public final void setMonth(String month) {
        this.month = month;
    }

    public final String getMonthMoney() {
        return monthMoney;
    }

    public final void setMonthMoney(String monthMoney) {
        this.monthMoney = monthMoney;
    }

    public final String getMonthRate() {
        return monthRate;
    }

    public final void setMonthRate(String monthRate) {
        this.monthRate = monthRate;
    }

    public final String getMonthSelf() {
        return monthSelf;
    }

    public final void setMonthSelf(String monthSelf) {
        this.monthSelf = monthSelf;
    }

    public final String getTotalRate() {
        return totalRate;
    }

    public final void setTotalRate(String totalRate) {
        this.totalRate = totalRate;
    }

    public final String getTotal() {
        return total;
    }

    public final void setTotal(String total) {
        this.total = total;
    }
}
