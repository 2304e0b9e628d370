/*
 * Reads attendance files from the attendance-file entity by id.
 */
package kd.wtc.wtbs.business.web.file;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class AttFileQueryServiceImpl implements IAttFileQueryService {

    public static final String ATT_FILE_ENTITY = "wtp_attfilebase";

    /**
     * One shared, stateless instance.
     */
    private static final AttFileQueryServiceImpl INSTANCE = new AttFileQueryServiceImpl();

    public static AttFileQueryServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public List<DynamicObject> queryAttFileByIds(String select, List<Object> ids) {
        QFilter idFilter = new QFilter("id", QCP.in, ids);
        return Arrays.asList(new HRBaseServiceHelper(ATT_FILE_ENTITY).query(select, new QFilter[]{idFilter}));
    }
}
