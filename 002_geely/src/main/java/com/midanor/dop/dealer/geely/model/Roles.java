package com.midanor.dop.dealer.geely.model;

import lombok.Data;

/**
 * One role of an account, as read from the account platform: id, code and display name.
 */
@Data
public class Roles {
    private Long id;
    private String code;
    private String name;
}
