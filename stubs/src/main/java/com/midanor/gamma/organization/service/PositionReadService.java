// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.organization.service;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.model.Employee;
import com.midanor.gamma.organization.model.Post;

import java.util.List;
import java.util.Map;

/** Reads posts and the employees on them. */
public interface PositionReadService {

    Response<Post> findById(Long postId);

    Response<List<Employee>> getEmployeeAdded(Long postId);

    Response<Paging<Employee>> pagingEmployeeByPostId(Long postId, Integer pageNo, Integer pageSize, Map<String, Object> params);
}
