/*
 * Passes user type lookups, listing and saving straight to the injected IUserTypeDao, with no
 * checks or transformation of its own.
 */
package com.midanor.dop.dealer.geely.service.users;

import com.midanor.dop.dealer.geely.dao.users.IUserTypeDao;
import com.midanor.dop.dealer.geely.model.users.UserType;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("UserTypeService")
public class UserTypeService implements IUserTypeService {
    @Autowired
    IUserTypeDao iUserTypeDao;

    /**
     * 根据id返回UserType对象
     *
     * @param id
     * @return
     */
    @Override
    public UserType findById(Integer id) {
        return iUserTypeDao.findById(id);
    }

    /**
     * 根据name返回UserType对象
     *
     * @param name
     * @return
     */
    @Override
    public UserType findByName(String name) {
        return iUserTypeDao.findByName(name);
    }

    /**
     * 用户类型的查询
     *
     * @return
     */
    @Override
    public List<UserType> findByAll() {
        return iUserTypeDao.findAll();
    }

    /**
     * 用户类型的新增
     *
     * @param userType
     */
    @Override
    public void addUserType(UserType userType) {
        // No validation happens here; the UserType goes to the DAO's save exactly as given.
        iUserTypeDao.save(userType);
    }
}
