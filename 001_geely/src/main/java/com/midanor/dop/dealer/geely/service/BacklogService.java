/*
 * Records a new backlog entry for a shop and type code after closing the earlier ones. Every open
 * entry with the same shop and type code is marked finished and saved in one batch, and then the
 * new entry is saved and returned.
 */
package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.dao.IBacklogDao;
import com.midanor.dop.dealer.geely.model.Backlog;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BacklogService implements IBacklogService {
    @Resource
    IBacklogDao backlogDao;

    @Override
    public Backlog saveLog(Integer shopid, Date proposertime, String typecode, Integer auditorid,Integer auditcycle,
                       String parameter, Boolean isfinish, String addressee, String title, String content) throws Exception {

        // The Backlog constructor takes auditcycle before auditorid, the reverse of this method's
        // parameter order.
        Backlog backlog = new Backlog(shopid,proposertime,auditcycle,auditorid,parameter,typecode,isfinish,addressee,title,content);
        List<Backlog> backlogs = backlogDao.findByShopidAndTypecodeAndIsfinish(shopid,typecode,false);
        List<Backlog> bllist = new LinkedList<>();
        for(Backlog bl : backlogs) {
            bl.setIsfinish(true);
            bllist.add(bl);
        }
        // The batch save runs even when the lookup returns an empty list, in which case nothing is
        // changed.
        backlogDao.save(bllist);
        return backlogDao.save(backlog);
    }
}
