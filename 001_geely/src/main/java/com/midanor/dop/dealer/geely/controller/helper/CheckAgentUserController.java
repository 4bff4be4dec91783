/*
 * HTTP endpoints over the check-agent user service, each a single delegation whose return value is
 * passed into a new ResponseInfo. GET routes take an integer id or shop id from the path, and the
 * two POST routes take a CheckAgentUser JSON body as query criteria. Uncompleted and completed
 * records are served by separate service methods. Completed records have both a by-id route and an
 * all-records route. Exceptions thrown by the service are declared and propagate out of each
 * handler unchanged.
 */
package com.midanor.dop.dealer.geely.controller.helper;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.helper.CheckAgentUser;
import com.midanor.dop.dealer.geely.service.helper.ICheckAgentUserService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CheckAgentUserController {
    @Resource
    ICheckAgentUserService iCheckAgentUserService;

    /**
     * 获取所有员工.
     */
    @RequestMapping(value = "/CheckAgentUser/getUsers", method = RequestMethod.GET)
    public ResponseInfo getAllCheckAgentUser() throws Exception{
        return new ResponseInfo(iCheckAgentUserService.findAllCheckAgentUser());
    }

    /**
     * 根据企业ID获取所属员工.
     */
    @RequestMapping(value = "/CheckAgentUser/UserByShopid/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getCheckAgentUserByShopid(@PathVariable Integer shopid) throws Exception {
        return new ResponseInfo(iCheckAgentUserService.findCheckAgentUserByShopid(shopid));
    }


    /**
     * 根据id获取所属员工
     */
    @RequestMapping(value = "/CheckAgentUser/findByDesignid/{id}", method = RequestMethod.GET)
    public ResponseInfo findByDesignid(@PathVariable Integer id) throws Exception {
        // The path prefix differs here. This route is under /CheckAgentUser, while the uncompleted
        // and completed variants below are under /checkAgent. /checkAgent/findByDesignid/{id} is a
        // different route and returns completed records.
        return new ResponseInfo(iCheckAgentUserService.findByDesignid(id));
    }

    /**
     * 根据id获取未完成的记录.
     */
    @RequestMapping(value= "/checkAgent/findByDesignidUn/{id}", method = RequestMethod.GET)
    public ResponseInfo getyDesignidUnComplete(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iCheckAgentUserService.findByDesignidUnComplete(id));
    }

    /**
     * 按条件查询未完成的记录.
     */
    @RequestMapping(value = "/checkAgent/queryByDesignidUn", method = RequestMethod.POST)
    public ResponseInfo queryByDesignidUn(@RequestBody CheckAgentUser checkAgentUser) throws Exception {
        // The request body is deserialized from JSON into a CheckAgentUser and passed whole as the
        // filter; the service decides which of its fields are honoured.
        return new ResponseInfo(iCheckAgentUserService.queryByDesignidUn(checkAgentUser));
    }

    /**
     * 根据id获取已完成的记录.
     */
    @RequestMapping(value = "/checkAgent/findByDesignid/{id}", method = RequestMethod.GET)
    public ResponseInfo getyDesignidComplete(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iCheckAgentUserService.findByDesignidComplete(id));
    }
    /**
     * 根据id获取所有已完成的记录
     */
    @RequestMapping(value = "/checkAgent/findByDesignidCompleteAll/{id}", method = RequestMethod.GET)
    public ResponseInfo findByDesignidCompleteAll(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iCheckAgentUserService.findByDesignidCompleteAll(id));
    }
    /**
     * 按条件查询所有已完成的记录.
     */
    @RequestMapping(value = "/checkAgent/queryByDesignidCompleteAll", method = RequestMethod.POST)
    public ResponseInfo queryByDesignidCompleteAll( @RequestBody CheckAgentUser checkAgentUser) throws Exception {
        return new ResponseInfo(iCheckAgentUserService.queryByDesignidCompleteAll(checkAgentUser));
    }
}
