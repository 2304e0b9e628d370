// Stand-in of the host platform's overtime SDK: one answer per query, carrying its person and date back.
package kd.sdk.wtc.wtom.business;

import java.util.List;
import java.util.stream.Collectors;

import kd.sdk.wtc.wtom.business.common.OtRuleQuery;
import kd.sdk.wtc.wtom.business.common.OtRuleResp;
import kd.sdk.wtc.wtom.business.common.OtStandardDutyDateQuery;
import kd.sdk.wtc.wtom.business.common.OtStandardDutyDateResp;

public class WtomHelper {

    public List<OtStandardDutyDateResp> getStandardDutyDate(List<OtStandardDutyDateQuery> queries) {
        return queries.stream().map(OtStandardDutyDateResp::new).collect(Collectors.toList());
    }

    public List<OtRuleResp> getOTRuleInfo(List<OtRuleQuery> queries) {
        return queries.stream().map(OtRuleResp::new).collect(Collectors.toList());
    }
}
