/*
 * Maps one row of nd_nowbankdepositid and extends SketchForm, which supplies the key, org, dealer
 * code and timestamps. Bank, account name, account number, amount and deposit date are all plain
 * Strings. Dynamic insert and update keep null or unchanged columns out of the generated SQL.
 */
package com.midanor.dop.dealer.geely.model.sketch;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * A current bank deposit of the dealer company (现有银行存款), several per org.
 */
@Entity
@Table(name = "nd_nowbankdepositid")
@DynamicInsert
@DynamicUpdate
public class Nowbankdepositid extends SketchForm {

    //开户银行
    private String bankname;
    //账户名称
    private String accountname;
    //银行账号
    private String account;
    //存款金额
    private String amount;
    //存款日期
    private String depositdate;

    @Column(name = "bank_name")
    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    @Column(name = "account_name")
    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    @Column(name = "account")
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * The amount is text, so it cannot be summed in SQL without a cast and is stored with any
     * separators as entered.
     */
    @Column(name = "amount")
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Text rather than a date, so sorting on this column compares characters; for example, "9"
     * sorts after "10".
     */
    @Column(name = "deposit_date")
    public String getDepositdate() {
        return depositdate;
    }

    public void setDepositdate(String depositdate) {
        this.depositdate = depositdate;
    }
}
