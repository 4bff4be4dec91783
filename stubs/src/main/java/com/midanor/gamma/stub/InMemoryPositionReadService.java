// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.model.Employee;
import com.midanor.gamma.organization.model.Post;
import com.midanor.gamma.organization.service.PositionReadService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InMemoryPositionReadService implements PositionReadService {

    private final GammaStore store;

    public InMemoryPositionReadService(GammaStore store) {
        this.store = store;
    }

    @Override
    public Response<Post> findById(Long postId) {
        synchronized (store) {
            Post p = postId == null ? null : store.post(postId);
            return p == null ? GammaStore.<Post>fail("post.not.found") : GammaStore.ok(p);
        }
    }

    @Override
    public Response<List<Employee>> getEmployeeAdded(Long postId) {
        synchronized (store) {
            if (postId == null || !store.posts.containsKey(postId)) {
                return GammaStore.fail("post.not.found");
            }
            return GammaStore.ok(onPost(postId, null));
        }
    }

    /** Optional filter in params (or in params.params): displayName, part of the name. */
    @Override
    public Response<Paging<Employee>> pagingEmployeeByPostId(Long postId, Integer pageNo, Integer pageSize, Map<String, Object> params) {
        synchronized (store) {
            if (postId == null || !store.posts.containsKey(postId)) {
                return GammaStore.fail("post.not.found");
            }
            Object name = params == null ? null : params.get("displayName");
            if (name == null && params != null && params.get("params") instanceof Map) {
                name = ((Map<?, ?>) params.get("params")).get("displayName");
            }
            return GammaStore.ok(GammaStore.page(onPost(postId, name == null ? null : name.toString()), pageNo, pageSize));
        }
    }

    private List<Employee> onPost(Long postId, String name) {
        List<Employee> list = new ArrayList<>();
        for (Employee e : store.employees.values()) {
            if (postId.equals(e.getPostId())
                    && (name == null || name.isEmpty() || (e.getDisplayName() != null && e.getDisplayName().contains(name)))) {
                list.add(GammaStore.copy(e, Employee.class));
            }
        }
        return list;
    }
}
