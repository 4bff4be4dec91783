package com.midanor.dop.dealer.geely.model.cason.organization;

/**
 * An employee on a post as the organisation platform returns it.
 */
public class DtEmployee {

    private Long id;
    private Long accountId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }
}
