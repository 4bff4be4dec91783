/*
 * Pairs a User with a random hex token string and the time of its last access, all three
 * replaceable through setters.
 */
package com.midanor.dop.dealer.geely.model;

import com.midanor.dop.dealer.geely.model.users.User;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;

public class Token {
    String tokenStr;

    /**
     * 最后访问时间
     */
    Date lastAccessTime;

    User user;

    /**
     * The string is the MD5 hex (32 characters) of the user's hashCode joined with a random UUID,
     * so two tokens for one user differ; a null user throws NullPointerException.
     */
    public Token(User u) {
        String hc = u.hashCode() + "";
        String uuid = UUID.randomUUID().toString();

        this.tokenStr = DigestUtils.md5Hex(hc + uuid);
        this.lastAccessTime = new Date();
        this.user = u;
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public Date getLastAccessTime() {
        return lastAccessTime;
    }

    public void setLastAccessTime(Date lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
