// Stand-in of the host platform's attendance-plan SDK: one answer per query, carrying its person and date back.
package kd.sdk.wtc.wtp.business.adplan;

import java.util.List;
import java.util.stream.Collectors;

public class AdPlanHelper {

    public List<AdPlanRuleResp> getAdPlanAndRule(List<AdPlanRuleQuery> queries) {
        return queries.stream().map(AdPlanRuleResp::new).collect(Collectors.toList());
    }
}
