/*
 * Serializable Lombok bean pairing two lists of app ids, one of added apps and one of deleted
 * apps.
 */
package com.midanor.dop.workbench.dashboard.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AppIdListDto implements Serializable {
    private static final long serialVersionUID = 3967688507724301997L;
    private List<Long> addedApps;

    private List<Long> deletedApps;
}
