// Stand-in for the maker's common library (com.midanor.commons), which can't be had: one page of
// a paged query.
package com.midanor.commons.common.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page of results: total is the number of matches over all pages, data the rows of this page.
 */
public class Paging<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long total;
    private List<T> data;

    public Paging() {
        this(0L, new ArrayList<T>());
    }

    public Paging(Long total, List<T> data) {
        this.total = total;
        this.data = data;
    }

    public static <T> Paging<T> empty() {
        return new Paging<>(0L, Collections.<T>emptyList());
    }

    /**
     * The page numbered pageNo (from 1) of pageSize rows out of all; a null pageNo or pageSize
     * means the first page or all rows.
     */
    public static <T> Paging<T> of(List<T> all, Integer pageNo, Integer pageSize) {
        int size = pageSize == null || pageSize <= 0 ? Math.max(all.size(), 1) : pageSize;
        int page = pageNo == null || pageNo <= 0 ? 1 : pageNo;
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        return new Paging<>((long) all.size(), new ArrayList<>(all.subList(from, to)));
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }
}
