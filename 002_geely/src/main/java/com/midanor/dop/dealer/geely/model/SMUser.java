package com.midanor.dop.dealer.geely.model;

import lombok.Data;

/**
 * A user as the platform's user service gives it; IShopInfoService.toUser copies its id and email
 * into an MSUser.
 */
@Data
public class SMUser {
    private Long id;
    private String name;
    private String mobile;
    private String email;
}
