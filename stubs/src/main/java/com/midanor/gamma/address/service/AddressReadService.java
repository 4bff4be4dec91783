// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.address.service;

import com.midanor.commons.utils.json.JsonInThere;

/** Reads districts as a JSON tree. */
public interface AddressReadService {

    /**
     * The districts below regionId as a JSON array of {id, pid, name, level, children}, depth levels
     * deep (null or below 1: all levels). timestamp is the caller's clock and changes nothing.
     */
    JsonInThere getDistrictTreeInJson(Long regionId, Long timestamp, Long depth);
}
