package com.midanor.dop.dealer.geely.enums;

/**
 * Integer codes for the steps of a basic-information change; each NOT_ code is the negative of the
 * matching step.
 */
public interface ChangeBasicStatus {
    Integer CHANGE_BASIC_XXZY = 1;
    Integer CHANGE_BASIC_WFXMJL = 2;
    Integer CHANGE_BASIC_WFJSJL = 3;
    Integer CHANGE_BASIC_WFZJ = 4;
    Integer CHANGE_BASIC_FZJL = 5;
    Integer CHANGE_BASIC_ZJL = 6;
    Integer CHANGE_BASIC_JS = 7;
    /**
     * Skips 8, and neither this code nor CHANGE_BASIC_JS has a negative counterpart.
     */
    Integer CHANGE_BASIC_NOT = 9;

    Integer NOT_CHANGE_BASIC_XXZY = -1;
    Integer NOT_CHANGE_BASIC_WFXMJL = -2;
    Integer NOT_CHANGE_BASIC_WFJSJL = -3;
    Integer NOT_CHANGE_BASIC_WFZJ = -4;
    Integer NOT_CHANGE_BASIC_FZJL = -5;
    Integer NOT_CHANGE_BASIC_ZJL = -6;
}
