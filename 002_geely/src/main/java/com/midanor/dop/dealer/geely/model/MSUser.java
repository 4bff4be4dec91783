package com.midanor.dop.dealer.geely.model;

import lombok.Data;

/**
 * A platform user as handed back to the client (see SMUser for the form it is copied from).
 */
@Data
public class MSUser {
    private Long id;
    private String name;
    private String mobile;
    private String email;
}
