package com.midanor.dop.dealer.geely.util;

import org.springframework.data.domain.Sort;

/**
 * Builds the Spring Data Sort handed to findAll.
 */
public class SortTools {

    private SortTools() {
    }

    /**
     * Newest first: descending by id.
     */
    public static Sort basicSort() {
        return basicSort("desc", "id");
    }

    /**
     * dir is "asc" or "desc" (any case); anything else sorts ascending. prop is the entity property.
     */
    public static Sort basicSort(String dir, String prop) {
        Sort.Direction direction = "desc".equalsIgnoreCase(dir) ? Sort.Direction.DESC : Sort.Direction.ASC;
        return new Sort(direction, prop);
    }
}
