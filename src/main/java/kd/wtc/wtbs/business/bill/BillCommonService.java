/*
 * Limits bill lists to the attendance-file levels of the user's (user, level) permission rows.
 */
package kd.wtc.wtbs.business.bill;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.form.IFormView;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * Stateless, and reached through the one shared instance from getInstance.
 */
public class BillCommonService {

    public static final String ATT_FILE_LEVEL_PERM_ENTITY = "wtbs_attfilelevelperm";

    private static final BillCommonService INSTANCE = new BillCommonService();

    public static BillCommonService getInstance() {
        return INSTANCE;
    }

    /**
     * Collects the level of each of the user's permission rows, then builds a filter that matches
     * rows whose prop.level is one of those levels. For example, user 7 with one row on L1 and
     * prop attfile gives attfile.level in [L1]. A user with no rows gives an in-filter over an
     * empty list, and a level held twice appears twice.
     */
    public QFilter getExcludeAttFileLevelFilter(IFormView view, Long userId, String prop) {
        QFilter userFilter = new QFilter("user", QCP.equals, userId);
        List<Object> levels = Arrays.stream(new HRBaseServiceHelper(ATT_FILE_LEVEL_PERM_ENTITY)
                .query("level", new QFilter[]{userFilter})).map(perm -> perm.get("level")).collect(Collectors.toList());
        return new QFilter(prop + ".level", QCP.in, levels);
    }
}
