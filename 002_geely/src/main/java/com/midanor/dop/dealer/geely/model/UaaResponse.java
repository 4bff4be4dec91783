package com.midanor.dop.dealer.geely.model;

import lombok.Data;

/**
 * The answer of the sign-in service (IUAAService.getToken): the issued access token and its
 * details.
 */
@Data
public class UaaResponse {
    private String accessToken;
    private String tokenType;
    private String refreshToken;
    private Long expiresIn;
    private String scope;
}
