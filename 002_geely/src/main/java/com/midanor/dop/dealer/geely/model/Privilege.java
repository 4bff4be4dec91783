package com.midanor.dop.dealer.geely.model;

import java.util.List;

/**
 * One entry of auth.yml (see Privileges): a request path and, for the authorization list, the
 * privilege codes of which the signed-in account needs any one.
 */
public class Privilege {

    private String path;
    private List<String> privileges;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<String> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<String> privileges) {
        this.privileges = privileges;
    }
}
