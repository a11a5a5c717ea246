/*
 * One withdrawal record with title, pay time and amount, all kept as the strings the reply sent.
 */
package com.evvania.job.moudle.person.bean;

/**
 * 提现记录
 */
public class TiXianHistoryBean {

    private String title;
    private String paytime;
    private String paymoney;

    public String getTitle() {
        return title;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getPaymoney() {
        return paymoney;
    }
}
