/*
 * Carries a funds title, a balance and an explanation URL as a mutable bean with plain accessors;
 * unlike the other classes here it does not implement Serializable.
 */
package com.garritia.youchi.vo.shop;

public class ShopFunds {

    private String fundsTitle;
    /**
     * Boxed Double, so an unset balance stays null and unboxing it to double throws
     * NullPointerException; binary floating point is not exact decimal, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private Double balance;
    private String explainUrl;

    public String getFundsTitle() {
        return fundsTitle;
    }

    public void setFundsTitle(String fundsTitle) {
        this.fundsTitle = fundsTitle;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getExplainUrl() {
        return explainUrl;
    }

    public void setExplainUrl(String explainUrl) {
        this.explainUrl = explainUrl;
    }

    @Override
    public String toString() {
        // Strings are quoted but balance is printed bare, so a null balance shows as balance=null.
        return "ShopFunds{" +
                "fundsTitle='" + fundsTitle + '\'' +
                ", balance=" + balance +
                ", explainUrl='" + explainUrl + '\'' +
                '}';
    }
}
