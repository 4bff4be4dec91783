package com.midanor.dop.dealer.geely.model.helper;

import lombok.Data;

/**
 * An account found by privilege (and region) on the account platform, read from its JSON reply:
 * id is the account id (a user's openid), userId the basic user behind it, email where mail goes.
 */
@Data
public class Account {
    private Long id;
    private Long userId;
    private String name;
    private String displayName;
    private String email;
    private String mobile;
}
