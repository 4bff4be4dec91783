/*
 * Plain holder for paging input with no persistence mapping: postId is a Long, the two page fields
 * are Integer, and params is an open map of extra keys, all of which may be null.
 */
package com.midanor.dop.dealer.geely.model.helper;

import java.util.Map;

/**
 * Request body of /pagingEmployeeByPostId.
 */
public class PagingEmployee {

    private Long postId;
    private Integer pageNo;
    private Integer pageSize;
    private Map<String, Object> params;

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * The map is stored and returned as the same reference. Any change a caller makes to it after
     * setParams shows through getParams.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
